/*
 * Fetches data for a loader in one of two ways, chosen by sourceKind. Kind 0 treats context as an
 * Android Context and source as a content Uri; it queries the provider's _data column and delivers
 * a File for that path. Any other kind treats context as a byte array and source as a
 * ByteDataConverter, and delivers the converted result. Both kinds report a local data source and
 * do nothing on cleanup or cancel.
 */
package com.belretec.messenger.support;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class LocalUriFetcher implements DataFetcher {
    /**
     * Projection for the content query; only the file-system path column is requested.
     */
    public static final String[] DATA_COLUMNS = {"_data"};
    public final int sourceKind;
    public final Object context;
    public final Object source;

    public LocalUriFetcher(Object context, int i, Object source) {
        this.sourceKind = i;
        this.context = context;
        this.source = source;
    }

    @Override
    public final Class getDataClass() {
        switch (this.sourceKind) {
            case 0:
                return File.class;
            default:
                return ((ByteDataConverter) this.source).getDataClass();
        }
    }

    @Override
    public final void cleanup() {
        switch (this.sourceKind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final DataSource getDataSource() {
        switch (this.sourceKind) {
            case 0:
                return DataSource.LOCAL;
            default:
                return DataSource.LOCAL;
        }
    }

    @Override
    public final void cancel() {
        switch (this.sourceKind) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void loadData(LoadPriority priority, DataCallback dataCallback) {
        switch (this.sourceKind) {
            case 0:
                String str = null;
                ContentResolver contentResolver = ((Context) this.context).getContentResolver();
                // A null cursor, an empty cursor and an empty stored path all lead to the same
                // failure callback below.
                Cursor query = contentResolver.query((Uri) this.source, DATA_COLUMNS, null, null, null);
                if (query != null) {
                    try {
                        if (query.moveToFirst()) {
                            str = query.getString(query.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        // The cursor is closed even if the column lookup throws, and before any
                        // callback runs.
                        query.close();
                    }
                }
                if (TextUtils.isEmpty(str)) {
                    dataCallback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + ((Uri) this.source)));
                    return;
                } else {
                    dataCallback.onDataReady(new File(str));
                    return;
                }
            default:
                // The whole array is converted synchronously on the calling thread. Conversion
                // errors propagate to the caller instead of reaching onLoadFailed.
                dataCallback.onDataReady(((ByteDataConverter) this.source).convert((byte[]) this.context));
                return;
        }
    }

    private void closeStream() {
    }

    private void resetState() {
    }

    private void finishLoad() {
    }

    private void releaseResources() {
    }
}
