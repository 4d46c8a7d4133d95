/*
 * Function object of arity one that turns a View into its DixaBoardItemBinding through the static
 * DixaBoardItemBinding.bind. The shared BINDING_FACTORY carries the owner, name and signature of
 * the bind method.
 */
package com.belretec.messenger.support;

import android.view.View;

public final class DixaBoardItemBindingFactory extends FunctionReferenceBase implements SingleArgFunction {
    public static final DixaBoardItemBindingFactory BINDING_FACTORY = new DixaBoardItemBindingFactory(1, DixaBoardItemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/ui/databinding/DixaBoardItemBinding;", 0);

    @Override
    public final Object invoke(Object p0) {
        View view = (View) p0;
        // Rejects a null view under the parameter name p0 before binding; a non-View argument
        // fails earlier, at the cast.
        NullChecks.checkParameter(view, "p0");
        return DixaBoardItemBinding.bind(view);
    }

    public DixaBoardItemBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
