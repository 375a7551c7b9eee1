// Stand-in for Firebase Realtime Database's ValueEventListener: b(snapshot) on data, a(error) on
// a failed read.
package t3;

public interface n_2 {
    void b(a_2 snapshot);

    void a(b_2 error);
}
