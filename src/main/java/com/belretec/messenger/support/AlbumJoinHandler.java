/*
 * Reacts to values delivered to an album-join screen, and the mode fixed at construction chooses
 * the reaction. In mode 0 the value is a joined album: an analytics event is recorded, the album
 * is returned to the calling activity as its result, and the activity is closed. In every other
 * mode the value is a Boolean that enables or disables the screen's secondary button.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumJoinHandler implements Transformer {

    public final int type;

    public final AlbumJoinFragment host;

    public AlbumJoinHandler(AlbumJoinFragment albumJoinFragment, int mode) {
        this.type = mode;
        this.host = albumJoinFragment;
    }

    @Override
    public final Object transform(Object obj, Continuation continuation) {
        // Any mode other than 0 falls to the Boolean branch, so obj must then be a Boolean or the
        // cast throws.
        if (type == 0) {
            PhotoStepsAlbum photoStepsAlbum = (PhotoStepsAlbum) obj;
            AlbumJoinFragment albumJoinFragment = host;
            Analytics analytics = albumJoinFragment.analytics;
            // Dereferences analytics so that a null field fails here with a NullPointerException;
            // the event call itself is static.
            analytics.getClass();
            Analytics.trackEvent("ps_did_join_album", "hjgsju", Analytics.getUserParams());
            Intent intent = new Intent();
            intent.putExtra("album", photoStepsAlbum);
            Activity activity = albumJoinFragment.getActivity();
            if (activity != null) {
                // -1 is Activity.RESULT_OK. The result is set before finish so the caller receives
                // the album extra. Both activity lookups skip the call when the fragment has no
                // activity.
                activity.setResult(-1, intent);
            }
            Activity activity2 = albumJoinFragment.getActivity();
            if (activity2 != null) {
                activity2.finish();
            }
            return Unit.INSTANCE;
        } else {
            boolean booleanValue = (Boolean) obj;
            ScreenBinding binding = host.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((Button) binding.secondaryView).setEnabled(booleanValue);
            return Unit.INSTANCE;
        }
    }
}
