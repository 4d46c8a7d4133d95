package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

/**
 * Written: the name under which the generated fragment bases build Hilt's fragment context wrapper
 * (ViewComponentManager.FragmentContextWrapper, whose constructors are not public). It wraps the
 * wrapper that FragmentComponentManager.createContextWrapper makes, so a view inflated through it
 * finds its fragment, and its chain of base contexts still ends at the activity.
 */
public final class a extends ContextWrapper {
    public a(Context base, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(base, fragment));
    }

    public a(LayoutInflater inflater, Fragment fragment) {
        super(FragmentComponentManager.createContextWrapper(inflater, fragment));
    }
}
