// Stand-in for the YouTube Android Player API's precondition checks.
package checks;

public final class PreconditionUtils {
    private PreconditionUtils() {
    }

    /** Returns text, or throws IllegalArgumentException with message when it is null or empty. */
    public static String checkNotEmpty(String text, Object message) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
        return text;
    }
}
