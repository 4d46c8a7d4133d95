/*
 * Returns a database Cursor for the given content URI.
 */
package com.belretec.messenger.support;

import android.database.Cursor;
import android.net.Uri;

public interface CursorProvider {

    Cursor query(Uri uri);
}
