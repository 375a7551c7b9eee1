// Stand-in for Firebase Realtime Database's DataSnapshot: a.c.getValue() is the value read (maps,
// lists, strings, numbers and booleans as parsed from JSON).
package t3;

public class a_2 {
    public final Indexed a;

    a_2(Object value) {
        a = new Indexed(new Node(value));
    }

    /** The snapshot's indexed node. */
    public static class Indexed {
        public final Node c;

        Indexed(Node c) {
            this.c = c;
        }
    }

    /** The node holding the value. */
    public static class Node {
        private final Object value;

        Node(Object value) {
            this.value = value;
        }

        public Object getValue() {
            return value;
        }
    }
}
