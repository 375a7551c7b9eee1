package com.briravia.openai.movie.trailer;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.util.AesEncryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The share text is AES of the plain text under the key and IV that the native library returns
 * (its stand-in hands on the gplx.privateKey / gplx.ivKey settings).
 */
@RunWith(RobolectricTestRunner.class)
public class AesEncryptorTest {
    @Test
    public void encryptsWithTheSuppliedKeyAndIv() throws Exception {
        System.setProperty("gplx.privateKey", "k3y-for-tests-16");
        System.setProperty("gplx.ivKey", "iv-for-tests-016");
        String plain = "Up|2009|tt1049413";

        String encrypted = AesEncryptor.encrypt(RuntimeEnvironment.getApplication(), plain);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("k3y-for-tests-16".getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec("iv-for-tests-016".getBytes(StandardCharsets.UTF_8)));
        assertEquals(plain, new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)), StandardCharsets.UTF_8));
    }
}
