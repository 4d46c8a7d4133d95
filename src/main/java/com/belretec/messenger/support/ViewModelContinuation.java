/*
 * Continuation for MomlifeRegistrationViewModel.findCountryByIso: on resume it saves the result,
 * sets the sign bit of label, and calls findCountryByIso again with a null first argument and
 * itself, so the call resumes from the saved label and key rather than starting over with new
 * input.
 */
package com.belretec.messenger.support;

import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.settings.momlife.registration.MomlifeRegistrationViewModel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ViewModelContinuation extends ContinuationImpl {
    public Object result;
    public final MomlifeRegistrationViewModel model;
    public String key;
    public int label;

    public ViewModelContinuation(MomlifeRegistrationViewModel momlifeRegistrationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.model = momlifeRegistrationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.model.findCountryByIso(null, this);
    }
}
