/*
 * Two unrelated helpers: a per-fragment cache of view models, and the app's picture folder. Each
 * fragment gets one instance per model class, made by reflection on the first request and returned
 * again afterwards.
 */
package android;

import android.content.Context;
import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.easy.likes.cutting.R;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class FileUtil {

    /**
     * Weak keys let a fragment and its models be collected once nothing else holds the fragment.
     */
    private static final Map<Fragment, Map<Class<?>, Object>> viewModels = new WeakHashMap<>();

    /** The fragment's view model of this type, made on first use and then shared. */
    public static synchronized <T> T getViewModel(Fragment fragment, Class<T> type) {
        Map<Class<?>, Object> models = viewModels.get(fragment);
        if (models == null) {
            models = new HashMap<>();
            viewModels.put(fragment, models);
        }
        Object model = models.get(type);
        if (model == null) {
            try {
                model = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(type + " needs a public no-argument constructor", e);
            }
            models.put(type, model);
        }
        return type.cast(model);
    }

    /** The app's folder under the public Pictures folder, made when missing. */
    public static File getSaveDir(Context context) {
        // The folder is named by the app_name string, under the shared Pictures directory.
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                context.getString(R.string.app_name));
        dir.mkdirs();
        return dir;
    }
}
