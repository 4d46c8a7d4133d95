/*
 * Helpers for loading downloadable fonts and for handling raw bytes. queryFonts resolves the
 * provider named in the request and checks that it belongs to the expected package. It also checks
 * that the provider's signing certificates match one allowed set, then queries it and turns each
 * row into a FontFetchResult. The other static methods deflate and inflate byte arrays and read or
 * write little-endian integers; readLittleEndianLong uses readFully for an exact-length read.
 * Subclasses supply onError and may override shouldRetry.
 */
package com.belretec.messenger.support;

import android.content.ContentProviderClient;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

public abstract class FontsProviderUtils {
    /**
     * Both the provider's signatures and each candidate set are sorted with this comparator, so
     * they can be matched position by position whatever their original order.
     */
    public static final ModeComparator SIGNATURE_COMPARATOR = new ModeComparator(3);

    public static byte[] compress(byte[] data) throws IOException {
        // Level 1 favours speed over ratio; the Deflater is ended in finally because a
        // DeflaterOutputStream given its own Deflater does not release it on close.
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterOutputStream = new DeflaterOutputStream(stream, deflater)) {
            deflaterOutputStream.write(data);
        } finally {
            deflater.end();
        }
        return stream.toByteArray();
    }

    public static FontQueryResult queryFonts(Context context, FlexLayoutHelper request) throws PackageManager.NameNotFoundException {
        PackageManager packageManager = context.getPackageManager();
        Resources resources = context.getResources();
        // In the request, extra holds the authority, host the expected package, buffer the
        // optional certificate sets and target the query string.
        String authority = (String) request.extra;
        ProviderInfo providerInfo = packageManager.resolveContentProvider(authority, 0);
        if (providerInfo == null) {
            throw new PackageManager.NameNotFoundException(StringConcat.concat("No package found for authority: ", authority));
        }
        String expectedPackage = (String) request.host;
        if (!providerInfo.packageName.equals(expectedPackage)) {
            throw new PackageManager.NameNotFoundException("Found content provider " + authority + ", but package was not " + expectedPackage);
        }
        // Flag 64 is PackageManager.GET_SIGNATURES, which is needed for the signatures field to be
        // filled in.
        Signature[] signatures = packageManager.getPackageInfo(providerInfo.packageName, 64).signatures;
        ArrayList signatureList = new ArrayList();
        for (Signature signature : signatures) {
            signatureList.add(signature.toByteArray());
        }
        Collections.sort(signatureList, SIGNATURE_COMPARATOR);
        List certificateSets = (List) request.buffer;
        // When the request carries no certificate sets, they are read from resources instead.
        if (certificateSets == null) {
            certificateSets = JsonTypeAdapters.readCertificates(resources, 0);
        }
        // Look for a certificate set equal to the provider's signatures
        int i = 0;
        while (i < certificateSets.size()) {
            // Each candidate is copied before sorting, so the request's own lists keep their given
            // order.
            ArrayList candidate = new ArrayList((Collection) certificateSets.get(i));
            Collections.sort(candidate, SIGNATURE_COMPARATOR);
            if (signatureList.size() == candidate.size()) {
                int j = 0;
                while (j < signatureList.size() && Arrays.equals((byte[]) signatureList.get(j), (byte[]) candidate.get(j))) {
                    j++;
                }
                // j reaches the size only when every sorted signature equals its counterpart, and
                // then i stays at the matching set.
                if (j >= signatureList.size()) {
                    break;
                }
            }
            i++;
        }
        // With no matching set, i equals the size, which includes the empty-list case, and the
        // result reports status 1 with no fonts.
        if (i >= certificateSets.size()) {
            providerInfo = null;
        }
        if (providerInfo == null) {
            return new FontQueryResult(1, null, 5);
        }
        String providerAuthority = providerInfo.authority;
        ArrayList results = new ArrayList();
        Uri uri = new Uri.Builder().scheme("content").authority(providerAuthority).build();
        Uri fileUri = new Uri.Builder().scheme("content").authority(providerAuthority).appendPath("file").build();
        // The unstable client is null when no provider answers the URI; then no query runs and an
        // empty font array with status 0 is returned.
        ContentProviderClient client = context.getContentResolver().acquireUnstableContentProviderClient(uri);
        Cursor cursor = null;
        try {
            String[] projection = {"_id", "file_id", "font_ttc_index", "font_variation_settings", "font_weight", "font_italic", "result_code"};
            String[] selectionArgs = {(String) request.target};
            if (client != null) {
                try {
                    cursor = client.query(uri, projection, "query = ?", selectionArgs, null, null);
                } catch (RemoteException e) {
                    // A failed query is only logged, which leaves cursor null and leads to the
                    // same empty result.
                    Log.w("FontsProvider", "Unable to query the content provider", e);
                }
            }
            if (cursor != null && cursor.getCount() > 0) {
                int resultCodeColumn = cursor.getColumnIndex("result_code");
                results = new ArrayList();
                int idColumn = cursor.getColumnIndex("_id");
                int fileIdColumn = cursor.getColumnIndex("file_id");
                int ttcIndexColumn = cursor.getColumnIndex("font_ttc_index");
                int weightColumn = cursor.getColumnIndex("font_weight");
                int italicColumn = cursor.getColumnIndex("font_italic");
                while (cursor.moveToNext()) {
                    // Missing columns get defaults: result code 0, TTC index 0, weight 400 and not
                    // italic; italic is true only when the stored value is 1.
                    int resultCode = resultCodeColumn != -1 ? cursor.getInt(resultCodeColumn) : 0;
                    int ttcIndex = ttcIndexColumn != -1 ? cursor.getInt(ttcIndexColumn) : 0;
                    Uri fontUri = fileIdColumn == -1 ? ContentUris.withAppendedId(uri, cursor.getLong(idColumn)) : ContentUris.withAppendedId(fileUri, cursor.getLong(fileIdColumn));
                    results.add(new FontFetchResult(fontUri, ttcIndex, weightColumn != -1 ? cursor.getInt(weightColumn) : 400, italicColumn != -1 && cursor.getInt(italicColumn) == 1, resultCode));
                }
            }
        } finally {
            // Both the cursor and the client are closed even if reading the rows throws.
            if (cursor != null) {
                cursor.close();
            }
            if (client != null) {
                client.close();
            }
        }
        return new FontQueryResult(0, (FontFetchResult[]) results.toArray(new FontFetchResult[0]), 5);
    }

    public abstract void onError(String message);

    public boolean shouldRetry(RetryContext retryContext) {
        return true;
    }

    public static byte[] readFully(InputStream inputStream, int size) throws IOException {
        byte[] buffer = new byte[size];
        int offset = 0;
        // read may return fewer bytes than asked for, so this loops until size bytes are in; an
        // early end of stream throws IllegalStateException, and size 0 returns an empty array at
        // once.
        while (offset < size) {
            int bytesRead = inputStream.read(buffer, offset, size - offset);
            if (bytesRead < 0) {
                throw new IllegalStateException(Helpers.withNumber(size, "Not enough bytes to read: "));
            }
            offset += bytesRead;
        }

        return buffer;
    }

    public static byte[] inflate(FileInputStream inputStream, int compressedSize, int decompressedSize) throws IOException {
        Inflater inflater = new Inflater();

        try {
            byte[] decompressedBuffer = new byte[decompressedSize];
            byte[] buffer = new byte[2048];
            int totalBytesRead = 0;
            int totalBytesInflated = 0;
            // Reads 2048-byte chunks and inflates each into the next free part of the output
            // buffer, stopping when the inflater finishes, asks for a dictionary, or
            // compressedSize bytes have been read.
            while (!inflater.finished() && !inflater.needsDictionary() && totalBytesRead < compressedSize) {
                int bytesRead = inputStream.read(buffer);
                if (bytesRead < 0) {
                    throw new IllegalStateException("Invalid zip data. Stream ended after " + totalBytesRead + " bytes. Expected " + compressedSize + " bytes");
                }
                inflater.setInput(buffer, 0, bytesRead);
                try {
                    int remainingBytes = decompressedSize - totalBytesInflated;
                    int inflatedBytes = inflater.inflate(decompressedBuffer, totalBytesInflated, remainingBytes);
                    totalBytesInflated += inflatedBytes;
                    totalBytesRead += bytesRead;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }

            // The input must be used up exactly and the inflater must have reached the end of the
            // stream; if either check fails, this throws.
            if (totalBytesRead != compressedSize) {
                throw new IllegalStateException("Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalBytesRead);
            } else if (inflater.finished()) {
                return decompressedBuffer;
            } else {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            inflater.end();
        }
    }

    public static long readLittleEndianLong(InputStream stream, int num) throws IOException {
        byte[] bytes = readFully(stream, num);
        long out = 0;

        for (int i = 0; i < num; i++) {
            // Masking with 255 stops negative bytes from sign-extending, and byte i lands at bits
            // 8*i, so {0x34, 0x12} with num 2 gives 0x1234, which is 4660.
            out += ((long) bytes[i] & 255L) << (8 * i);
        }
        return out;
    }

    public static void writeLittleEndian(ByteArrayOutputStream stream, long number, int numBytes) throws IOException {
        byte[] data = new byte[numBytes];

        for (int i = 0; i < numBytes; i++) {
            // Writes the lowest byte first and drops any bits above numBytes; 4660 with numBytes 2
            // gives {0x34, 0x12}.
            data[i] = (byte) ((int) (number >> (8 * i) & 255L));
        }
        stream.write(data);
    }

    public static void writeShort(ByteArrayOutputStream stream, int number) throws IOException {
        writeLittleEndian(stream, (long) number, 2);
    }
}
