// Stand-in for the datatransport upload worker: it uploads from the event store it holds.
package scheduling;

import persistence.LocalEventStore;

public final class UploadWorker {
    public final LocalEventStore store;

    public UploadWorker(LocalEventStore store) {
        this.store = store;
    }
}
