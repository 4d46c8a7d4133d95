/*
 * Saved-state provider with two modes. Kind 0 belongs to an activity and saves an empty bundle.
 * Kind 1 registers itself with a registry at construction and saves the class names held in its
 * set.
 */
package com.belretec.messenger.support;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import kotlin.jvm.internal.Intrinsics;

public final class StateBundleProvider implements StateProvider {
    public final int kind;
    public final Object owner;

    public StateBundleProvider(BaseActivity baseActivity) {
        this.kind = 0;
        this.owner = baseActivity;
    }

    public StateBundleProvider(StateRegistry registry) {
        this.kind = 1;
        Intrinsics.f(registry, "registry");
        this.owner = new LinkedHashSet();
        // Registration happens in the constructor, so each instance claims this key in the
        // registry it is given.
        registry.registerProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                ((BaseActivity) this.owner).getDelegate().getClass();
                return bundle;
            default:
                Bundle bundle2 = new Bundle();
                // The list copies the LinkedHashSet in insertion order, and an empty set saves an
                // empty list.
                bundle2.putStringArrayList("classes_to_restore", new ArrayList(((LinkedHashSet) this.owner)));
                return bundle2;
        }
    }
}
