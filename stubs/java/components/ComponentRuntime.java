// Stand-in for the Firebase ComponentRuntime: only its MODE constant is read.
package components;

public final class ComponentRuntime {
    public static final int MODE = 0;
}
