/* Local replacement of the photofilters native library (NativeImageProcessor) for this build. */
#include <jni.h>

static unsigned int channel(float v) {
    return v <= 0.0f ? 0u : v >= 255.0f ? 255u : (unsigned int) (v + 0.5f);
}

/* Applies a 4x5 colour matrix (rows R, G, B, A; columns R, G, B, A, offset) to ARGB pixels. */
JNIEXPORT void JNICALL
Java_com_zomato_photofilters_imageprocessors_NativeImageProcessor_applyColorMatrix(
        JNIEnv *env, jclass cls, jintArray pixels, jfloatArray matrix) {
    jfloat m[20];
    jsize n = (*env)->GetArrayLength(env, pixels);
    (*env)->GetFloatArrayRegion(env, matrix, 0, 20, m);
    if ((*env)->ExceptionCheck(env)) return;
    jint *p = (*env)->GetIntArrayElements(env, pixels, NULL);
    if (p == NULL) return;
    for (jsize i = 0; i < n; i++) {
        unsigned int c = (unsigned int) p[i];
        float a = (float) (c >> 24), r = (float) ((c >> 16) & 0xff);
        float g = (float) ((c >> 8) & 0xff), b = (float) (c & 0xff);
        unsigned int nr = channel(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
        unsigned int ng = channel(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
        unsigned int nb = channel(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
        unsigned int na = channel(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
        p[i] = (jint) (na << 24 | nr << 16 | ng << 8 | nb);
    }
    (*env)->ReleaseIntArrayElements(env, pixels, p, 0);
}
