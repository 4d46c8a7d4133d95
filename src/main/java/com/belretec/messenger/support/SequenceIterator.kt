/*
 * Iterates in one of two modes chosen by the constructor. Mode 0 yields a generated sequence,
 * calling initialFunction once and then nextFunction on each previous value until one returns
 * null. Mode 1 walks a wrapped iterable and yields each item mapped together with its position.
 */
package com.belretec.messenger.support

class SequenceIterator : Iterator<Any?> {

    /**
     * In mode 0, -2 means before the first value, -1 that the next value must be computed, 0 that
     * the sequence is exhausted, and 1 that nextValue is ready; in mode 1, it is the position of
     * the next item.
     */
    var index: Int
    var nextValue: Any? = null
    val source: Any
    val mode: Int

    // Produces values from an initial function and a next-value function
    constructor(d: GeneratorSource) {
        mode = 0
        source = d
        index = -2
    }

    // Maps the items of the wrapped iterable together with their index
    constructor(d: ReaderSource<*>) {
        mode = 1
        source = d
        index = 0
        nextValue = ((d.value as ReaderSource<*>).value as Iterable<*>).iterator()
    }

    override fun hasNext(): Boolean {
        when (mode) {
            0 -> {
                if (index < 0) count()
                return index == 1
            }
            else -> {
                return (nextValue as Iterator<*>).hasNext()
            }
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                if (index < 0) count()
                if (index == 0) throw NoSuchElementException()
                val result = nextValue
                index = -1
                return result as Any
            }
            else -> {
                val c = index
                index = c + 1
                // c only turns negative once the count wraps past Int.MAX_VALUE.
                if (c < 0) ListUtils.throwIndexOverflow()
                return IndexedValueMapper.INSTANCE.map(c, (nextValue as Iterator<*>).next())
            }
        }
    }

    fun count() {
        val nextObject: Any? = when {
            index == -2 -> ((source as GeneratorSource).initialFunction as () -> Any?)()
            else -> ((source as GeneratorSource).nextFunction as Function1<Any, Any?>).invoke(nextValue!!)
        }
        nextValue = nextObject
        index = if (nextObject == null) 0 else 1
    }

}
