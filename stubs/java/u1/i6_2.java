// Stand-in for the Play services Supplier interface: zza() supplies a value.
package u1;

public interface i6_2 {
    Object zza();
}
