/*
 * Holds three groups of helpers: a drawable lookup, JVM erasure of reflection classifiers and
 * types, and a UTF-8 validity scan over a byte range. The two erasure properties call each other,
 * so a type parameter bounded by another type parameter recurses until a KClass is reached.
 * findUtf8Error walks the range once and, when a multi-byte sequence runs past the limit, hands
 * the lead and trailing bytes to incompleteCodePoint, which packs them into one Int with the
 * xor-shift scheme of combineTwoBytes. The file-level suppression lets it reference the reflection
 * library's internal KTypeImpl and descriptor classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.belretec.messenger.support

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter
import kotlin.reflect.jvm.internal.KTypeImpl
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind

object TypeUtils3 {
    /**
     * Delegates to the shared DrawableResolver; the result is nullable.
     */
    @JvmStatic
    fun loadDrawable(context: Context, @DrawableRes id: Int): Drawable? {
        return DrawableResolver.getInstance().resolve(context, id)
    }

    /**
     * A KClass erases to itself, a type parameter to the erasure of its chosen upper bound, and
     * any other classifier throws.
     */
    @JvmStatic
    val KClassifier.jvmErasure: KClass<*>
        get() = when (this) {
            is KClass<*> -> {
                this
            }

            is KTypeParameter -> {
                // Prefer the first upper bound that is a class, not an interface or annotation.
                val upperBound =
                    (upperBounds.firstOrNull { type: KType ->
                        val classifier = (type as KTypeImpl).type.constructor.declarationDescriptor
                        if (classifier is ClassDescriptor) {
                            val classifierClassKind: ClassKind? = classifier.kind
                            if (classifierClassKind !== ClassKind.INTERFACE) {
                                if (classifierClassKind !== ClassKind.ANNOTATION_CLASS) {
                                    return@firstOrNull true
                                }
                            }
                        }
                        return@firstOrNull false
                    })
                        ?: upperBounds.firstOrNull()
                // A type parameter with no upper bounds erases to Any.
                upperBound?.jvmErasureOfType
                    ?: Reflection.getOrCreateKotlinClass(
                        Any::class.java
                    )
            }

            else -> {
                throw KotlinReflectionNotFoundError("Cannot calculate JVM erasure for type: " + this, 1)
            }
        }

    @JvmStatic
    val KType.jvmErasureOfType: KClass<*>
        get() = (classifier ?: throw KotlinReflectionNotFoundError("Cannot calculate JVM erasure for type: " + this, 1)).jvmErasure

    /**
     * Packs a lead byte and one continuation byte with the lead in the low byte and the second
     * xor-ed in from bit 8, or returns -1 when either is out of range; for b0 = -16 and b1 = -112
     * the result is 28656.
     */
    @JvmStatic
    fun combineTwoBytes(b0: Int, b1: Int): Int {
        return if (b0 <= -0xc && b1 <= -0x41) b0 xor (b1 shl 8) else -0x1
    }

    /**
     * pos is the index just after the lead byte, and limit - pos counts the bytes after it;
     * findUtf8Error passes only 0, 1 or 2, and any other count reaches the AssertionError.
     */
    @JvmStatic
    fun incompleteCodePoint(bytes: ByteArray, pos: Int, limit: Int): Int {
        val b0 = bytes[pos - 1].toInt()
        when (limit - pos) {
            0 -> return if (b0 > -0xc) -0x1 else b0
            1 -> return combineTwoBytes(b0, bytes[pos].toInt())
            2 -> {
                val b1 = bytes[pos].toInt()
                val b2 = bytes[pos + 1].toInt()
                return if (b0 <= -0xc && b1 <= -0x41 && b2 <= -0x41) {
                    // The second trailing byte is xor-ed in from bit 16.
                    b0 xor (b1 shl 8) xor (b2 shl 16)
                } else -0x1
            }
        }
        throw AssertionError()
    }

    /**
     * Returns 0 when the range holds only complete valid sequences (including an empty range), -1
     * at the first malformed sequence, or a packed lead-byte state when the range ends
     * mid-sequence.
     */
    @JvmStatic
    fun findUtf8Error(bytes: ByteArray, pos: Int, limit: Int): Int {
        var p = pos

        // Legal ASCII.
        while (p < limit) {
            if (bytes[p] >= 0) {
                p++
            } else {
                break
            }
        }
        if (p < limit) {
            while (p < limit) {
                val b0 = bytes[p++].toInt()
                if (b0 >= 0) {
                    // Legal ASCII.
                } else if (b0 < -0x20) {
                    // A two-byte lead at the very end of the range is returned as its own packed
                    // state.
                    if (p >= limit) {
                        return b0
                    }
                    if (b0 >= -62) {
                        // Don't allow overlong encodings.
                        if (bytes[p++] > -65) {
                            return -1
                        }
                    } else {
                        return -1
                    }
                } else if (b0 < -0x10) {
                    // p already points past the lead, so this fires when fewer than two bytes
                    // remain, leaving limit - p at 0 or 1.
                    if (p >= limit - 1) {
                        // Truncated UTF-8.
                        return incompleteCodePoint(bytes, p, limit)
                    }
                    val b1 = bytes[p++].toInt()
                    if (b1 > -65 || b0 == -0x20 && b1 < -96 ||  // Overlong
                        b0 == -0x13 && b1 >= -96
                    ) { // Surrogate codepoints
                        return -1
                    }
                    if (bytes[p++] > -65) {
                        return -1
                    }
                } else {
                    // Fires when at most two bytes follow the lead, so limit - p is 0, 1 or 2.
                    if (p >= limit - 2) {
                        // Truncated UTF-8.
                        return incompleteCodePoint(bytes, p, limit)
                    }
                    val b1 = bytes[p++].toInt()
                    if (b1 <= -65) {
                        // The code point must lie in planes 1 to 16.
                        if (((b1 + 0x70) + (b0 shl 28)) shr 30 == 0) {
                            if (bytes[p++] <= -65) {
                                if (bytes[p++] > -65) {
                                    return -1
                                }
                            } else {
                                return -1
                            }
                        } else {
                            return -1
                        }
                    } else {
                        return -1
                    }
                }
            }
            return 0 // Check succeeded!
        }
        // Reached when the ASCII prefix covers the whole range.
        return 0 // Check succeeded!
    }

}
