/*
 * Static helpers for font files and related data. They copy a raw resource or a stream into a
 * file, claim a fresh temp file in the cache directory, and memory-map a content URI read-only.
 * copyRawResource feeds copyStreamToFile, and both close their streams through closeQuietly. Two
 * more helpers build a serialization error and type options.
 */
package com.belretec.messenger.support;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public abstract class TypefaceFileUtils {
    public static FontCache resourceCache;

    /**
     * Ignores null and swallows close failures, so it can run in finally blocks without hiding the
     * first exception.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    public static boolean copyRawResource(File file, Resources res, int id) {
        InputStream in = null;
        try {
            in = res.openRawResource(id);
            // Returns false if the copy fails. An exception from openRawResource, such as
            // Resources.NotFoundException for a bad id, still propagates, since only the finally
            // block runs.
            return copyStreamToFile(file, in);
        } finally {
            closeQuietly(in);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream in) {
        // Writes to disk on the calling thread under a relaxed policy. The old policy comes back
        // in finally.
        StrictMode.ThreadPolicy old = StrictMode.allowThreadDiskWrites();
        FileOutputStream out = null;
        try {
            // Passing false truncates an existing file instead of appending to it.
            out = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int readLen = in.read(buffer);
                if (readLen == -1) {
                    // read returns -1 only at end of stream. A 2500-byte stream takes reads of
                    // 1024, 1024 and 452 bytes before that.
                    return true;
                }
                out.write(buffer, 0, readLen);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            // Whatever bytes were already written stay in the file.
            return false;
        } finally {
            closeQuietly(out);
            StrictMode.setThreadPolicy(old);
        }
    }

    public static File createTempFontFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Process and thread ids keep concurrent callers apart. For example, pid 1234 and tid 1240
        // try ".font1234-1240-0" through ".font1234-1240-99".
        String fileNamePrefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File tempFile = new File(cacheDir, fileNamePrefix + i);
            try {
                // createNewFile succeeds only if the name was free. A taken name or an IOException
                // moves on to the next index, and after 100 misses the method returns null.
                if (tempFile.createNewFile()) {
                    return tempFile;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static MappedByteBuffer mapFile(Uri uri, Context context) {
        ContentResolver resolver = context.getContentResolver();
        // Both resources close on exit. The mapping stays valid after its channel closes, since a
        // FileChannel mapping does not depend on the channel.
        try (ParcelFileDescriptor descriptor = resolver.openFileDescriptor(uri, "r", null)) {
            // A null descriptor is allowed here, because try-with-resources skips closing a null
            // resource.
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = fis.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            // An unopenable URI or a failed read gives null, the same result as a null descriptor.
            return null;
        }
    }

    /**
     * Always throws SerializationError. A null str means no class discriminator was present;
     * otherwise the message names the serial name that has no registered serializer.
     */
    public static final void throwMissingSerializer(String str, TypeReference2 baseClass) {
        Intrinsics.checkNotNullParameter(baseClass, "baseClass");
        StringBuilder sb = new StringBuilder();
        sb.append("in the polymorphic scope of '");
        sb.append(baseClass.getName());
        sb.append('\'');
        String scope = sb.toString();
        if (str == null) {
            throw new SerializationError(CodeHelpers.concatCharWrap('.', "Class discriminator was missing and no default serializers were registered ", scope));
        }
        throw new SerializationError("Serializer for subclass '" + str + "' is not found " + scope + ".\nCheck if class with serial name '" + str + "' exists and serializer is registered in a corresponding SerializersModule.\nTo be registered automatically, class '" + str + "' has to be '@Serializable', and the base class '" + baseClass.getName() + "' has to be sealed and '@Serializable'.");
    }

    // Bits of mask mark the arguments that were left at their defaults.
    public static TypeAttributes createOptions(UsageKind usage, boolean firstFlag, boolean secondFlag, TypeParameter typeParameter, int mask) {
        // For example, mask 5 forces first to false and drops typeParameter, while secondFlag is
        // kept.
        boolean first = (mask & 1) != 0 ? false : firstFlag;
        boolean second = (mask & 2) != 0 ? false : secondFlag;
        if ((mask & 4) != 0) {
            typeParameter = null;
        }
        Intrinsics.checkNotNullParameter(usage, "<this>");
        Set set = typeParameter != null ? DispatcherProvider.setOf(typeParameter) : null;
        // The flags go to TypeAttributes as (usage, second, first, ...), so the second flag comes
        // before the first. The set holds the single type parameter, or is null.
        return new TypeAttributes(usage, second, first, set, 34);
    }
}
