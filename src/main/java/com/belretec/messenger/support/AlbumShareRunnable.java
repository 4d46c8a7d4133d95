/*
 * Runs one of two fragment tasks, chosen by the action code given at construction. Action 0 walks
 * the fragment's image array and resolves each image key within the current album to a file. It
 * turns each file into a content URI through FileProvider, resets any earlier export and hands the
 * collected list to the fragment as a new video source. Any other action code applies a
 * four-by-three aspect to the video view held in the fragment's binding.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.net.Uri;
import android.widget.VideoView;

import androidx.core.content.FileProvider;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumShareRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 builds the video source, and every other value adjusts the
     * aspect ratio.
     */
    public final int action;
    public final PhotoStepsVideoFragment fragment;

    public AlbumShareRunnable(PhotoStepsVideoFragment photoStepsVideoFragment, int i) {
        this.action = i;
        this.fragment = photoStepsVideoFragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Collects content URIs for the album's images and hands them to the fragment.
                PhotoStepsVideoFragment photoStepsVideoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(photoStepsVideoFragment, "");
                PhotoStepsImage[] images = photoStepsVideoFragment.images;
                // A missing image array is treated as empty, so the loop is skipped and an empty
                // URI list is still passed on to createVideoSource.
                if (images == null) {
                    images = new PhotoStepsImage[0];
                }
                ArrayList arrayList = new ArrayList();
                for (PhotoStepsImage it : images) {
                    Context requireContext = photoStepsVideoFragment.requireContext();
                    PhotoStepsAlbum photoStepsAlbum = photoStepsVideoFragment.album;
                    // The album id is passed as null when no album is set, and an image whose key
                    // resolves to null is dropped from the list.
                    Uri resolveUri = PhotoStepsUriResolver.resolveUri(requireContext, photoStepsAlbum != null ? photoStepsAlbum.getId() : null, it.getKey());
                    Uri uriForFile = resolveUri != null ? FileProvider.getUriForFile(requireContext, "com.norrifen.app.android.lillydoonamesfinderapp.fileprovider", FileUriBase.toFile(resolveUri)) : null;
                    if (uriForFile != null) {
                        arrayList.add(uriForFile);
                    }
                }
                // The export is reset before the source is built, so it stays reset even when
                // building the source then fails.
                photoStepsVideoFragment.resetExport();
                try {
                    photoStepsVideoFragment.setVideoSource(AbbreviatedTypes.createVideoSource(photoStepsVideoFragment.requireContext(), arrayList));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                PhotoStepsVideoFragment videoFragment = this.fragment;
                Intrinsics.checkNotNullParameter(videoFragment, "");
                ConfiguratorViews configuratorViews = videoFragment.binding;
                // Throws when the binding hasn't been set yet; the throw null below is reached
                // only if that helper returns.
                if (configuratorViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                MapUtils.applyFourThreeAspect((VideoView) configuratorViews.tabs);
                return;
        }
    }
}
