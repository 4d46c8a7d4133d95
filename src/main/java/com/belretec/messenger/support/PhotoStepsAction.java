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

public final class PhotoStepsAction extends Oh0 implements hW {
    public final PhotoStepsAlbumFragment fragment;
    public final int kind;

    public PhotoStepsAction(PhotoStepsAlbumFragment photoStepsAlbumFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = photoStepsAlbumFragment;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.kind;
            PhotoStepsAlbumFragment photoStepsAlbumFragment = this.fragment;
            switch (i) {
                case 0:
                    File file = PhotoExportPaths.directory;
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    Context context = photoStepsAlbumFragment.D();
                    File[] files;
                    if (context != null) {
                        PhotoStepsAlbum currentAlbum = (PhotoStepsAlbum) photoStepsAlbumFragment.getAlbumViewModel().album.k();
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
                        index++;
                        PhotoStepsAlbum album = (PhotoStepsAlbum) photoStepsAlbumFragment.getAlbumViewModel().album.k();
                        String albumName = album != null ? album.getName() : null;
                        if (albumName == null) {
                            albumName = "";
                        }
                        File target = new File(file, "Example Photo Steps " + albumName + '_' + index + ".jpg");
                        FileInputStream fileInputStream = new FileInputStream(source);
                        FileOutputStream fileOutputStream = new FileOutputStream(target);
                        uJ1.a(fileInputStream, fileOutputStream);
                        fileInputStream.close();
                        fileOutputStream.close();
                        if (firstPath == null) {
                            firstPath = target.getAbsolutePath();
                        }
                        MediaScannerConnection.scanFile(photoStepsAlbumFragment.D(), new String[]{target.getAbsolutePath()}, null, null);
                    }
                    if (firstPath != null) {
                        MediaScannerConnection.scanFile(photoStepsAlbumFragment.D(), new String[]{firstPath}, null, new PhotoStepsScanListener(photoStepsAlbumFragment, 1));
                    }
                    return Wh1.a;
                case 1:
                    new PhotoStepsAlbumMenuFragment().E0(photoStepsAlbumFragment.C(), PhotoStepsAlbumMenuFragment.class.getSimpleName());
                    return Wh1.a;
                case 2:
                    Intent intent = new Intent(photoStepsAlbumFragment.q0(), PhotoStepsVideoEditorActivity.class);
                    intent.putExtra("album", (Serializable) photoStepsAlbumFragment.getAlbumViewModel().album.k());
                    List list = (List) photoStepsAlbumFragment.getAlbumViewModel().albumImages.k();
                    intent.putExtra("ALBUM_IMAGES_LIST",
                            list != null ? (PhotoStepsImage[]) ((Collection) list).toArray(new PhotoStepsImage[0]) : null);
                    photoStepsAlbumFragment.y0(intent);
                    return Wh1.a;
                case 3:
                    kl1 viewModelStore = photoStepsAlbumFragment.q0().getViewModelStore();
                    b90.e(viewModelStore, "requireActivity().viewModelStore");
                    return viewModelStore;
                case 4:
                    TA defaultViewModelCreationExtras = photoStepsAlbumFragment.q0().getDefaultViewModelCreationExtras();
                    b90.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                    return defaultViewModelCreationExtras;
                case 5:
                    il1 defaultViewModelProviderFactory = photoStepsAlbumFragment.q0().getDefaultViewModelProviderFactory();
                    b90.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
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
        throw (T) thrown;
    }
}
