/*
 * Lazily yields items from one of three sources, chosen by the constructor used: the non-null
 * slots of an ArrayMapHolder's data array, the MatchFilter items whose predicate result equals
 * expected, or the leading NotFilter items that pass its predicate. hasNext looks ahead and
 * buffers the item it finds in nextItem, and next returns that item and releases it, so repeated
 * hasNext calls never skip items.
 */
package com.belretec.messenger.support

class FilteringIterator private constructor(
    private val mode: Int,
    private val source: Any,
    private var state: Any?
) : Iterator<Any?> {
    private var nextItem: Any? = null
    /**
     * Modes 1 and 2 use -1 for not yet looked ahead, 1 for an item buffered and 0 for exhausted;
     * mode 0 uses it as the last array index examined.
     */
    private var nextState = -1

    constructor(e: ArrayMapHolder) : this(
        0,
        e,
        LoadState2.NotReady
    )

    constructor(e: MatchFilter) : this(
        1,
        e,
        e.items.iterator()
    )

    constructor(e: NotFilter) : this(
        2,
        e,
        e.items.iterator()
    )

    private fun advanceFiltered() {
        while ((state as Iterator<*>).hasNext()) {
            val item = (state as Iterator<*>).next()

            if ((source as MatchFilter).predicate(item) == source.expected) {
                nextItem = item
                nextState = 1
                return
            }
        }
        nextState = 0
    }

    /**
     * Checks only the next item, so the first item that fails the predicate ends iteration: for
     * items a, b and c where only b fails, just a is returned.
     */
    private fun advanceMatching() {
        if ((state as Iterator<*>).hasNext()) {
            val item = (state as Iterator<*>).next()

            if ((source as NotFilter).predicate(item)) {
                nextState = 1
                nextItem = item
                return
            }
        }
        nextState = 0
    }

    override fun hasNext() =
        when (mode) {
        0 -> {
            require(state != LoadState2.Failed)
            when (state) {
                LoadState2.Done -> false
                LoadState2.Ready -> true
                else -> {
                    state = LoadState2.Failed

                    // Skip empty slots up to the next stored value.
                    do
                        // nextState starts at -1, so scanning begins at index 0; for data [null,
                        // a, null, b] the scans stop at 1, then at 3, then reach 4 and set Done.
                        nextState += 1
                    while ((nextState < (source as ArrayMapHolder).data.size) &&
                        source.data[nextState] == null)

                    if (nextState >= source.data.size) {
                        state = LoadState2.Done
                    } else {
                        nextItem = source.data[nextState]
                        state = LoadState2.Ready
                    }

                    state == LoadState2.Ready
                }
            }
        }
        1 -> {
            if (nextState == -1) {
                advanceFiltered()
            }

            nextState == 1
        }
        else -> {
            if (nextState == -1) {
                advanceMatching()
            }

            nextState == 1
        }
    }

    override fun next(): Any? {
        when (mode) {
            0 -> {
                if (!hasNext())
                    throw NoSuchElementException()

                // NotReady makes the following hasNext resume scanning after the index just
                // returned.
                state = LoadState2.NotReady
                return nextItem
            }
            1 -> {
                if (nextState == -1) {
                    advanceFiltered()
                }
                if (nextState == 0)
                    throw NoSuchElementException()

                val result = nextItem
                nextItem = null
                nextState = -1
                return result
            }
            else -> {
                if (nextState == -1) {
                    advanceMatching()
                }
                if (nextState == 0)
                    throw NoSuchElementException()

                val result = nextItem
                nextItem = null
                nextState = -1
                return result
            }
        }
    }

}
