/*
 * Stand-in for the app's native library `keys` (libkeys.so), which the first commit loads in
 * in.drarotix.dealer.di.RetrofitNetworkModule but does not hold.
 *
 * getKey() answers the value of a setting: the Java system property `dealer.api.key`, else the
 * environment variable DEALER_API_KEY, else "". It holds no key of its own and decodes nothing.
 * Built by app/pom.xml (exec-maven-plugin, gcc and the JDK's JNI headers) into app/target/native.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_in_drarotix_dealer_di_RetrofitNetworkModule_getKey(JNIEnv *env, jobject self)
{
    (void) self;
    jclass system = (*env)->FindClass(env, "java/lang/System");
    if (system != NULL) {
        jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
                                                          "(Ljava/lang/String;)Ljava/lang/String;");
        if (getProperty != NULL) {
            jstring name = (*env)->NewStringUTF(env, "dealer.api.key");
            jobject value = (*env)->CallStaticObjectMethod(env, system, getProperty, name);
            (*env)->DeleteLocalRef(env, name);
            if ((*env)->ExceptionCheck(env)) {
                return NULL;
            }
            if (value != NULL) {
                return (jstring) value;
            }
        }
    }
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    const char *fromEnvironment = getenv("DEALER_API_KEY");
    return (*env)->NewStringUTF(env, fromEnvironment != NULL ? fromEnvironment : "");
}
