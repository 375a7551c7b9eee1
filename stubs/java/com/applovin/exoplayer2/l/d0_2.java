// Stand-in for the lambda class of the AppLovin SDK that runs on an ExecutorCallback's executor:
// kind 1 hands the text to the listener as a failure, any other kind hands it on as the value.
package com.applovin.exoplayer2.l;

import callbacks.ExecutorCallback;

public final class d0_2 implements Runnable {
    private final ExecutorCallback.Listener listener;
    private final Object value;
    private final int kind;

    public d0_2(ExecutorCallback.Listener listener, Object value, int kind) {
        this.listener = listener;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            listener.onFailure((String) value);
        } else {
            listener.onValue(value);
        }
    }
}
