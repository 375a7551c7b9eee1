// Stand-in for the datatransport SynchronizationGuard: a Section is work that runs as one
// transaction and returns its result.
package sync;

public interface TransactionGuard {

    interface Section {
        Object execute();
    }
}
