// Stand-in for the Firebase Deferred interface: a Handler hears when the provider becomes available.
package inject;

public interface DeferredValue {

    interface Handler {
        void onAvailable(ValueProvider provider);
    }
}
