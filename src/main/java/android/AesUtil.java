/*
 * Encrypts and decrypts strings with AES in CBC mode, using a 256-bit key built from a passphrase
 * and a random 16-byte IV placed in front of the ciphertext inside the Base64 text. Both methods
 * share buildKey and this packed layout, so output from encrypt can be passed back to decrypt with
 * the same passphrase. Both return an empty string on empty input or on any exception. On failure,
 * decrypt also sends a single report per process through Dispatcher.
 */
package android;

import android.text.TextUtils;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesUtil {

    /**
     * Set on the first decryption failure and never reset, so later failures only print their
     * stack trace.
     */
    private static boolean failureReported = false;

    /**
     * Expects Base64 of IV plus ciphertext; fewer than 16 decoded bytes makes the IV spec or
     * doFinal throw, which lands in the catch branch.
     */
    public static synchronized String decrypt(String secretKey, String value) {
        if(TextUtils.isEmpty(secretKey))
            return "";
        if(TextUtils.isEmpty(value))
            return "";
        try {

            SecretKeySpec key = buildKey(secretKey);

            byte[] dec = Base64.decode(value, Base64.DEFAULT);
            // the IV travels in front of the ciphertext
            IvParameterSpec spec = new IvParameterSpec(dec, 0, 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, key, spec);
            // Decrypts only the bytes after the IV: a 48-byte decoded blob gives 32 ciphertext
            // bytes, which is two AES blocks.
            byte[] decrypted = cipher.doFinal(dec, 16, dec.length - 16);
            return new String(decrypted); // bytes to string
        }
        catch (Exception e) {
            e.printStackTrace();
            // the first failure is reported once per process
            if(!failureReported) {
                failureReported = true;
                final JSONObject json = JsonFactory.create(false);
                try {
                    json.put("status", "false");
                    json.put("errorCode", 1);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // Message code 114 carries status false with errorCode 1.
                Message message = new Message(114, json);
                Dispatcher.getInstance().send(message, "https://outcome-ssp.supersonicads.com/mediation?adUnit=2");
            }
        }
        return "";
    }

    public static synchronized String encrypt(String secretKey, String value) {
        if(TextUtils.isEmpty(secretKey))
            return "";

        if(TextUtils.isEmpty(value))
            return "";
        try {
            SecretKeySpec key = buildKey(secretKey);
            byte[] clean = value.getBytes("UTF8");

            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            IvParameterSpec spec = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, spec);
            // copyOf keeps the IV in bytes 0 to 15 and pads with zeros up to the room the cipher
            // needs, so 5 plaintext bytes padded to one block give a 32-byte array.
            byte[] encrypted = Arrays.copyOf(iv, 16 + cipher.getOutputSize(clean.length));
            cipher.doFinal(clean, 0, clean.length, encrypted, 16);
            // Strips the platform line separator that Base64.DEFAULT inserts, so the result is a
            // single line.
            return Base64.encodeToString(encrypted, Base64.DEFAULT).replaceAll(System.getProperty("line.separator"), "");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Copies at most 32 UTF-8 bytes of the passphrase into a 32-byte array. A 10-byte passphrase
     * fills bytes 0 to 9 and leaves the rest zero, while a 40-byte one is cut to its first 32
     * bytes.
     */
    private static SecretKeySpec buildKey(String secretKey) throws UnsupportedEncodingException {
        int keyLength = 256;
        byte[] keyBytes = new byte[keyLength / 8];

        byte[] passwordBytes = secretKey.getBytes("UTF-8");
        int length = passwordBytes.length < keyBytes.length ? passwordBytes.length : keyBytes.length;
        System.arraycopy(passwordBytes, 0, keyBytes, 0, length);
        return new SecretKeySpec(keyBytes, "AES");
    }
}
