/*
 * Reacts to one-shot events for the matches screen on behalf of its fragment. The kind fixed at
 * construction picks a branch, and onChanged unwraps the OneShot with take(), acting only on a
 * non-null payload. The branches remove names from the girl, boy and unisex lists, apply partner
 * names, open name-detail and confirmation dialogs, show errors, and forward loading state and
 * navigation requests to the shared view model. Branches that read the fragment's adapters or
 * binding throw an uninitialized-property exception if an event arrives before the fragment has
 * set them.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameData;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GamePartner;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.MatchesDataResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameSectionResponse;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the matches screen; {@code kind} selects which event it handles.
 */
public final class MatchesObserver implements Observer2 {
    /**
     * Never changes after construction, so an instance always handles the same kind of event.
     * Values 0 to 8 have their own branch, and any other value uses the navigation branch.
     */
    public final int kind;
    /**
     * Fragment that every branch reads from or updates.
     */
    public final MatchesFragment owner;

    public MatchesObserver(MatchesFragment matchesFragment, int i) {
        this.kind = i;
        this.owner = matchesFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        switch (i) {
            // Payload is an adapter position in femaleAdapter. The item at that position is
            // removed, and once the adapter reports no items the girls section is hidden and
            // checkEmptyState is run with the fragment's context.
            case 0:
                OneShot it = (OneShot) obj;
                MatchesFragment this$0 = this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Integer num = (Integer) it.take();
                if (num != null) {
                    int intValue = num.intValue();
                    MatchesAdapter matchesAdapter = this$0.femaleAdapter;
                    // Throws instead of continuing when the fragment has not yet assigned
                    // femaleAdapter, which applies to each adapter read below as well.
                    if (matchesAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("femaleAdapter");
                        throw null;
                    }
                    matchesAdapter.removeItem(intValue);
                    ListAdapterBase listAdapterBase = this$0.femaleAdapter;
                    if (listAdapterBase == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("femaleAdapter");
                        throw null;
                    }
                    if (listAdapterBase.getItemCount() == 0) {
                        this$0.getViewModel().girlsVisible.setValue(Boolean.FALSE);
                        this$0.getViewModel().checkEmptyState(this$0.requireContext());
                    }
                    return;
                }
                return;
            // Same as kind 0, but for maleAdapter and boysVisible.
            case 1:
                OneShot it2 = (OneShot) obj;
                MatchesFragment this$02 = this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Integer num2 = (Integer) it2.take();
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    MatchesAdapter matchesAdapter2 = this$02.maleAdapter;
                    if (matchesAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("maleAdapter");
                        throw null;
                    }
                    matchesAdapter2.removeItem(intValue2);
                    ListAdapterBase listAdapterBase2 = this$02.maleAdapter;
                    if (listAdapterBase2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("maleAdapter");
                        throw null;
                    }
                    if (listAdapterBase2.getItemCount() == 0) {
                        this$02.getViewModel().boysVisible.setValue(Boolean.FALSE);
                        this$02.getViewModel().checkEmptyState(this$02.requireContext());
                    }
                    return;
                }
                return;
            // Same as kind 0, but for unisexAdapter and mixedVisible.
            case 2:
                OneShot it3 = (OneShot) obj;
                MatchesFragment this$03 = this.owner;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Integer num3 = (Integer) it3.take();
                if (num3 != null) {
                    int intValue3 = num3.intValue();
                    MatchesAdapter matchesAdapter3 = this$03.unisexAdapter;
                    if (matchesAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unisexAdapter");
                        throw null;
                    }
                    matchesAdapter3.removeItem(intValue3);
                    ListAdapterBase listAdapterBase3 = this$03.unisexAdapter;
                    if (listAdapterBase3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unisexAdapter");
                        throw null;
                    }
                    if (listAdapterBase3.getItemCount() == 0) {
                        this$03.getViewModel().mixedVisible.setValue(Boolean.FALSE);
                        this$03.getViewModel().checkEmptyState(this$03.requireContext());
                    }
                    return;
                }
                return;
            // Payload is a GameResponse. The partner's first name is read through data, partner
            // and firstname, and a null anywhere along that chain yields an empty string, so
            // applyPartnerName never receives null.
            case 3:
                OneShot it4 = (OneShot) obj;
                MatchesFragment this$04 = this.owner;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                GameResponse gameResponse = (GameResponse) it4.take();
                if (gameResponse != null) {
                    GameData data = gameResponse.getData();
                    GamePartner gamePartner;
                    String firstname;
                    String str = "";
                    if (!(data == null || (gamePartner = data.getPartner()) == null || (firstname = gamePartner.getFirstname()) == null)) {
                        str = firstname;
                    }
                    this$04.applyPartnerName(str);
                    return;
                }
                return;
            // Payload is a GameNameResponse, shown in the name-details dialog built with the
            // fragment's context.
            case 4:
                OneShot it5 = (OneShot) obj;
                BaseFragment2 this$05 = this.owner;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                GameNameResponse gameNameResponse = (GameNameResponse) it5.take();
                if (gameNameResponse != null) {
                    GameNameDetailsDialogKt.showGameNameDetails(this$05.requireContext(), gameNameResponse);
                    return;
                }
                return;
            // Payload bundles the game response with the list of matches. Missing game data
            // selects the not-connected state; otherwise the partner name is applied and the
            // matches are loaded or the empty state is shown.
            case 5:
                OneShot it6 = (OneShot) obj;
                MatchesFragment this$06 = this.owner;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                MatchesDataResponse matchesDataResponse = (MatchesDataResponse) it6.take();
                if (matchesDataResponse != null) {
                    GameResponse gameResponse2 = matchesDataResponse.getGameResponse();
                    ArrayList<NameSectionResponse> matches = matchesDataResponse.getMatches();
                    // Without game data the screen shows the connect filter text, the
                    // not-connected message and the invitation animation. It hides content, sets
                    // isFirstLoad, and sends a false loading event through the shared view model
                    // before returning.
                    if (gameResponse2.getData() == null) {
                        this$06.unusedFlag = false;
                        MatchesViewModel viewModel4 = this$06.getViewModel();
                        Context context = this$06.requireContext();
                        viewModel4.isLoading.setValue(Boolean.FALSE);
                        viewModel4.changeFilterText.setValue(context.getResources().getString(R.string.connect));
                        viewModel4.noMatchesText.setValue(context.getResources().getString(R.string.you_have_not_connected_yet));
                        viewModel4.emptyAnimation.setValue("name_finder_invitation_animation.json");
                        viewModel4.isFirstLoad = true;
                        viewModel4.contentVisible.setValue(Boolean.FALSE);
                        this$06.getSharedViewModel().loadingEvent.setValue(new OneShot(Boolean.FALSE));
                        this$06.getViewModel().isRefreshing.setValue(Boolean.TRUE);
                        return;
                    }
                    // The partner name falls back to an empty string when the partner or its first
                    // name is null, as in kind 3.
                    GamePartner partner = gameResponse2.getData().getPartner();
                    String firstname2;
                    String str2 = "";
                    if (!(partner == null || (firstname2 = partner.getFirstname()) == null)) {
                        str2 = firstname2;
                    }
                    this$06.unusedFlag = true;
                    // All three adapters receive the name, so all three must already be set. A
                    // missing one throws before errorMessage or showError is written.
                    MatchesAdapter matchesAdapter4 = this$06.maleAdapter;
                    if (matchesAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("maleAdapter");
                        throw null;
                    }
                    matchesAdapter4.partnerName = str2;
                    MatchesAdapter matchesAdapter5 = this$06.femaleAdapter;
                    if (matchesAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("femaleAdapter");
                        throw null;
                    }
                    matchesAdapter5.partnerName = str2;
                    MatchesAdapter matchesAdapter6 = this$06.unisexAdapter;
                    if (matchesAdapter6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("unisexAdapter");
                        throw null;
                    }
                    matchesAdapter6.partnerName = str2;
                    this$06.getViewModel().errorMessage.setValue(str2);
                    // The name is wrapped in spaces around the localized "with" string. For
                    // example, if that string reads "with" and the partner is Alex, the text is "
                    // with Alex ".
                    this$06.getViewModel().showError.setValue(" " + this$06.requireContext().getResources().getString(R.string.with) + " " + str2 + " ");
                    // A null or empty list shows the empty state instead of calling
                    // onMatchesLoaded, and isLoading is raised only when there are matches to pass
                    // on.
                    if (matches != null && !matches.isEmpty()) {
                        this$06.getViewModel().isLoading.setValue(Boolean.TRUE);
                        this$06.getViewModel().onMatchesLoaded(matches);
                    } else {
                        this$06.getViewModel().showEmptyState(this$06.requireContext());
                    }
                    this$06.getViewModel().isRefreshing.setValue(Boolean.TRUE);
                    return;
                }
                return;
            // Payload is a loading flag. The refresh indicator is stopped only when the
            // SwipeRefreshLayout's field c is set, and the flag is then wrapped in a fresh OneShot
            // for the shared view model's loadingEvent.
            case 6:
                OneShot it7 = (OneShot) obj;
                MatchesFragment this$07 = this.owner;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Boolean it8 = (Boolean) it7.take();
                if (it8 != null) {
                    MatchesFragmentBinding matchesFragmentBinding = this$07.binding;
                    // A null binding throws. Otherwise the flag is forwarded whether it is true or
                    // false.
                    if (matchesFragmentBinding != null) {
                        SwipeRefreshLayout swipeRefreshLayout = matchesFragmentBinding.refreshLayout;
                        if (swipeRefreshLayout != null && swipeRefreshLayout.c) {
                            swipeRefreshLayout.setRefreshing(false);
                        }
                        this$07.getSharedViewModel().loadingEvent.setValue(new OneShot(it8));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // Payload is an ErrorMessage whose title and message go to SnackbarHelper.showMessage
            // with type ERROR, using the host activity and the binding's rootLayout.
            case 7:
                OneShot it9 = (OneShot) obj;
                MatchesFragment this$08 = this.owner;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                ErrorMessage errorMessage = (ErrorMessage) it9.take();
                if (errorMessage != null) {
                    HostActivity hostActivity = this$08.requireActivity();
                    MatchesFragmentBinding matchesFragmentBinding2 = this$08.binding;
                    if (matchesFragmentBinding2 != null) {
                        LinearLayout linearLayout = matchesFragmentBinding2.rootLayout;
                        Intrinsics.checkNotNullExpressionValue(linearLayout, "rootView");
                        SnackbarHelper.showMessage(hostActivity, linearLayout, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // Payload is a gender code: "f", "m" and "mf" pick the girl, boy or unisex
            // confirmation text, and any other code gets an empty message. The dialog gets yes and
            // close labels, a DialogCallback, and a FragmentCallback that carries the same gender
            // code.
            case 8:
                OneShot it10 = (OneShot) obj;
                BaseFragment2 this$09 = this.owner;
                Intrinsics.checkNotNullParameter(this$09, "this$0");
                String gender = (String) it10.take();
                // The null check has to come before the switch, because a Java switch on a null
                // String throws NullPointerException.
                if (gender != null) {
                    String message;
                    switch (gender) {
                        case "f":
                            message = this$09.requireContext().getResources().getString(R.string.do_you_really_want_to_all_girl_names);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            break;
                        case "m":
                            message = this$09.requireContext().getResources().getString(R.string.do_you_really_want_to_all_boy_names);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            break;
                        case "mf":
                            message = this$09.requireContext().getResources().getString(R.string.do_you_really_want_to_all_unisex_names);
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                            break;
                        default:
                            message = "";
                            break;
                    }
                    Context context2 = this$09.requireContext();
                    String yes = this$09.requireContext().getResources().getString(R.string.yes);
                    Intrinsics.checkNotNullExpressionValue(yes, "getString(...)");
                    GameNameDetailsDialogKt.showConfirmDialog(context2, message, yes, this$09.requireContext().getResources().getString(R.string.close), new DialogCallback(0), new FragmentCallback(this$09, 6, gender), null, null);
                    return;
                }
                return;
            // Payload is an integer choice: 0 sends navigation event 2, 1 sends navigation event
            // 4, and any other value sends nothing.
            default:
                OneShot it11 = (OneShot) obj;
                BaseFragment this$010 = this.owner;
                Intrinsics.checkNotNullParameter(this$010, "this$0");
                Integer num4 = (Integer) it11.take();
                if (num4 != null) {
                    int intValue4 = num4.intValue();
                    if (intValue4 != 0) {
                        if (intValue4 == 1) {
                            this$010.getSharedViewModel().navigationEvent.setValue(new OneShot(4));
                        }
                    } else {
                        this$010.getSharedViewModel().navigationEvent.setValue(new OneShot(2));
                    }
                }
                return;
        }
    }
}
