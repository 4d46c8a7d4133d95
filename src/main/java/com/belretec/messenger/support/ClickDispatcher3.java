/*
 * One click listener class serving several screens: the constructor stores a row position, a type
 * code and a target object, and onClick switches on the type to cast the target and act on that
 * position. Types 0 to 4 drive a list adapter's item callback, a child date form, a feedback
 * comment action, an integer callback and a multi-type adapter's click callback; every other type
 * marks the position as selected in a SelectableAdapter. The target's class must match the cast of
 * the chosen branch, or onClick throws ClassCastException.
 */
package com.belretec.messenger.support;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.Child;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.innovtionclub.FeedbackComment;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.onboarding.CwOnboardingViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.feedback.InnovationClubFeedbackViewModel;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ClickDispatcher3 implements View.OnClickListener
{
    /**
     * Adapter position, or child index for type 1, handed to whichever action the type selects.
     */
    public final int position;
    public final int type;
    /**
     * Target the chosen branch casts to; its runtime class must match that branch.
     */
    public final Object withCollen;

    public ClickDispatcher3(int position, int type, Object target) {
        this.type = type;
        this.withCollen = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Looks up the item at the stored position and passes it to the adapter's
                // onItemClick function.
                NameListAdapter adapter = (NameListAdapter) this.withCollen;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Object item = adapter.getItem(this.position);
                Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
                adapter.onItemClick.invoke(item);
                return;
            }
            case 1: {
                KidDobOnboardingFragment fragment = (KidDobOnboardingFragment) this.withCollen;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // An empty date field shows the no-date error and leaves the children list
                // untouched.
                if (((LilEditText) fragment.getBinding().dateInput).getText().length() == 0) {
                    ChildEditBinding binding = fragment.getBinding();
                    String message = fragment.getString(R.string.no_date_available);
                    ((LilEditText) binding.dateInput).showError(message);
                } else {
                    LazyValue viewModelLazy = fragment.viewModelLazy;
                    ArrayList children = ((CwOnboardingViewModel) viewModelLazy.getValue()).children;
                    int index = this.position;
                    // Replaces the child at the stored index: removing and adding at the same
                    // index keeps the list order, the new Child takes the entered name and the
                    // fragment's selectedDate, and refreshChildren runs last. An index outside the
                    // list makes remove throw IndexOutOfBoundsException.
                    children.remove(index);
                    ((CwOnboardingViewModel) viewModelLazy.getValue()).children
                            .add(index, new Child(String.valueOf(((TextInputEditText) fragment.getBinding().nameInput).getText()), fragment.selectedDate));
                    ((CwOnboardingViewModel) viewModelLazy.getValue()).refreshChildren();
                }
                return;
            }
            case 2: {
                InnovationClubFeedbackFragment fragment = (InnovationClubFeedbackFragment) this.withCollen;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                InnovationClubFeedbackViewModel model = fragment.getViewModel();
                ArrayList list = (ArrayList) model.comments.getValue();
                // Any null along the way (no list yet, an out-of-range position through getOrNull,
                // or a comment without an id) skips the action.
                if (list != null) {
                    FeedbackComment comment = (FeedbackComment) CollectionUtils.getOrNull(this.position, list);
                    if (comment != null) {
                        Integer id = comment.getId();
                        if (id != null) {
                            String commentId = id.toString();
                            if (commentId != null) {
                                // The comment action runs as a coroutine in the view model's scope
                                // with the id passed as a string.
                                CoroutineLauncher.launch(ViewModelScopes.of(model), null, null, new CommentActionBlock(model, commentId, null), 3);
                            }
                        }
                    }
                }
                return;
            }
            case 3: {
                IntCallbackOwner owner = (IntCallbackOwner) this.withCollen;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Integer value = this.position;
                // The position is passed boxed as an Integer.
                owner.callback.invoke(value);
                return;
            }
            case 4: {
                MultiTypeAdapter adapter = (MultiTypeAdapter) this.withCollen;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // The adapter's clickListener must be a ClickCallback; it receives the position.
                Integer value = this.position;
                ((ClickCallback) adapter.clickListener).invoke(value);
                return;
            }
            default: {
                SelectableAdapter adapter = (SelectableAdapter) this.withCollen;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                // Stores the new selection and redraws every row, so the previously selected row
                // updates too.
                adapter.selectedPosition = this.position;
                adapter.notifyDataSetChanged();
                return;
            }
        }
    }
}
