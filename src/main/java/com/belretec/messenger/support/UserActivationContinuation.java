/*
 * Holds the suspended state of NameSignUserActivationVM.logAdShown. invokeSuspend saves the
 * resumed value in result, flags label and calls logAdShown again with 0 and this object, so the
 * method continues from where it suspended.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesign.useractivation.NameSignUserActivationVM;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UserActivationContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final NameSignUserActivationVM vm;

    public UserActivationContinuation(NameSignUserActivationVM nameSignUserActivationVM, ContinuationImpl completion) {
        super(completion);
        this.vm = nameSignUserActivationVM;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the suspended call is being resumed
        this.label |= Integer.MIN_VALUE;
        return this.vm.logAdShown(0, this);
    }
}
