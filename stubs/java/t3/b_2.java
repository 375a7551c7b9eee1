// Stand-in for Firebase Realtime Database's DatabaseError: a read failed.
package t3;

public class b_2 {
    b_2() {
    }
}
