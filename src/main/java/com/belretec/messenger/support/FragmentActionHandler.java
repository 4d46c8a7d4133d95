/*
 * A single callback type for a photo album fragment, in which the branch number fixed at
 * construction chooses what invoke does with its argument. Branch 0 starts the custom camera
 * activity with the current album and an image from the images list once it is given true. Branch
 * 1 starts a modular screen for a picked gallery Uri, and branch 2 reacts to a tapped album item
 * by showing a picker menu or a photo details screen. Branch 3 shows an error snackbar, and any
 * other value sets the progress spinner. Every branch reads state held by the fragment and returns
 * Wh1.a.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.ImageSource;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.camera.PhotoStepsCustomCameraActivity;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public final class FragmentActionHandler extends Oh0 implements iW {
    /**
     * Owning fragment; each branch reads its launchers, view model and binding at call time, not
     * at construction.
     */
    public final PhotoStepsAlbumFragment fragment;

    /**
     * Values 0, 1, 2 and 3 select their own cases; any other value falls through to the spinner
     * case.
     */
    public final int branch;

    public FragmentActionHandler(PhotoStepsAlbumFragment photoStepsAlbumFragment, int i) {
        super(1);
        this.fragment = photoStepsAlbumFragment;
        this.branch = i;
    }

    @Override
    public final Object invoke(Object obj) {
        PhotoStepsImage photoStepsImage;
        PhotoStepsImage photoStepsImage2 = null;
        switch (this.branch) {
            case 0:
                Boolean bool = (Boolean) obj;
                // false does nothing; only true goes on to build and launch the camera intent.
                if (bool.booleanValue()) {
                    PhotoStepsAlbumFragment photoStepsAlbumFragment = this.fragment;
                    vU activityResultLauncher = photoStepsAlbumFragment.customCameraLauncher;
                    // customCameraLauncher must already be set; when it is null, b90.n is called
                    // with customCameraResult, and if that returns, throw null raises a
                    // NullPointerException.
                    if (activityResultLauncher != null) {
                        Intent intent = new Intent(photoStepsAlbumFragment.B(), PhotoStepsCustomCameraActivity.class);
                        intent.putExtra("album", (Serializable) photoStepsAlbumFragment.getAlbumViewModel().album.k());
                        List list = (List) photoStepsAlbumFragment.getAlbumViewModel().images.k();
                        // The images value may be absent, in which case LAST_IMAGE_ITEM is put as
                        // null, because photoStepsImage2 starts out null.
                        if (list != null) {
                            photoStepsImage2 = (PhotoStepsImage) ss.F(list);
                        }
                        intent.putExtra("LAST_IMAGE_ITEM", photoStepsImage2);
                        activityResultLauncher.a(intent);
                    } else {
                        b90.n("customCameraResult");
                        throw null;
                    }
                }
                return Wh1.a;
            case 1:
                Uri uri = (Uri) obj;
                // A null Uri returns at once and starts nothing.
                if (uri == null) {
                    return Wh1.a;
                }
                PhotoStepsAlbumFragment photoStepsAlbumFragment2 = this.fragment;
                try {
                    // Keeps the IOException handler legal; the callee does not declare it.
                    if (false) {
                        throw (IOException) null;
                    }
                    // The activity from q0 is cast to BaseNavigationActivity, so a host of any
                    // other type raises ClassCastException, which the IOException handler does not
                    // catch.
                    BaseNavigationActivity navigationActivity = (BaseNavigationActivity) photoStepsAlbumFragment2.q0();
                    PhotoStepsAlbum album = (PhotoStepsAlbum) photoStepsAlbumFragment2.getAlbumViewModel().album.k();
                    // As in branch 0, an absent images value gives a null image in the content.
                    List list2 = (List) photoStepsAlbumFragment2.getAlbumViewModel().images.k();
                    if (list2 != null) {
                        photoStepsImage = (PhotoStepsImage) ss.F(list2);
                    } else {
                        photoStepsImage = null;
                    }
                    // The uri is not null here, so String.valueOf gives its text.
                    PhotoStepsContent content = new PhotoStepsContent(false, String.valueOf(uri), album, photoStepsImage, ImageSource.GALLERY);
                    vU launcher = photoStepsAlbumFragment2.cameraLauncher;
                    // cameraLauncher follows the same rule as the camera branch: when it is null,
                    // b90.n is called with croppingResult and a NullPointerException follows.
                    if (launcher != null) {
                        navigationActivity.startModularScreen(content, launcher);
                    } else {
                        b90.n("croppingResult");
                        throw null;
                    }
                } catch (IOException e) {
                    // An IOException is printed and passed to dR.a().b, after which the callback
                    // still returns Wh1.a normally.
                    e.printStackTrace();
                    dR.a().b(e);
                }
                return Wh1.a;
            case 2:
                AlbumItem modelSpecificId = (AlbumItem) obj;
                b90.f(modelSpecificId, "it");
                // AddPhotoItem and DefaultInstance both open the picker menu; other items are
                // checked for PhotoStepItem, and anything else is ignored.
                boolean isEquals = modelSpecificId.equals(AddPhotoItem.INSTANCE) ? true : modelSpecificId.equals(DefaultInstance.INSTANCE);
                PhotoStepsAlbumFragment photoStepsAlbumFragment3 = this.fragment;
                if (isEquals) {
                    PhotoStepsImagePickerMenuFragment photoStepsImagePickerMenuFragment = new PhotoStepsImagePickerMenuFragment();
                    androidx.fragment.app.a childFragmentManager = photoStepsAlbumFragment3.C();
                    String simpleName = PhotoStepsImagePickerMenuFragment.class.getSimpleName();
                    // The menu is shown on the fragment manager returned by C and is tagged with
                    // its simple class name.
                    photoStepsImagePickerMenuFragment.E0(childFragmentManager, simpleName);
                } else if (modelSpecificId instanceof PhotoStepItem) {
                    androidx.fragment.app.a fragmentManager = photoStepsAlbumFragment3.G();
                    ee fragmentTransaction = new ee(fragmentManager);
                    // All four animation arguments passed to k use the right-slide pair,
                    // in-then-out repeated.
                    fragmentTransaction.k(R.anim.slide_in_right, R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_out_right);
                    int i = photoStepsAlbumFragment3.getContainerId();
                    PhotoStepItem photoStepItem = (PhotoStepItem) modelSpecificId;
                    PhotoStepsAlbum album2 = (PhotoStepsAlbum) photoStepsAlbumFragment3.getAlbumViewModel().album.k();
                    PhotoStepsImage photoStepsImage3 = photoStepItem.photo;
                    b90.f(photoStepsImage3, "photoStepsImage");
                    // The details screen receives the tapped photo under PHOTO_DETAILS and the
                    // current album under album; w0 attaches this bundle before the transaction
                    // uses the fragment.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("PHOTO_DETAILS", photoStepsImage3);
                    bundle.putSerializable("album", album2);
                    CU photoDetailsFragment = new PhotoDetailsFragment();
                    photoDetailsFragment.w0(bundle);
                    gQ0 reflectionFactory = fQ0.a;
                    // The name from reflectionFactory.b(PhotoDetailsFragment.class).t() is passed
                    // both to f, together with the container id, and to c.
                    fragmentTransaction.f(i, photoDetailsFragment, reflectionFactory.b(PhotoDetailsFragment.class).t(), 1);
                    fragmentTransaction.c(reflectionFactory.b(PhotoDetailsFragment.class).t());
                    fragmentTransaction.e(false);
                }
                return Wh1.a;
            case 3:
                // When take returns null, nothing is shown.
                ErrorMessage errorMessage = (ErrorMessage) ((OneShot) obj).take();
                if (errorMessage != null) {
                    PhotoStepsAlbumFragment photoStepsAlbumFragment4 = this.fragment;
                    IU activity = photoStepsAlbumFragment4.q0();
                    PhotoStepsAlbumBinding binding = photoStepsAlbumFragment4.binding;
                    // binding must be set; when it is null, b90.n is called with binding, and
                    // throw null follows.
                    if (binding != null) {
                        ConstraintLayout coordinator = (ConstraintLayout) binding.root;
                        b90.e(coordinator, "getRoot(...)");
                        SnackbarHelper.showSnackbar(activity, coordinator, errorMessage.message, errorMessage.actionLabel, MessageType.ERROR, null, 64);
                    } else {
                        b90.n("binding");
                        throw null;
                    }
                }
                return Wh1.a;
            default:
                // This branch also reads through take, so a null Boolean leaves the spinner
                // unchanged.
                Boolean bool2 = (Boolean) ((OneShot) obj).take();
                if (bool2 != null) {
                    boolean isLoading = bool2.booleanValue();
                    PhotoStepsAlbumBinding binding2 = this.fragment.binding;
                    if (binding2 != null) {
                        ((NorrifenProgress) binding2.secondView).setSpinning(isLoading);
                    } else {
                        b90.n("binding");
                        throw null;
                    }
                }
                return Wh1.a;
        }
    }
}
