/*
 * Gives typed access to the camera and gallery rows of the image picker menu layout, held under
 * its root LinearLayout. A caller either calls inflate, which builds the layout and passes it to
 * bind, or calls bind on a view it already has. Both paths reach the private constructor only
 * after both lookups return non-null, so every instance holds two non-null rows.
 */
package com.norrifen.app.android.lillydoonamesfinderapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView;

// The view binding of fragment_photo_steps_image_picker_menu, written by hand (no binding generator
// here) with the rows that PhotoStepsImagePickerMenuFragment reads; bind fails with the name of the
// first one missing.
public final class FragmentPhotoStepsImagePickerMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final NavRowItemView itemCamera;
    public final NavRowItemView itemGallery;

    private FragmentPhotoStepsImagePickerMenuBinding(LinearLayout rootView, NavRowItemView itemCamera, NavRowItemView itemGallery) {
        this.rootView = rootView;
        this.itemCamera = itemCamera;
        this.itemGallery = itemGallery;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPhotoStepsImagePickerMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, with parent used only for its layout params, and then
        // added by hand below. So when attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.fragment_photo_steps_image_picker_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPhotoStepsImagePickerMenuBinding bind(View rootView) {
        // id is reassigned before each lookup. When the throw runs, it still holds the ID of the
        // row that came back null.
        int id = R.id.item_camera;
        NavRowItemView itemCamera = ViewBindings.findChildViewById(rootView, id);
        if (itemCamera != null) {
            id = R.id.item_gallery;
            NavRowItemView itemGallery = ViewBindings.findChildViewById(rootView, id);
            if (itemGallery != null) {
                return new FragmentPhotoStepsImagePickerMenuBinding((LinearLayout) rootView, itemCamera, itemGallery);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
