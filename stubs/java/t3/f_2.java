// Stand-in for Firebase Realtime Database's FirebaseDatabase: a(url) names the database, b() is
// its root reference.
package t3;

public class f_2 {
    private final String url;

    private f_2(String url) {
        this.url = url;
    }

    /**
     * Returns a new object on every call, whereas FirebaseDatabase returns one shared instance per
     * URL.
     */
    public static f_2 a(String url) {
        return new f_2(url);
    }

    public c_2 b() {
        return new c_2(url);
    }
}
