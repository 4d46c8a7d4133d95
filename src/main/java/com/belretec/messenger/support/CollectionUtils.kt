/*
 * Static helpers that map visibility and declaration-kind values onto their descriptor
 * counterparts, copy collections into arrays and build a renderer. Both toArray overloads size the
 * target from collection.size but rely on the iterator: they grow the array when more elements
 * arrive and trim or null-terminate it when fewer do.
 */
package com.belretec.messenger.support

object CollectionUtils {
    /**
     * Shared zero-length result for empty input, so nothing new is allocated.
     */
    @JvmField
    val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

    /**
     * Null and any value not listed map to PRIVATE.
     */
    @JvmStatic
    fun toDescriptorVisibility(visibility: Visibility?): DescriptorVisibility {
        return when (visibility) {
            Visibility.PUBLIC -> DescriptorVisibilities.PUBLIC
            Visibility.PROTECTED -> DescriptorVisibilities.PROTECTED
            Visibility.INTERNAL -> DescriptorVisibilities.INTERNAL
            Visibility.LOCAL -> DescriptorVisibilities.LOCAL
            Visibility.PRIVATE -> DescriptorVisibilities.PRIVATE
            Visibility.PRIVATE_TO_THIS -> DescriptorVisibilities.PRIVATE_TO_THIS
            else -> DescriptorVisibilities.PRIVATE
        }
    }

    /**
     * Null and any kind not listed map to DECLARATION.
     */
    @JvmStatic
    fun toDeclarationKind(kind: DeclarationKindSource?): CallableKind {
        return when (kind) {
            DeclarationKindSource.FAKE_OVERRIDE -> CallableKind.FAKE_OVERRIDE
            DeclarationKindSource.DELEGATION -> CallableKind.DELEGATION
            DeclarationKindSource.SYNTHESIZED -> CallableKind.SYNTHESIZED
            else -> CallableKind.DECLARATION
        }
    }

    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            return EMPTY_ARRAY
        }
        val iterator = collection.iterator()
        // The iterator may yield nothing even when size was positive.
        if (!iterator.hasNext()) {
            return EMPTY_ARRAY
        }
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // Grow by about 1.5x, capped just below Int.MAX_VALUE
                var newSize = (i * 3 + 1) ushr 1
                // Because ushr treats the sum as unsigned, i = 10 gives 31 ushr 1 = 15; newSize
                // only drops to i or below past the unsigned range, and is then clamped, or throws
                // once i is already at the cap.
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Fewer elements arrived than size predicted, so the copy is trimmed to the count
                // written.
                return result.copyOf(i)
            }
        }
    }

    /**
     * Follows the Java toArray(T[]) contract: reuses the caller's array when it fits, else
     * allocates one of the same component type.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            // An empty collection only nulls index 0 of a non-empty array.
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        var result: Array<Any?> = if (size <= array.size) {
            array
        } else {
            // Reflection keeps the caller's runtime component type, so a String array stays a
            // String array.
            java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        }
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) {
                    return result
                }
                // Grow by about 1.5x, capped just below Int.MAX_VALUE
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    if (i >= Int.MAX_VALUE - 2) {
                        throw OutOfMemoryError()
                    }
                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                if (result === array) {
                    // Mark the end of the copied elements inside the caller's array
                    array[i] = null
                    return array
                }
                // An allocated array is trimmed rather than null-terminated.
                return result.copyOf(i)
            }
        }
    }

    /**
     * Runs the block on a fresh builder and sets locked to true before wrapping it in a
     * DescriptorRenderer.
     */
    @JvmStatic
    fun build(block: RendererBuilder.() -> Unit): DescriptorRenderer {
        val builder = RendererBuilder()
        builder.block()
        builder.locked = true
        return DescriptorRenderer(builder)
    }
}
