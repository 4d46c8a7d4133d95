/*
 * Function object that turns a View into its view binding by calling the binding's static bind
 * method. BINDER is the shared instance, and its constructor arguments name that method and its
 * signature.
 */
package com.belretec.messenger.support;

import android.view.View;

public final class SystemMessageBinder extends MethodReferenceBase implements UnaryFunction {
    public static final SystemMessageBinder BINDER = new SystemMessageBinder(1, DixaItemMessageReceivedSystemBinding.class, "bind", "bind(Landroid/view/View;)Lcom/belretec/messenger/chat/databinding/DixaItemMessageReceivedSystemBinding;", 0);

    public SystemMessageBinder(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-View argument fails with ClassCastException before the null check is reached.
        View p0 = (View) obj;
        NullChecks.checkParameter(p0, "");
        return DixaItemMessageReceivedSystemBinding.bind(p0);
    }
}
