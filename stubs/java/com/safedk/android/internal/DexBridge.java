// Stand-in for SafeDK's DexBridge: the application hook passes straight through.
package com.safedk.android.internal;

import android.content.Context;

public class DexBridge {
    /**
     * SafeDK's hook sets SafeDK up here; this one does nothing.
     */
    public static void appClassOnCreateBefore(Context context) {
    }
}
