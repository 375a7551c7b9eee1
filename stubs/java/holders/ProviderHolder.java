// Stand-in for the Firebase holder of the service a deferred provider supplies: current is the
// service once it is available.
package holders;

import java.util.concurrent.atomic.AtomicReference;

import services.ProvidedService;

public final class ProviderHolder {
    public final AtomicReference<ProvidedService> current = new AtomicReference<>();
}
