// Stand-in for the Firebase Provider interface: get() returns the value it supplies.
package inject;

public interface ValueProvider {
    Object get();
}
