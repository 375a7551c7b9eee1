// Stand-in for the datatransport Encoding class: the name of the format an event payload is in.
package encoding;

public final class PayloadEncoding {
    public final String name;

    public PayloadEncoding(String name) {
        this.name = name;
    }
}
