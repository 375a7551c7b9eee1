/*
 * Declares two native methods that each take a Context, and loads their native library when the
 * class initializes.
 */
package com.briravia.openai.movie.trailer.utils;

import android.content.Context;

public class JNIUtil {
    public static native String ivKey(Context context);

    public static native String privateKey(Context context);

    static {
        System.loadLibrary("gplx-lib");
    }
}
