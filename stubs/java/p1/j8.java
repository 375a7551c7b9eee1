// Stand-in for the Kotlin Intrinsics class: i (checkNotNullParameter) and g (checkNotNullExpressionValue)
// throw a NullPointerException naming the value when it is null.
package p1;

public final class j8 {

    public static void i(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void g(Object value, String name) {
        if (value == null) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
