// Stand-in for the Firebase callback that runs on an executor: deliver hands the value to its
// listener on that executor (a failure goes to the listener's onFailure the same way).
package callbacks;

import com.applovin.exoplayer2.l.d0_2;

import java.util.concurrent.Executor;

public final class ExecutorCallback implements ResultSource.Callback {
    public final Executor executor;
    public final Listener listener;

    public ExecutorCallback(Executor executor, Listener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void deliver(Object value) {
        executor.execute(new d0_2(listener, value, 0));
    }

    public interface Listener {
        void onValue(Object value);

        void onFailure(String message);
    }
}
