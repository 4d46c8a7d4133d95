/*
 * Fragment whose view is built in two layers: a shared base layout with a FrameLayout root, and
 * the subclass's layout resource inflated inside it. findBaseChild works only once the view
 * exists, because requireView throws before onCreateView has returned a view.
 */
package com.belretec.messenger.support;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.NoSuchElementException;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment2 extends BottomSheetBase implements MessageFragment {
    public final int layoutResId;

    public BaseFragment2(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public final View findBaseChild() {
        View container = requireView().findViewById(R.id.baseFragmentContainer);
        Intrinsics.checkNotNullExpressionValue(container, "requireView()\n        .f…id.baseFragmentContainer)");
        // First child of the base container
        ChildIterator children = new ChildIterator(8, (ViewGroup) container);
        // An empty container is an error, not a null result.
        if (!children.hasNext()) {
            throw new NoSuchElementException("Sequence is empty.");
        }
        return children.next();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing viewGroup with attachToRoot false applies its layout params without attaching
        // the view.
        View inflate = layoutInflater.inflate(R.layout.dixa_base_fragment_layout, viewGroup, false);
        if (inflate == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout frameLayout = (FrameLayout) inflate;
        // attachToRoot true adds the subclass layout as a child of the frame.
        layoutInflater.inflate(this.layoutResId, frameLayout, true);
        return frameLayout;
    }
}
