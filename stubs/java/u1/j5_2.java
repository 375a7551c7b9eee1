// Stand-in for the Play services binder call interface: zza_5() makes the call and returns its result.
package u1;

public interface j5_2 {
    Object zza_5();
}
