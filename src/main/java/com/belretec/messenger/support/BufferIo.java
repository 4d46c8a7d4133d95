/*
 * Static helpers that move bytes between files, streams and ByteBuffers. mapFile maps a whole file
 * read-only into memory. readToDirectBuffer drains a stream into a direct buffer. writeBuffer
 * writes a buffer's contents to a file from position 0 and forces them to storage. bufferPool is
 * the only shared state: it holds at most one 16 KiB scratch array that readToDirectBuffer borrows
 * and then returns.
 */
package com.belretec.messenger.support;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferIo {
    public static final AtomicReference bufferPool = new AtomicReference();

    public static MappedByteBuffer mapFile(File file) throws IOException {
        RandomAccessFile accessFile = null;
        FileChannel channel = null;
        try {
            long length = file.length();
            // The limit is Integer.MAX_VALUE, because a single ByteBuffer is indexed by int. An
            // empty file is rejected as well, rather than producing a zero-length mapping.
            if (length > 2147483647L) {
                throw new IOException("File too large to map into memory");
            } else if (length == 0) {
                throw new IOException("File unsuitable for memory mapping");
            } else {
                accessFile = new RandomAccessFile(file, "r");
                channel = accessFile.getChannel();
                // load() pulls the mapped pages into memory before returning. A mapping stays
                // valid after its channel is closed, which is why both handles can be closed
                // below.
                MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, length).load();
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException ignored) {}
                }
                if (accessFile != null) {
                    try {
                        accessFile.close();
                    } catch (IOException ignored) {}
                }
                return buffer;
            }
        } catch (Throwable e) {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {}
            }

            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException ignored) {}
            }
            throw e;
        }
    }


    public static ByteBuffer readToDirectBuffer(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        // getAndSet(null) takes the pooled array exclusively, so two concurrent callers never
        // share it. The second caller simply allocates its own 16 KiB array.
        byte[] buf = (byte[]) bufferPool.getAndSet(null);
        if (buf == null) {
            buf = new byte[16384];
        }

        int nRead;
        // read returns -1 at end of stream. A zero-byte read just loops again.
        while ((nRead = inputStream.read(buf)) >= 0) {
            byteArrayOutputStream.write(buf, 0, nRead);
        }
        // The scratch array goes back into the pool only after a complete read. If read throws,
        // the pool stays empty and the next call allocates a new array.
        bufferPool.set(buf);

        byte[] bytes = byteArrayOutputStream.toByteArray();
        // The capacity equals the byte count, so the returned buffer covers exactly the data:
        // position 0, limit equal to its length. An empty stream gives a zero-capacity buffer.
        ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
        buffer.put(bytes);
        buffer.position(0);
        return buffer;
    }

    public static void writeBuffer(ByteBuffer byteBuffer, File file) throws IOException {
        // Rewinding first means the data from index 0 up to the buffer's limit is written,
        // whatever position the caller left.
        byteBuffer.position(0);
        FileChannel channel = null;
        RandomAccessFile accessFile = null;
        try {
            // Mode "rw" creates the file if it does not exist. Writing starts at file offset 0.
            accessFile = new RandomAccessFile(file, "rw");
            channel = accessFile.getChannel();
            channel.write(byteBuffer);
            // force(false) flushes the file contents to storage but not its metadata.
            channel.force(false);
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }

            if (accessFile != null) {
                try {
                    accessFile.close();
                } catch (IOException ignored) {
                }
            }

        }

    }
}
