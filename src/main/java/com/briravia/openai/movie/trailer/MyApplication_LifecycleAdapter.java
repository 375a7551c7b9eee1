/*
 * Passes process lifecycle events on to MyApplication. Only ON_START calls that are not onAny
 * dispatches reach onMoveToForeground, and when a MethodCallsLogger is given it must approve the
 * call first.
 */
package com.briravia.openai.movie.trailer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication application;

    public MyApplication_LifecycleAdapter(MyApplication receiver) {
        this.application = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
                            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // onAny dispatches are ignored because MyApplication declares only an ON_START handler.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                application.onMoveToForeground();
            }
            return;
        }
    }
}
