// Stand-in for a Play services flag holder: d is the shared holder and zza() hands out its flag
// supplier, whose zza() reads the flag. With no flag service on this host the flag reads as its
// default, false.
package u1;

public final class db {
    public static final db d = new db();

    public i6_2 zza() {
        return () -> Boolean.FALSE;
    }
}
