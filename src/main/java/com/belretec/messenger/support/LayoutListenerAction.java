/*
 * Bound function that, on each call, treats its receiver as an ArticleDetailsFragment, adds a
 * layout change listener to that fragment's content view and returns Wh1.a.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.belretec.messenger.support.Wh1;
import com.belretec.messenger.support.hW;

public final class LayoutListenerAction extends BoundFunctionReference implements hW {
    @Override
    public final Object invoke() {
        ArticleDetailsFragment fragment = (ArticleDetailsFragment) this.receiver;
        ImageLoaderFactory companion = ArticleDetailsFragment.Companion;
        View view = fragment.getBinding().contentView;
        // Every invocation adds another listener, and none are removed here.
        view.addOnLayoutChangeListener(new LayoutChangeAction(5, view));
        return Wh1.a;
    }

    public LayoutListenerAction(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
