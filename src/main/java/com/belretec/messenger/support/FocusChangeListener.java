/*
 * Focus listener shared by two screens, with kind choosing the behaviour. For kind 0 the target is
 * a LilEditText: the listener runs the field's validator with the focus flag and current text,
 * then adjusts the input layout's padding. For any other kind the target is a
 * KnowledgeBaseOverviewFragment, and gaining focus navigates to the help destination.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import kotlin.jvm.internal.Intrinsics;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    /**
     * kind must agree with the class of target, because each branch casts target without checking
     * it.
     */
    public FocusChangeListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                LilEditText this$0 = (LilEditText) this.target;
                int i = LilEditText.DEFAULT_FLAGS;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                TaskLambda validator = this$0.validator;
                // The validator is optional; with none set, only the padding changes.
                if (validator != null) {
                    validator.invoke(Boolean.valueOf(z), this$0.getText());
                }
                View view2 = this$0.textInputLayout;
                // an empty, unfocused field collapses its top padding
                if (z || this$0.getText().length() != 0) {
                    // A focused or non-empty field gets the top-margin dimension above and below.
                    // The else branch keeps only smallMargin at the bottom.
                    view2.setPadding(0, this$0.getResources().getDimensionPixelSize(R.dimen.lilEditTextTopMargin), 0, this$0.getResources().getDimensionPixelSize(R.dimen.lilEditTextTopMargin));
                    return;
                } else {
                    view2.setPadding(0, 0, 0, this$0.getResources().getDimensionPixelSize(R.dimen.smallMargin));
                    return;
                }
            default:
                KnowledgeBaseOverviewFragment this$02 = (KnowledgeBaseOverviewFragment) this.target;
                Descriptor[] descriptorArr = KnowledgeBaseOverviewFragment.propertyDescriptors;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Only gaining focus navigates; losing focus does nothing.
                if (z) {
                    this$02.getViewModel().navigationRouter.navigateTo(HelpDestination.INSTANCE);
                }
                return;
        }
    }
}
