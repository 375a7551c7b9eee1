/*
 * Quotes a string for inclusion in hashed text.
 */
package app.encoding;

/**
 * Writes a string as a quoted literal, so that its hash text cannot run into what follows it.
 */
public final class StringEncoder {

    /**
     * Wraps the text in double quotes, with each backslash and double quote escaped by a backslash:
     * a"b becomes "a\"b".
     */
    public static String encode(String value) {
        // Backslashes are doubled before quotes are escaped. The other order would double the
        // backslash added before each quote, turning a"b into "a\\"b".
        return '"' + value.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
