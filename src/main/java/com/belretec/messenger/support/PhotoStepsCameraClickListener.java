/*
 * Handles clicks on the custom camera screen with one listener class serving several buttons: the
 * action number given at construction picks which branch of onClick runs, and that branch works on
 * the activity it was given. The branches share the activity's state: binding for views,
 * stateHolder and cameraController for the camera, maskMode for which mask or overlay is shown,
 * facing for the lens, and album plus the launching intent for the image to overlay. Each binding
 * read is null-checked and throws UninitializedPropertyAccessException, so clicks must arrive only
 * after binding has been set.
 */
package com.belretec.messenger.support;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.camera.PhotoStepsCustomCameraActivity;

import java.io.FileNotFoundException;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoStepsCameraClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 through 6 each have their own case, and any other value
     * switches the camera facing.
     */
    public final int action;
    /**
     * Activity whose views and state every branch reads and changes.
     */
    public final PhotoStepsCustomCameraActivity activity;

    public PhotoStepsCameraClickListener(PhotoStepsCustomCameraActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        boolean wasHidden = false;
        Integer num = null;
        ConstraintLayout constraintLayout;
        PhotoStepsCustomCameraActivity photoStepsCustomCameraActivity;
        switch (this.action) {
            // Closes the camera screen.
            case 0:
                photoStepsCustomCameraActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoStepsCustomCameraActivity, "this$0");
                photoStepsCustomCameraActivity.finish();
                return;
            // The flash toggle follows the camera state: it is enabled only when the live data
            // value is exactly 0, and a missing state or a null value disables it, so value 1
            // gives setEnabled(false).
            case 1:
                photoStepsCustomCameraActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoStepsCustomCameraActivity, "this$0");
                CameraStateHolder cameraStateHolder = photoStepsCustomCameraActivity.stateHolder;
                CameraState cameraState = cameraStateHolder != null ? cameraStateHolder.getState() : null;
                // Nothing changes unless a state exists and its details pass
                // ValidationUtils.isValid.
                if (cameraState != null && ValidationUtils.isValid(cameraState.details)) {
                    cameraStateHolder = photoStepsCustomCameraActivity.stateHolder;
                    FlashToggle flashToggle = cameraStateHolder != null ? cameraStateHolder.getFlashToggle() : null;
                    if (flashToggle != null) {
                        CameraStateHolder cameraStateHolder2 = photoStepsCustomCameraActivity.stateHolder;
                        CameraState state = cameraStateHolder2 != null ? cameraStateHolder2.getState() : null;
                        androidx.lifecycle.c liveData = state != null ? state.getLiveData() : null;
                        if (liveData != null) {
                            num = (Integer) liveData.getValue();
                        }
                        flashToggle.setEnabled(num != null && num.intValue() == 0);
                    }
                    return;
                }
                return;
            // The capture button is disabled first, and this branch never re-enables it, including
            // when there is no controller or no stream.
            case 2:
                photoStepsCustomCameraActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoStepsCustomCameraActivity, "this$0");
                Binding2 binding = photoStepsCustomCameraActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding.captureButton).setEnabled(false);
                CameraController cameraController = photoStepsCustomCameraActivity.cameraController;
                if (cameraController != null) {
                    MultiRoleHandler outputFileOptions = null;
                    OutputStream outputStream;
                    try {
                        // The photo is written through the ContentResolver to the URI from
                        // UriProvider; a FileNotFoundException is rethrown unchecked and ends the
                        // click with the button still disabled.
                        outputStream = photoStepsCustomCameraActivity.getContentResolver().openOutputStream(UriProvider.getOutputUri(photoStepsCustomCameraActivity));
                    } catch (FileNotFoundException e) {
                        throw rethrowUnchecked(e);
                    }
                    // A null stream leaves no output options, so the capture is skipped.
                    if (outputStream != null) {
                        outputFileOptions = new MultiRoleHandler(10, outputStream);
                    }
                    if (outputFileOptions != null) {
                        // The capture receives the stream wrapper, the output directory and a
                        // callback holder tied to the activity.
                        cameraController.capture(outputFileOptions, FileLocation.getOutputDirectory(photoStepsCustomCameraActivity), new TaggedHolder(24, photoStepsCustomCameraActivity));
                        return;
                    }
                    return;
                }
                return;
            // Mask toggle: the contour and grid are hidden first, then PREGNANCY_MASK switches to
            // NONE and hides the mask view, while any other mode switches to PREGNANCY_MASK and
            // shows it.
            case 3:
                photoStepsCustomCameraActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoStepsCustomCameraActivity, "this$0");
                Binding2 binding2 = photoStepsCustomCameraActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) binding2.ivCameraContour).setVisibility(8);
                Binding2 binding3 = photoStepsCustomCameraActivity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) binding3.cameraGridOverlay).setVisibility(8);
                PhotoStepsMaskMode photoStepsMaskMode = photoStepsCustomCameraActivity.maskMode;
                PhotoStepsMaskMode photoStepsMaskMode2 = PhotoStepsMaskMode.PREGNANCY_MASK;
                if (photoStepsMaskMode == photoStepsMaskMode2) {
                    photoStepsCustomCameraActivity.maskMode = PhotoStepsMaskMode.NONE;
                    binding2 = photoStepsCustomCameraActivity.binding;
                    if (binding2 != null) {
                        ((ImageView) binding2.ivCameraMaskView).setVisibility(8);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    photoStepsCustomCameraActivity.maskMode = photoStepsMaskMode2;
                    Binding2 binding4 = photoStepsCustomCameraActivity.binding;
                    if (binding4 != null) {
                        ((ImageView) binding4.ivCameraMaskView).setVisibility(0);
                        binding4 = photoStepsCustomCameraActivity.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) binding4.ivCameraOverlayView).setVisibility(8);
                        // Turning the mask on hides the overlay view and fetches the last image
                        // passed in the launching intent.
                        Intent intent = photoStepsCustomCameraActivity.getIntent();
                        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
                        PhotoStepsImage photoStepsImage;
                        // From API 33 the typed lookup in BundleExtras is used; older versions
                        // read the raw LAST_IMAGE_ITEM extra and treat anything that is not a
                        // PhotoStepsImage as null.
                        if (Build.VERSION.SDK_INT >= 33) {
                            photoStepsImage = BundleExtras.getLastImageItemFromIntent(intent);
                        } else {
                            Object serializableExtra = intent.getSerializableExtra("LAST_IMAGE_ITEM");
                            if (!(serializableExtra instanceof PhotoStepsImage)) {
                                serializableExtra = null;
                            }
                            photoStepsImage = (PhotoStepsImage) serializableExtra;
                        }
                        String id;
                        String key;
                        PhotoStepsAlbum photoStepsAlbum = photoStepsCustomCameraActivity.album;
                        // The album id and the image key may each be null; CameraTrace.buildUri
                        // receives them as they are.
                        if (photoStepsAlbum != null) {
                            id = photoStepsAlbum.getId();
                        } else {
                            id = null;
                        }
                        if (photoStepsImage != null) {
                            key = photoStepsImage.getKey();
                        } else {
                            key = null;
                        }
                        Uri buildUri = CameraTrace.buildUri(photoStepsCustomCameraActivity, id, key);
                        // When a local URI is built, it is preferred and loaded with the shared
                        // ImageLoader; otherwise the image is fetched by URL.
                        if (buildUri != null) {
                            ImageRequest request = ImageLoader.getInstance().load(buildUri);
                            Binding2 binding5 = photoStepsCustomCameraActivity.binding;
                            if (binding5 != null) {
                                request.intoView((ImageView) binding5.ivCameraMaskView, null);
                                return;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                        // The fallback builds a new OkHttp client with a logging interceptor and a
                        // new loader on every such click, then loads the image's URL, which is
                        // null when there is no last image.
                        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new LoggingInterceptor()).build();
                        OkHttp3Downloader okHttp3Downloader = new OkHttp3Downloader(client);
                        FlexLayoutHelper flexLayoutHelper = new FlexLayoutHelper(photoStepsCustomCameraActivity, 9);
                        flexLayoutHelper.setDownloader(okHttp3Downloader);
                        ImageLoader imageLoader = flexLayoutHelper.buildPicasso();
                        String url;
                        if (photoStepsImage != null) {
                            url = photoStepsImage.getUrl();
                        } else {
                            url = null;
                        }
                        ImageRequest load = imageLoader.load(url);
                        Binding2 binding6 = photoStepsCustomCameraActivity.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        } else {
                            load.intoView((ImageView) binding6.ivCameraMaskView, null);
                            return;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
            // Overlay cycle, with the mask, contour and grid hidden: PREGNANCY_OVERLAY goes to
            // PREGNANCY_OVERLAY_FLIPPED (mirrored with scaleX -1), FLIPPED goes to NONE with the
            // overlay hidden, and every other mode, including PREGNANCY_MASK and NONE, goes to
            // PREGNANCY_OVERLAY.
            case 4:
                photoStepsCustomCameraActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoStepsCustomCameraActivity, "this$0");
                Binding2 binding7 = photoStepsCustomCameraActivity.binding;
                if (binding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView = (ImageView) binding7.ivCameraMaskView;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivCameraMaskView");
                imageView.setVisibility(8);
                Binding2 binding8 = photoStepsCustomCameraActivity.binding;
                if (binding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageView = (ImageView) binding8.ivCameraContour;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivCameraContour");
                imageView.setVisibility(8);
                Binding2 binding9 = photoStepsCustomCameraActivity.binding;
                if (binding9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                constraintLayout = (ConstraintLayout) binding9.cameraGridOverlay;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "cameraGridOverlay");
                constraintLayout.setVisibility(8);
                PhotoStepsMaskMode currentMaskMode = photoStepsCustomCameraActivity.maskMode;
                if (currentMaskMode == PhotoStepsMaskMode.PREGNANCY_OVERLAY) {
                    binding8 = photoStepsCustomCameraActivity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((ImageView) binding8.ivCameraOverlayView).setScaleX(-1.0f);
                        binding8 = photoStepsCustomCameraActivity.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        imageView = (ImageView) binding8.ivCameraOverlayView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "ivCameraOverlayView");
                        imageView.setVisibility(0);
                        photoStepsCustomCameraActivity.maskMode = PhotoStepsMaskMode.PREGNANCY_OVERLAY_FLIPPED;
                        return;
                    }
                } else if (currentMaskMode != PhotoStepsMaskMode.PREGNANCY_OVERLAY_FLIPPED) {
                    // Entering the cycle resets scaleX to 1, so any mirroring left on the view is
                    // undone before the overlay is shown.
                    binding8 = photoStepsCustomCameraActivity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((ImageView) binding8.ivCameraOverlayView).setScaleX(1.0f);
                        binding8 = photoStepsCustomCameraActivity.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        imageView = (ImageView) binding8.ivCameraOverlayView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "ivCameraOverlayView");
                        imageView.setVisibility(0);
                        photoStepsCustomCameraActivity.maskMode = PhotoStepsMaskMode.PREGNANCY_OVERLAY;
                        return;
                    }
                } else {
                    // Leaving the flipped state restores scaleX to 1 as the overlay is hidden.
                    binding8 = photoStepsCustomCameraActivity.binding;
                    if (binding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    } else {
                        ((ImageView) binding8.ivCameraOverlayView).setScaleX(1.0f);
                        binding8 = photoStepsCustomCameraActivity.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        imageView = (ImageView) binding8.ivCameraOverlayView;
                        Intrinsics.checkNotNullExpressionValue(imageView, "ivCameraOverlayView");
                        imageView.setVisibility(8);
                        photoStepsCustomCameraActivity.maskMode = PhotoStepsMaskMode.NONE;
                        return;
                    }
                }
            // Grid toggle: the mask, overlay and contour view are hidden and the grid's visibility
            // is flipped; maskMode is left unchanged. Visibility 0 is View.VISIBLE and 8 is
            // View.GONE.
            case 5:
                photoStepsCustomCameraActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoStepsCustomCameraActivity, "this$0");
                Binding2 binding10 = photoStepsCustomCameraActivity.binding;
                if (binding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView2 = (ImageView) binding10.ivCameraMaskView;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivCameraMaskView");
                imageView2.setVisibility(8);
                Binding2 binding11 = photoStepsCustomCameraActivity.binding;
                if (binding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageView2 = (ImageView) binding11.ivCameraOverlayView;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivCameraOverlayView");
                imageView2.setVisibility(8);
                Binding2 binding12 = photoStepsCustomCameraActivity.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageView2 = (ImageView) binding12.ivCameraContourView;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivCameraContourView");
                imageView2.setVisibility(8);
                Binding2 binding13 = photoStepsCustomCameraActivity.binding;
                if (binding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ConstraintLayout constraintLayout2 = (ConstraintLayout) binding13.cameraGridOverlay;
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "cameraGridOverlay");
                Binding2 binding14 = photoStepsCustomCameraActivity.binding;
                if (binding14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                constraintLayout = (ConstraintLayout) binding14.cameraGridOverlay;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "cameraGridOverlay");
                // wasHidden is true for any visibility other than VISIBLE, so an INVISIBLE grid is
                // also treated as hidden and becomes VISIBLE, while a visible grid becomes GONE.
                if (constraintLayout.getVisibility() != 0) {
                    wasHidden = true;
                }
                constraintLayout2.setVisibility(!wasHidden ? 8 : 0);
                return;
            // Contour toggle: the mask, overlay and grid are hidden, and ivCameraContourView flips
            // between visible and GONE by the same rule as the grid branch; maskMode is left
            // unchanged.
            case 6:
                photoStepsCustomCameraActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoStepsCustomCameraActivity, "this$0");
                Binding2 binding15 = photoStepsCustomCameraActivity.binding;
                if (binding15 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ImageView imageView3 = (ImageView) binding15.ivCameraMaskView;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivCameraMaskView");
                imageView3.setVisibility(8);
                Binding2 binding16 = photoStepsCustomCameraActivity.binding;
                if (binding16 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageView3 = (ImageView) binding16.ivCameraOverlayView;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivCameraOverlayView");
                imageView3.setVisibility(8);
                Binding2 binding17 = photoStepsCustomCameraActivity.binding;
                if (binding17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                constraintLayout = (ConstraintLayout) binding17.cameraGridOverlay;
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "cameraGridOverlay");
                constraintLayout.setVisibility(8);
                Binding2 binding18 = photoStepsCustomCameraActivity.binding;
                if (binding18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageView3 = (ImageView) binding18.ivCameraContourView;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivCameraContourView");
                Binding2 binding19 = photoStepsCustomCameraActivity.binding;
                if (binding19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                imageView3 = (ImageView) binding19.ivCameraContourView;
                Intrinsics.checkNotNullExpressionValue(imageView3, "ivCameraContourView");
                if (imageView3.getVisibility() != 0) {
                    wasHidden = true;
                }
                imageView3.setVisibility(!wasHidden ? 8 : 0);
                return;
            // Any other action swaps between the default back and front cameras through setFacing;
            // any facing other than the back camera, front included, selects the back camera.
            default:
                photoStepsCustomCameraActivity = this.activity;
                Intrinsics.checkNotNullParameter(photoStepsCustomCameraActivity, "this$0");
                CameraFacing cameraFacing = photoStepsCustomCameraActivity.facing;
                CameraFacing cameraFacing2 = CameraFacing.DEFAULT_BACK_CAMERA;
                if (Intrinsics.areEqual(cameraFacing, cameraFacing2)) {
                    CameraFacing cameraFacing3 = CameraFacing.DEFAULT_FRONT_CAMERA;
                    Intrinsics.checkNotNullExpressionValue(cameraFacing3, "DEFAULT_FRONT_CAMERA");
                    photoStepsCustomCameraActivity.setFacing(cameraFacing3);
                    // The mask view is mirrored with a 180-degree Y rotation for the front camera
                    // and reset to 0 for the back camera.
                    Binding2 binding20 = photoStepsCustomCameraActivity.binding;
                    if (binding20 != null) {
                        ((ImageView) binding20.ivCameraMaskView).setRotationY(180.0f);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.checkNotNullExpressionValue(cameraFacing2, "DEFAULT_BACK_CAMERA");
                    photoStepsCustomCameraActivity.setFacing(cameraFacing2);
                    Binding2 binding21 = photoStepsCustomCameraActivity.binding;
                    if (binding21 != null) {
                        ((ImageView) binding21.ivCameraMaskView).setRotationY(0.0f);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
        }
    }

    // Lets a checked exception pass on without being declared.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the exception is thrown as it is; the
        // RuntimeException return type lets callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }
}
