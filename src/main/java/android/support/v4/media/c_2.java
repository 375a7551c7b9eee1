package android.support.v4.media;

/**
 * Starts a text that callers append to.
 */
public final class c_2 {

    /**
     * A new StringBuilder holding s.
     */
    public static StringBuilder a(String s) {
        return new StringBuilder(s);
    }
}
