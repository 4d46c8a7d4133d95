/*
 * View binding shared by several layouts: each instance keeps a root view group, one content view
 * and an int variant that tells getView which class to cast the root to. The static factories
 * inflate or take a root, look up the required child views, and construct an instance with the
 * variant matching that root; a missing required child throws NullPointerException naming its
 * resource. Adding a layout means pairing the root's class with a variant whose getView case casts
 * to that class.
 */
package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NorrifenCopyView;

public final class MultiLayoutBinding implements ViewProvider {
    public final int variant;
    public final ViewGroup root;
    /**
     * The one child callers need from the layout, such as the refresh button or the image list;
     * the other looked-up children are only checked for presence.
     */
    public final View contentView;

    public static MultiLayoutBinding inflate(final LayoutInflater inflater, final ViewGroup parent) {
        // Inflated without attaching; parent is still passed so the root gets layout parameters
        // suited to that parent.
        final View inflate = inflater.inflate(R.layout.category_item, parent, false);
        final RelativeLayout root = (RelativeLayout) inflate;
        final TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.name);
        if (textView != null) {
            // Variant 3 selects getView's RelativeLayout case, the same class the root was cast to
            // above; the name text view becomes the content view.
            return new MultiLayoutBinding(3, textView, root);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.name)));
    }

    public static MultiLayoutBinding bind(final View contentView) {
        // id is moved forward before each lookup, so a failure names the first missing view: if
        // the button is found but the photo image is not, the message names
        // imageViewAgentPhotoError.
        int id = R.id.buttonRefresh;
        final AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(contentView, R.id.buttonRefresh);
        if (appCompatButton != null) {
            id = R.id.imageViewAgentPhotoError;
            if (((ImageView) ViewBindings.findChildViewById(contentView, R.id.imageViewAgentPhotoError)) != null) {
                id = R.id.textViewErrorSubTitle;
                if (((TextView) ViewBindings.findChildViewById(contentView, R.id.textViewErrorSubTitle)) != null) {
                    id = R.id.textViewErrorTitle;
                    if (((TextView) ViewBindings.findChildViewById(contentView, R.id.textViewErrorTitle)) != null) {
                        // Only the button is stored; the image and both text views must exist but
                        // are not kept, and variant 16 selects the ConstraintLayout case.
                        return new MultiLayoutBinding(16, appCompatButton, (ConstraintLayout) contentView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
    }

    public static MultiLayoutBinding bindFlower(final View contentView) {
        // Same first-missing scheme over bg_view, flower and flowerIcon; the flowerIcon
        // RelativeLayout becomes the content view and variant 15 selects the RelativeLayout cast.
        int id = R.id.bg_view;
        if (((ShapeableImageView) ViewBindings.findChildViewById(contentView, R.id.bg_view)) != null) {
            id = R.id.flower;
            if (((ImageView) ViewBindings.findChildViewById(contentView, R.id.flower)) != null) {
                id = R.id.flowerIcon;
                final RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(contentView, R.id.flowerIcon);
                if (relativeLayout != null) {
                    return new MultiLayoutBinding(15, relativeLayout, (RelativeLayout) contentView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(id)));
    }

    public static MultiLayoutBinding bindImages(final View contentView) {
        // With one required child the message can only name rv_images; variant 2 selects the
        // FrameLayout cast for the root.
        final RecyclerView viewInChildren = (RecyclerView) ViewBindings.findChildViewById(contentView, R.id.rv_images);
        if (viewInChildren != null) {
            return new MultiLayoutBinding(2, viewInChildren, (FrameLayout) contentView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(contentView.getResources().getResourceName(R.id.rv_images)));
    }

    /**
     * Each variant must match the type of its root, or the cast throws ClassCastException; 17 and
     * any unlisted value fall to the default NorrifenCopyView cast.
     */
    @Override
    public final View getView() {
        switch (this.variant) {
            default: {
                return (NorrifenCopyView)this.root;
            }
            case 16: {
                return (ConstraintLayout)this.root;
            }
            case 15: {
                return (RelativeLayout)this.root;
            }
            case 14: {
                return (CardView)this.root;
            }
            case 13: {
                return (CardView)this.root;
            }
            case 12: {
                return (MaterialCardView)this.root;
            }
            case 11: {
                return (FrameLayout)this.root;
            }
            case 10: {
                return (RelativeLayout)this.root;
            }
            case 9: {
                return (ConstraintLayout)this.root;
            }
            case 8: {
                return (LinearLayout)this.root;
            }
            case 7: {
                return (ConstraintLayout)this.root;
            }
            case 6: {
                return (LinearLayout)this.root;
            }
            case 5: {
                return (SwipeRefreshLayout)this.root;
            }
            case 4: {
                return (NestedScrollView)this.root;
            }
            case 3: {
                return (RelativeLayout)this.root;
            }
            case 2: {
                return (FrameLayout)this.root;
            }
            case 1: {
                return (RelativeLayout)this.root;
            }
            case 0: {
                return (ConstraintLayout)this.root;
            }
        }
    }



    /**
     * Variant 10 selects the RelativeLayout case, which matches this root's type; the stored
     * content view is the imageView argument.
     */
    public MultiLayoutBinding(final RelativeLayout root, final View contentView, final ImageView imageView) {
        this.variant = 10;
        this.root = root;
        this.contentView = imageView;
    }

    public MultiLayoutBinding(final NorrifenCopyView norrifenCopyView, final TextView contentView, final ImageView imageView) {
        // 17 has no case in getView, so the default branch casts the root, which this constructor
        // guarantees is a NorrifenCopyView.
        this.variant = 17;
        this.root = norrifenCopyView;
        this.contentView = contentView;
    }

    /**
     * Nothing here checks the pairing, so the caller must pass a variant whose getView case
     * matches the root's class.
     */
    public MultiLayoutBinding(final int variant, final View contentView, final ViewGroup root) {
        this.variant = variant;
        this.root = root;
        this.contentView = contentView;
    }
}
