/*
 * Stand-in for the app's native library gplx-lib, which holds the app's share-encryption key and
 * IV. This one holds no key: JNIUtil.privateKey / JNIUtil.ivKey return the Java system properties
 * "gplx.privateKey" and "gplx.ivKey" that the run supplies (null when unset).
 * Under Robolectric JNIUtil is not instrumented, so its native calls reach this library. The JVM
 * lets only one class loader load a library, so the tests that reach JNIUtil must share one
 * Robolectric sandbox (same SDK and configuration); another sandbox gets UnsatisfiedLinkError.
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                      "(Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
                                                    (*env)->NewStringUTF(env, name));
}

JNIEXPORT jstring JNICALL
Java_com_briravia_openai_movie_trailer_utils_JNIUtil_privateKey(JNIEnv *env, jclass cls, jobject context) {
    return property(env, "gplx.privateKey");
}

JNIEXPORT jstring JNICALL
Java_com_briravia_openai_movie_trailer_utils_JNIUtil_ivKey(JNIEnv *env, jclass cls, jobject context) {
    return property(env, "gplx.ivKey");
}
