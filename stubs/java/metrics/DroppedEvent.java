// Stand-in for the datatransport DroppedEvent metric: only its Reason values are used.
package metrics;

public final class DroppedEvent {

    public enum Reason {
        MESSAGE_TOO_OLD,
        MAX_RETRIES_REACHED
    }
}
