/*
 * decrypt returns its argument unchanged, so callers get the same string back and null stays null.
 */
package app.util;

/**
 * The app hides some of its own strings (the YouTube developer key) behind decrypt. This build
 * decodes nothing: decrypt hands the text on as it is, and the YouTube stand-in takes it as an
 * opaque key.
 */
public class AesDecryptor {
    public static String decrypt(String text) {
        return text;
    }
}
