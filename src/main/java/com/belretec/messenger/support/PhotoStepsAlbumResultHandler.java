/*
 * Callback for PhotoStepsAlbumsFragment with two entry points. c() ends a swipe-to-refresh and
 * reloads the album list. m() handles an activity result: on success it reloads the list and, if
 * the returned Intent carries a PhotoStepsAlbum under "album", opens that album in a
 * PhotoStepsAlbumFragment with slide animations; otherwise it reloads again.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;

import java.io.Serializable;

public final class PhotoStepsAlbumResultHandler implements Ua1, A2 {

    public final PhotoStepsAlbumsFragment owner;

    public PhotoStepsAlbumResultHandler(PhotoStepsAlbumsFragment photoStepsAlbumsFragment) {
        this.owner = photoStepsAlbumsFragment;
    }

    @Override
    public void c() {
        PhotoStepsAlbumsFragment photoStepsAlbumsFragment = this.owner;
        b90.f(photoStepsAlbumsFragment, "this$0");
        FragmentBinding binding = photoStepsAlbumsFragment.binding;
        // Without a binding, the method leaves through b90.n and a throw, and no reload happens.
        if (binding != null) {
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(false);
            photoStepsAlbumsFragment.getAlbumsListViewModel().reload();
            return;
        }
        b90.n("binding");
        throw null;
    }

    @Override
    public void m(Object obj) {
        z2 activityResult = (z2) obj;
        PhotoStepsAlbumsFragment photoStepsAlbumsFragment = this.owner;
        b90.f(photoStepsAlbumsFragment, "this$0");
        // -1 is Activity.RESULT_OK. Any other code, such as a cancel (0), does nothing at all, not
        // even a reload.
        if (activityResult.a == -1) {
            // This reload runs for every OK result, so each branch below that reloads again makes
            // a second reload call.
            photoStepsAlbumsFragment.getAlbumsListViewModel().reload();
            Intent intent = activityResult.b;
            if (intent == null) {
                photoStepsAlbumsFragment.getAlbumsListViewModel().reload();
                return;
            }
            Serializable serializable;
            // From API 33 the album is read through BundleExtras. Older versions read the raw
            // Serializable and keep it only if it is a PhotoStepsAlbum, so a value of another type
            // becomes null and ends in the reload below.
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = BundleExtras.getAlbumFromIntent(intent);
            } else {
                Serializable serializableExtra = intent.getSerializableExtra("album");
                serializable = serializableExtra instanceof PhotoStepsAlbum ? serializableExtra : null;
            }
            PhotoStepsAlbum album = (PhotoStepsAlbum) serializable;
            if (album != null) {
                // The transaction runs on the child fragment manager and targets the container id
                // from C0(). The album goes into the new fragment's arguments under the same
                // "album" key.
                androidx.fragment.app.a childFragmentManager = photoStepsAlbumsFragment.G();
                ee transaction = new ee(childFragmentManager);
                transaction.k(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                int id = photoStepsAlbumsFragment.C0();
                Bundle bundle = new Bundle();
                bundle.putSerializable("album", album);
                CU photoStepsAlbumFragment = new PhotoStepsAlbumFragment();
                photoStepsAlbumFragment.w0(bundle);
                gQ0 reflection = fQ0.a;
                // The qualified class name from the reflection lookup is used both as the fragment
                // tag and as the back-stack entry name.
                transaction.f(id, photoStepsAlbumFragment, reflection.b(PhotoStepsAlbumFragment.class).t(), 1);
                transaction.c(reflection.b(PhotoStepsAlbumFragment.class).t());
                transaction.e(false);
                return;
            }
            photoStepsAlbumsFragment.getAlbumsListViewModel().reload();
        }
    }
}
