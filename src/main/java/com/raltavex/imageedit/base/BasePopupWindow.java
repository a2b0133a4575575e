/*
 * Popup built from one layout resource that is inflated on the first show and placed around an
 * anchor view according to a position code. When it is shown over an activity, it fades that
 * activity's window alpha toward dimAmount. Size, outside-touch and dismiss settings are kept in
 * fields and handed to PopupWindow only during the first content creation. Subclasses fill in
 * bindViews, initViews and initEvents, which run once in that order. Dismissing restores full
 * alpha, stops the fade and then notifies the listener and onDismissed.
 */
package com.raltavex.imageedit.base;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.ActivityUtil;

import com.easy.likes.cutting.R;

/**
 * simple way to use BasePopupWindow
 */
public abstract class BasePopupWindow extends PopupWindow {

    private ViewGroup contentRoot;

    private int layoutId;

    private int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int popupHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * Target alpha of the fade: the default 1f leaves the activity undimmed, and 0.5f fades it to
     * half opacity.
     */
    private float dimAmount = 1f;

    /**
     * Set only by showOnActivity and cleared on dismiss; while it is null, no dimming or alpha
     * restore happens.
     */
    private Activity anchorActivity = null;
    private boolean outsideTouchable = true;

    private long animDuration = 200L;
    private TimeInterpolator interpolator = new LinearInterpolator();
    /**
     * -1 means no style was chosen, so showWithAnimation picks one from the position code.
     */
    private int animationStyle = -1;

    private OnDismissListener dismissListener;

    /**
     * One animator is reused across shows, and each show cancels a running fade before
     * reconfiguring it.
     */
    private ValueAnimator animator = new ValueAnimator();

    private ValueAnimator.AnimatorUpdateListener animatorUpdateListener;

    /**
     * Builds the alpha listener once and returns the same object on later calls.
     */
    private synchronized ValueAnimator.AnimatorUpdateListener createAnimatorUpdateListener() {
        if (animatorUpdateListener == null) {
            animatorUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float alpha = (float) animation.getAnimatedValue();
                    // anchorActivity is re-read on each frame and becomes null on dismiss, so late
                    // frames leave the window alone.
                    if (anchorActivity != null) {
                        ActivityUtil.setWindowAlpha(anchorActivity, alpha);
                    }
                }
            };
        }
        return animatorUpdateListener;
    }

    public BasePopupWindow(int layoutResourceId) {
        layoutId = layoutResourceId;
    }

    @Override
    public void setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
    }

    @Override
    public void setHeight(int height) {
        this.popupHeight = height;
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        this.dismissListener = onDismissListener;
    }

    @Override
    public void setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
    }

    @Override
    public void setWidth(int width) {
        this.popupWidth = width;
    }

    /**
     * The body runs once per popup, on the first show, using the anchor's context; later shows
     * reuse the same views.
     */
    private synchronized void createContentView(Context context) {
        if (contentRoot == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            contentRoot = new FrameLayout(context);
            // Inflated with the FrameLayout as parent but not attached, so the layout's own layout
            // params are kept when it is added.
            View view = inflater.inflate(layoutId, contentRoot, false);
            contentRoot.addView(view);
            setFocusable(true);
            super.setOutsideTouchable(outsideTouchable);
            super.setWidth(popupWidth);
            super.setHeight(popupHeight);
            setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Provisional style; showWithAnimation sets the real one before each display.
            super.setAnimationStyle(R.style.BaseAnimStyle);
            setContentView(contentRoot);
            // bindViews gets the inflated layout before initViews and initEvents run, so those two
            // can rely on the bound views.
            bindViews(view);
            // Zero specs mean MeasureSpec.UNSPECIFIED in both directions, which gives the natural
            // content size that showWithAnimation uses for its offsets.
            getContentView().measure(0, 0);
            initViews();
            initEvents();
            super.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss() {
                    // The activity goes back to full alpha and the reference is dropped before the
                    // fade is cancelled and callers are told.
                    if (anchorActivity != null) {
                        ActivityUtil.setWindowAlpha(anchorActivity, 1.0f);
                        anchorActivity = null;
                    }
                    if (animator.isRunning()) {
                        animator.cancel();
                    }
                    if (dismissListener != null) {
                        dismissListener.onDismiss();
                    }
                    onDismissed();
                }
            });
        }
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public abstract void initViews();

    public abstract void bindViews(View rootView);

    public abstract void initEvents();

    public void onDismissed() {

    }

    /**
     * Throws until the first show has created the content; after that it searches the inflated
     * layout.
     */
    public <T extends View> T findView(int viewId) {
        if (contentRoot == null) {
            throw new RuntimeException("BasePopupWindow'findViewById have to invoke after call show()");
        }
        return contentRoot.findViewById(viewId);
    }

    public void showOnActivity(Activity activity, int gravity) {
        // The activity's content view becomes the anchor, and storing the activity turns on the
        // dimming fade.
        View rootView = activity.findViewById(android.R.id.content);
        anchorActivity = activity;
        showWithAnimation(rootView, gravity);
    }

    public void showWithAnimation(View view, int gravity) {
        createContentView(view.getContext());
        // Offsets use the anchor's last measured size, so the anchor must already be laid out, or
        // every code collapses toward its corner.
        int screenH = view.getMeasuredHeight();
        int screenW = view.getMeasuredWidth();
        int contentH = getContentView().getMeasuredHeight();
        int contentW = getContentView().getMeasuredWidth();
        // A code without a case keeps these zeros and the base style, which shows the popup at the
        // anchor's bottom-left corner.
        int x = 0;
        int y = 0;
        int anim = R.style.BaseAnimStyle;
        // position code -> drop-down offset relative to the anchor and enter animation
        switch (gravity) {
            case 20:
                x = screenW / 2 - contentW / 2;
                // -screenH - contentH lifts the popup fully above the anchor's top edge.
                y = -screenH - contentH;
                anim = R.style.BaseAnimStyle_BOTTOM_2_UP;
                break;
            case 22:
                x = -contentW;
                y = -screenH / 2 - contentH / 2;
                anim = R.style.BaseAnimStyle_RIGHT_2_LEFT;
                break;
            case 24:
                x = screenW;
                y = -screenH / 2 - contentH / 2;
                anim = R.style.BaseAnimStyle_LEFT_2_RIGHT;
                break;
            case 18:
                x = screenW / 2 - contentW / 2;
                // A zero vertical offset drops the popup just below the anchor's bottom edge.
                y = 0;
                anim = R.style.BaseAnimStyle_UP_2_BOTTOM;
                break;
            case 6:
                x = 0;
                y = -screenH / 2 - contentH / 2;
                anim = R.style.BaseAnimStyle_LEFT_2_RIGHT;
                break;
            case 8:
                x = screenW - contentW;
                y = -screenH / 2 - contentH / 2;
                anim = R.style.BaseAnimStyle_RIGHT_2_LEFT;
                break;
            case 16:
                x = screenW / 2 - contentW / 2;
                // Example: an anchor of 1080x1920 and content of 600x400 give x = 540 - 300 = 240
                // and y = -(960 + 200) = -1160. A drop-down starts at the anchor's bottom, so the
                // top lands 1920 - 1160 = 760 down, which centres the popup both ways.
                y = -(screenH / 2 + contentH / 2);
                break;
            case 2:
                x = screenW / 2 - contentW / 2;
                // -contentH lifts the popup by its own height, so its bottom edge sits on the
                // anchor's bottom edge.
                y = -contentH;
                anim = R.style.BaseAnimStyle_BOTTOM_2_UP;
                break;
            case 4:
                x = screenW / 2 - contentW / 2;
                y = -screenH;
                anim = R.style.BaseAnimStyle_UP_2_BOTTOM;
                break;
        }
        // A style set through setAnimationStyle wins over the per-code one.
        super.setAnimationStyle(animationStyle == -1 ? anim : animationStyle);
        showAsDropDown(view, x, y);
        if (anchorActivity != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
            animator.setDuration(animDuration);
            // Fades from fully opaque to dimAmount; with the default 1f every value stays 1.
            animator.setFloatValues(1.0f, dimAmount);
            animator.setInterpolator(interpolator);
            animator.addUpdateListener(createAnimatorUpdateListener());
            animator.start();
        }
    }
}
