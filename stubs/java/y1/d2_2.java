// Stand-in for the Play services flag reader interface: zza_3() reads the flag.
package y1;

public interface d2_2 {
    Object zza_3();
}
