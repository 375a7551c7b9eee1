/*
 * Encrypts text with AES in CBC mode, using key and IV strings that JNIUtil supplies for the given
 * context. It returns the ciphertext Base64-encoded on a single line. Any failure in key setup or
 * encryption surfaces as a GeneralSecurityException from encrypt.
 */
package app.util;

import android.content.Context;
import android.util.Base64;

import com.briravia.openai.movie.trailer.utils.JNIUtil;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the share text with AES/CBC/PKCS5Padding. The key and IV are the UTF-8 bytes of the
 * strings the native library returns (16, 24 or 32 bytes of key, 16 of IV); the result is
 * Base64 without line breaks.
 */
public class AesEncryptor {
    public static String encrypt(Context context, String text) throws GeneralSecurityException {
        SecretKeySpec key = new SecretKeySpec(JNIUtil.privateKey(context).getBytes(StandardCharsets.UTF_8), "AES");
        IvParameterSpec iv = new IvParameterSpec(JNIUtil.ivKey(context).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key, iv);
        // PKCS5 padding rounds up to the next 16-byte block. So 10 UTF-8 bytes give 16 bytes of
        // ciphertext and 16 bytes give 32, which Base64 turns into 24 and 44 characters.
        return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }
}
