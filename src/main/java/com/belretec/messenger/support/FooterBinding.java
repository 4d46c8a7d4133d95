/*
 * Binds a footer view by checking, in a fixed order, that six child views exist, then wraps the
 * root ConstraintLayout. The found children are not kept, so b() only ever hands back the root.
 */
package com.belretec.messenger.support;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

public final class FooterBinding implements yk1 {
    public final int variant;
    public final ConstraintLayout rootView;

    public FooterBinding(ConstraintLayout constraintLayout, int i) {
        this.variant = i;
        this.rootView = constraintLayout;
    }

    @Override
    public final View b() {
        // Every branch returns rootView, so variant has no effect on the result.
        switch (this.variant) {
            case 0:
                return this.rootView;
            case 1:
                return this.rootView;
            default:
                return this.rootView;
        }
    }

    public static FooterBinding bind(View view) {
        // i always holds the ID being checked, so the exception below names the first one for
        // which KI1.b gives null.
        int i = R.id.imageViewFooterLogo;
        if (((ImageView) KI1.b(view, R.id.imageViewFooterLogo)) != null) {
            i = R.id.spaceBottom;
            if (((Space) KI1.b(view, R.id.spaceBottom)) != null) {
                i = R.id.spaceLeft;
                if (((Space) KI1.b(view, R.id.spaceLeft)) != null) {
                    i = R.id.spaceRight;
                    if (((Space) KI1.b(view, R.id.spaceRight)) != null) {
                        i = R.id.spaceTop;
                        if (((Space) KI1.b(view, R.id.spaceTop)) != null) {
                            i = R.id.textViewFooter;
                            if (((TextView) KI1.b(view, R.id.textViewFooter)) != null) {
                                // bind always uses variant 0, and the cast throws
                                // ClassCastException if view is not a ConstraintLayout.
                                return new FooterBinding((ConstraintLayout) view, 0);
                            }
                        }
                    }
                }
            }
        }
        // Example: if spaceLeft is absent, i is R.id.spaceLeft and the message ends with that
        // resource's full name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
