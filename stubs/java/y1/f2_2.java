// Stand-in for the Play services class that holds the shared flag registry b.
package y1;

public final class f2_2 {
    public static final e2_2 b = new e2_2();
}
