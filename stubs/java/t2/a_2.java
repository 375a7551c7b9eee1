// Stand-in for the YouTube Android Player API's thumbnail loader base: a() says it is not released
// and b is its thumbnail listener.
package t2;

public abstract class a_2 implements s2.c_2 {
    public s2.c_2.a_2 b;

    /** Not released (nothing releases the stand-in loader). */
    public boolean a() {
        return true;
    }
}
