// Stand-in for the Kotlin KClass interface: only named as a type.
package h6;

public interface b_2 {
}
