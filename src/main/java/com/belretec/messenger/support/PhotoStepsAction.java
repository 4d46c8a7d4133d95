/*
 * Zero-argument callback for a photo-steps album fragment that does one of several jobs chosen by
 * kind. Kind 0 exports the album's stored files to the public export directory and has them
 * media-scanned, kind 1 opens the album menu dialog, kind 2 opens the video editor with the album
 * and its images, and kinds 3 to 5 hand back the hosting activity's ViewModel store, creation
 * extras and factory; any other kind returns the fragment. Each path reads the fragment's album
 * view model at call time, so results follow whatever that model holds when invoke runs.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.videocreator.PhotoStepsVideoEditorActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.Collection;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Unit;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhotoStepsAction extends Lambda implements Function0 {
    public final PhotoStepsAlbumFragment fragment;
    /**
     * Selects the branch taken in invoke and is fixed at construction.
     */
    public final int kind;

    public PhotoStepsAction(PhotoStepsAlbumFragment photoStepsAlbumFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = photoStepsAlbumFragment;
    }

    @Override
    public final Object invoke() {
        // Any throwable, including checked IOExceptions from the file copy, is rethrown unchanged
        // through sneakyThrow because invoke cannot declare them.
        try {
            int i = this.kind;
            PhotoStepsAlbumFragment photoStepsAlbumFragment = this.fragment;
            switch (i) {
                case 0:
                    // The export target is created up front; the source files are looked for under
                    // filesDir/photo-step-albums/<album id>.
                    File file = PhotoExportPaths.getDirectory();
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    Context context = photoStepsAlbumFragment.getContext();
                    File[] files;
                    // Without a context nothing is read and files stays null, later replaced by an
                    // empty array so the loop does not run.
                    if (context != null) {
                        PhotoStepsAlbum currentAlbum = photoStepsAlbumFragment.getAlbumViewModel().getAlbumState().getValue();
                        String id;
                        if (currentAlbum != null) {
                            id = currentAlbum.getId();
                        } else {
                            id = null;
                        }
                        if (id == null) {
                            id = "";
                        }
                        File albumsDir = new File(context.getFilesDir(), "photo-step-albums");
                        if (!albumsDir.exists()) {
                            albumsDir.mkdirs();
                        }
                        File albumDir = new File(albumsDir, id);
                        if (!albumDir.exists()) {
                            albumDir.mkdirs();
                        }
                        // listFiles returns null on an I/O error and gives no ordering guarantee,
                        // so the numbered export order follows whatever order the file system
                        // returns.
                        files = albumDir.listFiles();
                    } else {
                        files = null;
                    }
                    if (files == null) {
                        files = new File[0];
                    }
                    int length = files.length;
                    String firstPath = null;
                    int index = 0;
                    for (int position = 0; position < length; position++) {
                        File source = files[position];
                        // index is 1-based and counts copies: an album named Trip with three files
                        // yields Example Photo Steps Trip_1.jpg through Trip_3.jpg.
                        index++;
                        // The album is re-read for each file, so a name change during the export
                        // shows up in later file names; a missing name is replaced with an empty
                        // string.
                        PhotoStepsAlbum album = photoStepsAlbumFragment.getAlbumViewModel().getAlbumState().getValue();
                        String albumName = album != null ? album.getName() : null;
                        if (albumName == null) {
                            albumName = "";
                        }
                        File target = new File(file, "Example Photo Steps " + albumName + '_' + index + ".jpg");
                        // Both streams close even when copying fails, and an existing target with
                        // the same name is overwritten.
                        try (FileInputStream fileInputStream = new FileInputStream(source);
                             FileOutputStream fileOutputStream = new FileOutputStream(target)) {
                            ByteStreamsKt.copyTo(fileInputStream, fileOutputStream, 8192);
                        }
                        if (firstPath == null) {
                            firstPath = target.getAbsolutePath();
                        }
                        // Each copy is scanned without a callback so it shows up in the media
                        // store.
                        MediaScannerConnection.scanFile(photoStepsAlbumFragment.getContext(), new String[]{target.getAbsolutePath()}, null, null);
                    }
                    // Only the first exported path is scanned a second time with
                    // PhotoStepsScanListener, so that listener is attached at most once per export
                    // and not at all when there were no files.
                    if (firstPath != null) {
                        MediaScannerConnection.scanFile(photoStepsAlbumFragment.getContext(), new String[]{firstPath}, null, new PhotoStepsScanListener(photoStepsAlbumFragment, 1));
                    }
                    return Unit.INSTANCE;
                case 1:
                    // The dialog is tagged with the menu fragment's simple class name.
                    new PhotoStepsAlbumMenuFragment().show(photoStepsAlbumFragment.getChildFragmentManager(), PhotoStepsAlbumMenuFragment.class.getSimpleName());
                    return Unit.INSTANCE;
                case 2:
                    Intent intent = new Intent(photoStepsAlbumFragment.requireActivity(), PhotoStepsVideoEditorActivity.class);
                    // The album goes in as a Serializable; the photo list is converted to a
                    // PhotoStepsImage array, or passed as null when the view model holds no list.
                    intent.putExtra("album", (Serializable) photoStepsAlbumFragment.getAlbumViewModel().getAlbumState().getValue());
                    List list = (List) photoStepsAlbumFragment.getAlbumViewModel().getPhotosState().getValue();
                    intent.putExtra("ALBUM_IMAGES_LIST",
                            list != null ? (PhotoStepsImage[]) ((Collection) list).toArray(new PhotoStepsImage[0]) : null);
                    photoStepsAlbumFragment.startActivity(intent);
                    return Unit.INSTANCE;
                case 3:
                    // Cases 3 to 5 return the activity's own ViewModel pieces, so any view model
                    // built from them is shared with the activity rather than scoped to this
                    // fragment; requireActivity throws if the fragment is detached.
                    ViewModelStore viewModelStore = photoStepsAlbumFragment.requireActivity().getViewModelStore();
                    Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                case 4:
                    CreationExtras defaultViewModelCreationExtras = photoStepsAlbumFragment.requireActivity().getDefaultViewModelCreationExtras();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                    return defaultViewModelCreationExtras;
                case 5:
                    ViewModelProvider.Factory defaultViewModelProviderFactory = photoStepsAlbumFragment.requireActivity().getDefaultViewModelProviderFactory();
                    Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                    return defaultViewModelProviderFactory;
                default:
                    return photoStepsAlbumFragment;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
