// Stand-in for the Play services flag registry type: only named as a type.
package y1;

public final class e2_2 {
}
