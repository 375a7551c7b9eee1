// Stand-in for the Kotlin ClassReference class: a() returns the Java class it refers to.
package f6;

public final class b_2 implements h6.b_2 {
    private final Class<?> type;

    public b_2(Class<?> type) {
        this.type = type;
    }

    public Class<?> a() {
        return type;
    }
}
