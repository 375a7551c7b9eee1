// Stand-in for the Firebase event sink interface: only named as a type.
package listeners;

public interface EventSink {
}
