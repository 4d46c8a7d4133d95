/*
 * Collects flow emissions for a photo album screen, with caseId choosing which flow this instance
 * serves. 0 reacts to an album deletion, 1 reloads the album, and 2 tracks analytics for how a
 * picture was added. 3 sets the toolbar title from the album, and any other value rebuilds the
 * photo grid from a list of images. Each branch casts the emitted value to the type its flow
 * carries, so an instance must be attached only to the matching flow. Branch 3 and the default
 * branch need the fragment's binding set and throw when it isn't.
 */
package com.belretec.messenger.support;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.ImageSource;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsImage;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;

import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.FlowCollector;

public final class PhotoStepsHandler implements FlowCollector {
    public final int caseId;
    public final PhotoStepsAlbumFragment fragment;

    /**
     * caseId fixes the branch emit takes for the whole life of this instance.
     */
    public PhotoStepsHandler(PhotoStepsAlbumFragment photoStepsAlbumFragment, int i) {
        this.caseId = i;
        this.fragment = photoStepsAlbumFragment;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        View rootView;
        View decorView;
        int intValue;
        List list;
        PhotoStepsAlbumFragment photoStepsAlbumFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                Unit unit = (Unit) obj;
                // The success snackbar needs a root view. If the activity, window, decor view or
                // root view is missing, the message is skipped, but onAlbumDeleted still runs.
                Activity activityOrNull = photoStepsAlbumFragment.getActivityOrNull();
                if (activityOrNull != null) {
                    Window window = activityOrNull.getWindow();
                    if (window != null && (decorView = window.getDecorView()) != null && (rootView = decorView.getRootView()) != null) {
                        SnackbarHelper.showSnackbar(photoStepsAlbumFragment.getHostActivity(), rootView, photoStepsAlbumFragment.getString(R.string.norrifen_app_photosteps_delete_album_success_message) + "\n", null, MessageType.SUCCESS, null, false);
                    }
                }
                photoStepsAlbumFragment.onAlbumDeleted();
                return Unit.INSTANCE;
            case 1:
                Unit unit2 = (Unit) obj;
                // The Unit signal carries no data, so the view model is simply told to reload.
                photoStepsAlbumFragment.getAlbumViewModel().reload();
                return Unit.INSTANCE;
            case 2:
                ImageSource imageSource = (ImageSource) obj;
                // A null source maps to -1 and tracks nothing. Switch-map value 1 logs the camera
                // event, 2 logs the upload event, and any other source is ignored.
                int sourceCase = imageSource == null ? -1 : ImageSourceSwitchMap.$SwitchMap$com$norrifen$app$android$lillydoonamesfinderapp$data$model$photosteps$ImageSource[imageSource.ordinal()];
                if (sourceCase != 1) {
                    if (sourceCase == 2) {
                        Strings.trackEvent(photoStepsAlbumFragment.analytics, "ps_album_did_upload_picture", "4p1du8");
                    }
                } else {
                    Strings.trackEvent(photoStepsAlbumFragment.analytics, "ps_album_did_add_picture_from_camera", "kymw6d");
                }
                return Unit.INSTANCE;
            case 3:
                PhotoStepsAlbum photoStepsAlbum = (PhotoStepsAlbum) obj;
                FragmentBinding viewBinding = photoStepsAlbumFragment.binding;
                if (viewBinding != null) {
                    String name = photoStepsAlbum.getName();
                    // A null album name sets an empty title, so the previous title is cleared
                    // rather than kept.
                    if (name == null) {
                        name = "";
                    }
                    ((LilToolbar) viewBinding.fifthView).setTitle(name);
                    return Unit.INSTANCE;
                }
                // An unset binding throws here instead of silently skipping the title update.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            default:
                List list2 = (List) obj;
                FragmentBinding viewBinding2 = photoStepsAlbumFragment.binding;
                if (viewBinding2 != null) {
                    RecyclerView.Adapter adapter = ((RecyclerView) viewBinding2.fourthView).getAdapter();
                    BaseListAdapter albumAdapter;
                    // Only an AlbumPhotoAdapter gets the new list. With any other adapter, or
                    // none, the grid is left alone, but the indicator below is still updated.
                    if (adapter instanceof AlbumPhotoAdapter) {
                        albumAdapter = (AlbumPhotoAdapter) adapter;
                    } else {
                        albumAdapter = null;
                    }
                    if (albumAdapter != null) {
                        // The add-photo item always comes first, ahead of either the placeholders
                        // or the photos.
                        List items = ListUtils.mutableListOf(new AlbumItem[]{AddPhotoStepItem.INSTANCE});
                        List list3 = list2;
                        // A null list is treated like an empty one, so the grid shows the add item
                        // followed by placeholders.
                        if (list3 == null || list3.isEmpty()) {
                            // Empty album: show five placeholder items
                            IntProgressionIterator iterator = new IntProgression(0, 4, 1).iterator();
                            while (iterator.hasNext) {
                                iterator.nextInt();
                                items.add(DefaultInstance.INSTANCE);
                            }
                        } else {
                            // Photo loading is started only for a non-empty list, and before the
                            // grid items are built.
                            photoStepsAlbumFragment.loadAlbumPhotos(list2, false, ScopeProvider.defaultCallback);
                            Iterator it2 = list2.iterator();
                            while (it2.hasNext()) {
                                // One grid item per image, in list order, after the add item.
                                items.add(new PhotoStepItem((PhotoStepsImage) it2.next()));
                            }
                        }
                        albumAdapter.submitList(items);
                    }
                    FragmentBinding viewBinding3 = photoStepsAlbumFragment.binding;
                    if (viewBinding3 != null) {
                        ImageView imageView = (ImageView) viewBinding3.firstView;
                        // Null is replaced by an empty list so that its size can be read.
                        if (list2 == null) {
                            list = EmptyList.INSTANCE;
                        } else {
                            list = list2;
                        }
                        // The image view is VISIBLE (0) only with two or more images and GONE (8)
                        // otherwise, so a single-image album hides it.
                        if (list.size() > 1) {
                            intValue = 0;
                        } else {
                            intValue = 8;
                        }
                        imageView.setVisibility(intValue);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
