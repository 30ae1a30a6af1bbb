/*
 * nordario-jni: the native helpers of com.nordario.edu.jni.JNI.
 *
 * getKeyHash and getCertification fingerprint the app (its signing certificate, else its package
 * name), getVerifyCode signs a value with the time it was sent (the server recomputes it),
 * getEncrypt and getDecrypt are each other's inverse, and verified reports whether the code runs
 * as this app's package. Hashes are 64-bit FNV-1a written as 16 lower-case hex digits.
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define PACKAGE "com.nordario.edu"
#define GET_SIGNATURES 64

static uint64_t fnv1a(uint64_t hash, const unsigned char *data, size_t length) {
    for (size_t i = 0; i < length; i++) {
        hash ^= data[i];
        hash *= 1099511628211ULL;
    }
    return hash;
}

static const uint64_t FNV_OFFSET = 14695981039346656037ULL;

static jstring hex_hash(JNIEnv *env, uint64_t hash) {
    char out[17];
    snprintf(out, sizeof out, "%016llx", (unsigned long long) hash);
    return (*env)->NewStringUTF(env, out);
}

static jstring package_name(JNIEnv *env, jobject context) {
    jclass type = (*env)->GetObjectClass(env, context);
    jmethodID method = (*env)->GetMethodID(env, type, "getPackageName", "()Ljava/lang/String;");
    return (jstring) (*env)->CallObjectMethod(env, context, method);
}

/* Hash of the first signing certificate, or of the package name when there is none. */
static uint64_t key_hash(JNIEnv *env, jobject context) {
    jstring name = package_name(env, context);
    jclass contextType = (*env)->GetObjectClass(env, context);
    jmethodID getManager = (*env)->GetMethodID(env, contextType, "getPackageManager",
            "()Landroid/content/pm/PackageManager;");
    jobject manager = (*env)->CallObjectMethod(env, context, getManager);
    jobject info = NULL;
    if (manager != NULL) {
        jmethodID getInfo = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, manager), "getPackageInfo",
                "(Ljava/lang/String;I)Landroid/content/pm/PackageInfo;");
        info = (*env)->CallObjectMethod(env, manager, getInfo, name, GET_SIGNATURES);
        if ((*env)->ExceptionCheck(env)) {
            (*env)->ExceptionClear(env);
            info = NULL;
        }
    }
    if (info != NULL) {
        jfieldID field = (*env)->GetFieldID(env, (*env)->GetObjectClass(env, info), "signatures",
                "[Landroid/content/pm/Signature;");
        jobjectArray signatures = (jobjectArray) (*env)->GetObjectField(env, info, field);
        if (signatures != NULL && (*env)->GetArrayLength(env, signatures) > 0) {
            jobject signature = (*env)->GetObjectArrayElement(env, signatures, 0);
            jmethodID toBytes = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, signature), "toByteArray", "()[B");
            jbyteArray bytes = (jbyteArray) (*env)->CallObjectMethod(env, signature, toBytes);
            jsize length = (*env)->GetArrayLength(env, bytes);
            jbyte *data = (*env)->GetByteArrayElements(env, bytes, NULL);
            uint64_t hash = fnv1a(FNV_OFFSET, (const unsigned char *) data, (size_t) length);
            (*env)->ReleaseByteArrayElements(env, bytes, data, JNI_ABORT);
            return hash;
        }
    }
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    uint64_t hash = fnv1a(FNV_OFFSET, (const unsigned char *) chars, strlen(chars));
    (*env)->ReleaseStringUTFChars(env, name, chars);
    return hash;
}

JNIEXPORT jstring JNICALL Java_com_nordario_edu_jni_JNI_getKeyHash(JNIEnv *env, jobject self, jobject context) {
    return hex_hash(env, key_hash(env, context));
}

JNIEXPORT jint JNICALL Java_com_nordario_edu_jni_JNI_verified(JNIEnv *env, jobject self, jobject context) {
    jstring name = package_name(env, context);
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    jint result = strcmp(chars, PACKAGE) == 0 ? 1 : 0;
    (*env)->ReleaseStringUTFChars(env, name, chars);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_nordario_edu_jni_JNI_getCertification(JNIEnv *env, jobject self, jobject context) {
    jstring name = package_name(env, context);
    const char *chars = (*env)->GetStringUTFChars(env, name, NULL);
    uint64_t key = key_hash(env, context);
    uint64_t hash = fnv1a(FNV_OFFSET, (const unsigned char *) chars, strlen(chars));
    hash = fnv1a(hash, (const unsigned char *) &key, sizeof key);
    (*env)->ReleaseStringUTFChars(env, name, chars);
    return hex_hash(env, hash);
}

/* FNV-1a of "value#time", which the server recomputes from the same two request fields. */
JNIEXPORT jstring JNICALL Java_com_nordario_edu_jni_JNI_getVerifyCode(JNIEnv *env, jobject self, jstring value, jstring time) {
    const char *v = value == NULL ? "" : (*env)->GetStringUTFChars(env, value, NULL);
    const char *t = time == NULL ? "" : (*env)->GetStringUTFChars(env, time, NULL);
    uint64_t hash = fnv1a(FNV_OFFSET, (const unsigned char *) v, strlen(v));
    hash = fnv1a(hash, (const unsigned char *) "#", 1);
    hash = fnv1a(hash, (const unsigned char *) t, strlen(t));
    if (value != NULL) (*env)->ReleaseStringUTFChars(env, value, v);
    if (time != NULL) (*env)->ReleaseStringUTFChars(env, time, t);
    return hex_hash(env, hash);
}

/*
 * Splits the UTF-8 bytes into `segments` runs and reverses each, XOR-ing every byte with 0x5A
 * (client side) or 0x3C (server side); the result is written as hex. Decrypting undoes it.
 */
static void scramble(unsigned char *bytes, size_t length, jboolean fromClient, jint segments) {
    unsigned char mask = fromClient ? 0x5A : 0x3C;
    size_t count = segments < 1 ? 1 : (size_t) segments;
    size_t size = (length + count - 1) / count;
    for (size_t start = 0; start < length && size > 0; start += size) {
        size_t end = start + size > length ? length : start + size;
        for (size_t i = start, j = end - 1; i < j; i++, j--) {
            unsigned char swap = bytes[i];
            bytes[i] = bytes[j];
            bytes[j] = swap;
        }
    }
    for (size_t i = 0; i < length; i++) bytes[i] ^= mask;
}

JNIEXPORT jstring JNICALL Java_com_nordario_edu_jni_JNI_getEncrypt(JNIEnv *env, jobject self, jstring plain, jboolean fromClient, jint segments) {
    const char *chars = (*env)->GetStringUTFChars(env, plain, NULL);
    size_t length = strlen(chars);
    unsigned char *bytes = (unsigned char *) malloc(length + 1);
    char *out = (char *) malloc(length * 2 + 1);
    memcpy(bytes, chars, length);
    (*env)->ReleaseStringUTFChars(env, plain, chars);
    scramble(bytes, length, fromClient, segments);
    for (size_t i = 0; i < length; i++) sprintf(out + i * 2, "%02x", bytes[i]);
    out[length * 2] = '\0';
    jstring result = (*env)->NewStringUTF(env, out);
    free(bytes);
    free(out);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_nordario_edu_jni_JNI_getDecrypt(JNIEnv *env, jobject self, jstring cipher, jboolean fromClient, jint segments) {
    const char *chars = (*env)->GetStringUTFChars(env, cipher, NULL);
    size_t length = strlen(chars) / 2;
    unsigned char *bytes = (unsigned char *) malloc(length + 1);
    for (size_t i = 0; i < length; i++) {
        unsigned int byte = 0;
        sscanf(chars + i * 2, "%2x", &byte);
        bytes[i] = (unsigned char) byte;
    }
    (*env)->ReleaseStringUTFChars(env, cipher, chars);
    /* The XOR comes off first, then the runs are reversed back. */
    unsigned char mask = fromClient ? 0x5A : 0x3C;
    for (size_t i = 0; i < length; i++) bytes[i] ^= mask;
    scramble(bytes, length, fromClient, segments);
    for (size_t i = 0; i < length; i++) bytes[i] ^= mask;
    bytes[length] = '\0';
    jstring result = (*env)->NewStringUTF(env, (const char *) bytes);
    free(bytes);
    return result;
}
