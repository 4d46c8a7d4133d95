/*
 * Error raised when reflection support is missing at runtime; the no-argument form supplies a
 * default message.
 */
package com.belretec.messenger.support;

public final class KotlinReflectionNotFoundError extends Error {
    /**
     * The int argument is ignored.
     */
    public KotlinReflectionNotFoundError(String str, int i) {
        super(str);
    }

    public KotlinReflectionNotFoundError(String message) {
        super(message);
    }

    public KotlinReflectionNotFoundError(String message, Throwable cause) {
        super(message, cause);
    }

    public KotlinReflectionNotFoundError() {
        super("Kotlin reflection implementation is not found at runtime. Make sure you have kotlin-reflect.jar in the classpath");
    }
}
