/*
 * Builds the list of image albums for a MainViewModel2 in the shape of a suspend lambda. k makes a
 * fresh copy bound to a new completion, n builds that copy and runs its p, and p does the work. p
 * queries the image store for bucket names and ids, newest first, and seeds the result with an
 * "All" entry. It then hands the cursor and list to a row reader that runs once per row, and
 * returns the list.
 */
package com.belretec.messenger.support;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import java.io.Closeable;
import java.util.ArrayList;

public final class BucketListLoader extends Oa1 implements kW {
   public final MainViewModel2 owner;

   public BucketListLoader(MainViewModel2 owner, Ny completion) {
      super(2, completion);
      this.owner = owner;
   }

   @Override
   public final Ny k(Ny completion, Object value) {
      b90.f(completion, "completion");
      return new BucketListLoader(this.owner, completion);
   }

   @Override
   public final Object n(Object scope, Object continuation) {
      // scope goes in as k's second argument, which k ignores; the new copy resumes at once with
      // Wh1.a as its result.
      return ((BucketListLoader)this.k((Ny)continuation, scope)).p(Wh1.a);
   }

   @Override
   public final Object p(Object result) {
      try {
         rz suspended = rz.COROUTINE_SUSPENDED;
         hx1.b(result);
         GalleryImageLoader dataSource = this.owner.mImageDataSource;
         // With no data source set, b90.n is called with the field name and the method then
         // throws.
         if (dataSource == null) {
            b90.n("mImageDataSource");
            throw null;
         }

         Uri uri = MediaUris.imagesUri;
         String[] projection = new String[]{"bucket_display_name", "bucket_id"};
         Cursor cursor = ((ContentResolver)dataSource.target).query(uri, projection, null, null, "datetaken DESC");
         ArrayList list = new ArrayList();
         try {
            // The "All" bucket always comes first.
            list.add(new AlbumItem("All", "0", true));
            // A null cursor from the query still yields a one-entry list holding only "All".
            if (cursor == null) {
               return list;
            }

            // readRow works on whatever row the cursor is currently positioned on, so it must run
            // only between moveToFirst and moveToNext.
            DispatchingLambda readRow = new DispatchingLambda(cursor, 13, list);
            Closeable closeable = cursor;
            Throwable failure = null;
            try {
               // moveToFirst returns false when there are no rows, so the list keeps only "All".
               if (cursor.moveToFirst()) {
                  do {
                     readRow.invoke();
                  } while (cursor.moveToNext());
               }
            } catch (Throwable error) {
               failure = error;
               throw error;
            } finally {
               dM1.b(closeable, failure);
            }
         } catch (Throwable error) {
            // On any failure the cursor is closed if still open, then the same error propagates.
            if (cursor != null && !cursor.isClosed()) {
               cursor.close();
            }

            throw error;
         }

         if (!cursor.isClosed()) {
            cursor.close();
         }

         return list;
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   /**
    * Casting to the inferred type parameter lets p throw checked exceptions with no throws clause;
    * the return type only lets callers write throw.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
