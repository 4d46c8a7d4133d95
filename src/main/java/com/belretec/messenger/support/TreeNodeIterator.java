/*
 * Iterates over a chain of LinkedEntry nodes from a start entry up to expectedEnd, walking forward
 * or backward according to mode. It stays valid when entries are removed mid-walk, because
 * onEntryRemoved moves both ends as needed. next returns the pending entry and advances; after the
 * end entry is returned, hasNext becomes false.
 */
package com.belretec.messenger.support;

import java.util.Iterator;

public final class TreeNodeIterator extends EntryRemovalListener implements Iterator {
    // 0 walks along next links, any other value along previous links
    public final int mode;
    /**
     * The last entry to return; once it is null, next stops advancing.
     */
    public LinkedEntry expectedEnd;
    public LinkedEntry nextEntry;

    public TreeNodeIterator(LinkedEntry start, LinkedEntry expectedEnd, int mode) {
        super();
        this.mode = mode;
        this.expectedEnd = expectedEnd;
        this.nextEntry = start;
    }

    @Override
    public final void onEntryRemoved(LinkedEntry entry) {
        LinkedEntry end = this.expectedEnd;
        // Removing the only remaining entry, which is both pending and end, ends the iteration.
        if (end == entry && entry == this.nextEntry) {
            this.nextEntry = null;
            this.expectedEnd = null;
        }
        LinkedEntry currentEnd = this.expectedEnd;
        if (currentEnd == entry) {
            // step the end back, against the walking direction
            LinkedEntry previous;
            switch (this.mode) {
                case 0:
                    previous = currentEnd.previous;
                    break;
                default:
                    previous = currentEnd.next;
                    break;
            }
            this.expectedEnd = previous;
        }
        LinkedEntry next = this.nextEntry;
        if (next == entry) {
            LinkedEntry newEnd = this.expectedEnd;
            // If the pending entry is removed, the iterator steps past it unless it was the end.
            // For example, with entries A, B and C, pending B and end C, removing B makes C
            // pending.
            this.nextEntry = next != newEnd && newEnd != null ? forward(next) : null;
        }
    }

    /**
     * Shared by next and onEntryRemoved, so both always step in the same direction.
     */
    public final LinkedEntry forward(LinkedEntry entry) {
        switch (this.mode) {
            case 0:
                return entry.next;
            default:
                return entry.previous;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.nextEntry != null;
    }

    @Override
    public final Object next() {
        LinkedEntry current = this.nextEntry;
        LinkedEntry end = this.expectedEnd;
        // When the returned entry is the end, nextEntry becomes null and hasNext then returns
        // false.
        this.nextEntry = current != end && end != null ? forward(current) : null;
        return current;
    }
}
