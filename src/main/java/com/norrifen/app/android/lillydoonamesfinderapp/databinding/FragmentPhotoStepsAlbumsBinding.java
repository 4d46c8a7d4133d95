/*
 * Binds the photo-steps album list layout. inflate builds the view tree, and bind checks that the
 * toolbar, refresh layout, album list, create button and progress view are all present before
 * exposing them as fields. A missing view ends bind with a NullPointerException that names that
 * view's id.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

// The view binding of fragment_photo_steps_albums, written by hand (no binding generator here) with
// the views that PhotoStepsAlbumsFragment reads; bind fails with the name of the first one missing.
public final class FragmentPhotoStepsAlbumsBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * This is the same object as rootView, exposed as a public field so callers can read it
     * without getRoot.
     */
    public final LinearLayout root;
    public final LilToolbar toolbar;
    public final SwipeRefreshLayout refreshableLyt;
    public final RecyclerView rvAlbums;
    public final Button createAlbum;
    public final NorrifenProgress progress;

    private FragmentPhotoStepsAlbumsBinding(LinearLayout rootView, LilToolbar toolbar, SwipeRefreshLayout refreshableLyt,
            RecyclerView rvAlbums, Button createAlbum, NorrifenProgress progress) {
        this.rootView = rootView;
        this.root = rootView;
        this.toolbar = toolbar;
        this.refreshableLyt = refreshableLyt;
        this.rvAlbums = rvAlbums;
        this.createAlbum = createAlbum;
        this.progress = progress;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPhotoStepsAlbumsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated detached and then added by hand; with attachToParent true, a null
        // parent throws NullPointerException here.
        View root = inflater.inflate(R.layout.fragment_photo_steps_albums, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhotoStepsAlbumsBinding bind(View rootView) {
        // id is reassigned before each lookup, so when a check fails it still holds the missing
        // view's id. For example, if the list is absent, the message names rv_albums and no later
        // view is searched.
        int id = R.id.toolbar;
        LilToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
            id = R.id.refreshable_lyt;
            SwipeRefreshLayout refreshableLyt = ViewBindings.findChildViewById(rootView, id);
            if (refreshableLyt != null) {
                id = R.id.rv_albums;
                RecyclerView rvAlbums = ViewBindings.findChildViewById(rootView, id);
                if (rvAlbums != null) {
                    id = R.id.create_album;
                    Button createAlbum = ViewBindings.findChildViewById(rootView, id);
                    if (createAlbum != null) {
                        id = R.id.progress;
                        NorrifenProgress progress = ViewBindings.findChildViewById(rootView, id);
                        if (progress != null) {
                            // The root is cast to LinearLayout, so a layout whose top view has
                            // another type fails with ClassCastException even when all five views
                            // are found.
                            return new FragmentPhotoStepsAlbumsBinding((LinearLayout) rootView, toolbar, refreshableLyt, rvAlbums, createAlbum, progress);
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
