// Stand-in for the datatransport TransportContext: the transport that events are sent through.
package transport;

public final class TransportTarget {
    public final String name;

    public TransportTarget(String name) {
        this.name = name;
    }
}
