/*
 * Adapts two kinds of byte source to StreamSource, selected by a kind field that each constructor
 * fixes. Kind 1 reads straight from an InputStream into the sink's tail segment and checks a
 * Deadline before each read. Kind 0 delegates to another StreamSource and wraps each read and
 * close in the guard's enter and exit, so an elapsed timeout surfaces as a timeout exception.
 * Which types primary and secondary hold depends on kind, so every method switches on kind before
 * casting them. Checked exceptions leave through rethrowUnchecked.
 */
package com.belretec.messenger.support;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public final class TimeoutSource implements StreamSource {
    // 0: wraps a StreamSource guarded by a TimeoutGuard, 1: reads from an InputStream.
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public TimeoutSource(InputStream input, Deadline deadline) {
        kind = 1;
        this.primary = input;
        this.secondary = deadline;
    }

    @Override
    public final void close() {
        try {
            switch (kind) {
                case 0:
                    {
                        Closeable source = (StreamSource) this.secondary;
                        TimeoutGuard guard = (TimeoutGuard) this.primary;
                        // When exit reports that the timeout fired, an IOException is replaced by
                        // a timeout exception that wraps it.
                        guard.enter();
                        try {
                            try {
                                source.close();
                            } catch (IOException e) {
                                throw guard.exit() ? guard._access$newTimeoutException(e) : e;
                            }
                        } catch (Throwable e) {
                            guard.exit();
                            throw e;
                        }
                        // Even a successful close throws, with no cause, if exit reports that the
                        // timeout elapsed in the meantime.
                        if (guard.exit()) {
                            throw guard._access$newTimeoutException(null);
                        }
                        return;
                    }
                default:
                    ((InputStream) this.primary).close();
                    return;
            }
        } catch (Throwable thrown) {
            // close declares no checked exception, so any checked one from either branch leaves
            // through rethrowUnchecked unchanged.
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final long read(SegmentBuffer sink, long byteCount) {
        try {
            switch (kind) {
                case 0:
                    {
                        StreamSource source = (StreamSource) this.secondary;
                        TimeoutGuard guard = (TimeoutGuard) this.primary;
                        guard.enter();
                        long read;
                        try {
                            try {
                                // lets the compiler accept the IOException handler below
                                if (false) {
                                    throw (IOException) null;
                                }
                                read = source.read(sink, byteCount);
                            } catch (IOException e) {
                                throw guard.exit() ? guard._access$newTimeoutException(e) : e;
                            }
                        } catch (Throwable e) {
                            guard.exit();
                            throw e;
                        }
                        // A read that returns normally but outlived the timeout still fails
                        // instead of returning its count.
                        if (guard.exit()) {
                            throw guard._access$newTimeoutException(null);
                        }
                        return read;
                    }
                default:
                    {
                        long result = 0L;
                        // A zero byteCount returns 0 without touching the deadline or the stream,
                        // and a negative one is rejected before any I/O.
                        if (byteCount != 0L) {
                            if (byteCount < 0L) {
                                String message = BindingFactory.concat("byteCount < 0: ", byteCount);
                                throw new IllegalArgumentException(message.toString());
                            }
                            try {
                                ((Deadline) this.secondary).throwIfReached();
                                ByteSegment segment = sink.writableSegment(1);
                                // A call reads only into the free tail of one writable segment, so
                                // it returns at most 8192 minus that segment's limit. For example,
                                // with a limit of 8000 and a byteCount of 1000, it reads at most
                                // 192 bytes.
                                int toRead = (int) Math.min(byteCount, 8192 - segment.limit);
                                int read = ((InputStream) this.primary).read(segment.data, segment.limit, toRead);
                                if (read == -1) {
                                    // At end of stream, a segment that holds no data is unlinked
                                    // from the sink head and recycled, and -1 is returned.
                                    if (segment.pos == segment.limit) {
                                        sink.head = segment.pop();
                                        SegmentRecycler.recycle(segment);
                                    }
                                    result = -1L;
                                } else {
                                    // The segment's limit and the sink's size grow by the same
                                    // count, which keeps them consistent.
                                    segment.limit += read;
                                    long size = sink.size;
                                    result = read;
                                    sink.size = size + result;
                                }
                            } catch (AssertionError e) {
                                // AssertionErrors that ErrorClassifier reports as socket failures
                                // become IOExceptions, and all others propagate unchanged.
                                if (ErrorClassifier.isSocketFailure(e)) {
                                    throw new IOException(e);
                                }
                                throw e;
                            }
                        }
                        return result;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final Deadline timeout() {
        switch (kind) {
            case 0:
                // For kind 0 the guard itself is returned as the Deadline.
                return (TimeoutGuard) primary;
            default:
                return (Deadline) secondary;
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 0:
                return "AsyncTimeout.source(" + (StreamSource) secondary + ")";
            default:
                return "source(" + (InputStream) primary + ")";
        }
    }

    /**
     * Stores the guard in primary and the delegate in secondary, which is the reverse of the slot
     * order the InputStream constructor uses for its stream and deadline.
     */
    public TimeoutSource(TimeoutGuard guard, StreamSource source) {
        kind = 0;
        this.primary = guard;
        this.secondary = source;
    }

    // Throws a checked exception from a method that does not declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged and the declared
        // RuntimeException is never returned; callers write throw only to satisfy the compiler's
        // definite-return check.
        throw (T) thrown;
    }
}
