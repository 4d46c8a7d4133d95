/*
 * Routes text-change callbacks from many unrelated screens through one TextWatcher, where the
 * integer kind picks the screen's handling and target is cast to that screen's type. onTextChanged
 * serves only kinds 5, 11 and 14, pushing live text to a search handler, a SearchView or a
 * data-binding search query. afterTextChanged serves the other kinds, updating icons, enabled
 * buttons and view-model state, and any kind outside 0 to 14 is handled as the chat attachment
 * input. beforeTextChanged does no work, and a target whose type does not match its kind fails its
 * cast.
 */
package com.belretec.messenger.support;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.contentwall.search.ContentWallSearchViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.innovationclub.ideas.InnovationClubNewIdeaViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.search.SearchPartnerViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamefilter.mainfilter.GameFilterViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.newname.AddNameViewModel;

// One watcher for several screens; `kind` selects the behaviour and `target` is the owner.
public final class MultiTextWatcher implements TextWatcher {
    /**
     * Selects the branch in both onTextChanged and afterTextChanged and is fixed at construction.
     */
    public final int kind;
    /**
     * The object that the chosen branch casts and acts on, so its runtime type must match kind.
     */
    public final Object target;

    public MultiTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
        int kind = this.kind;
    }

    @Override
    public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        switch (kind) {
            // Kind 5 forwards the text of every change to the handler, and its afterTextChanged
            // branch does nothing.
            case 5:
                ((SearchTextHandler) target).onSearchTextChanged(s);
                return;
            // Kind 11 copies the text of A into K0 and takes emptiness from it, so the visibility
            // logic below sees the latest text.
            case 11: {
                SearchView view = (SearchView) target;
                boolean empty = TextUtils.isEmpty(view.K0 = view.A.getText());
                view.x(!empty);
                boolean showHint = view.J0;
                int visibility = 8;
                // M is hidden and l0 shown (0) only when J0 is set, C0 is not and the text is
                // empty; in every other case l0 gets 8, which is View.GONE.
                if (showHint && !view.C0 && empty) {
                    view.M.setVisibility(8);
                    visibility = 0;
                }
                view.l0.setVisibility(visibility);
                view.t();
                view.w();
                s.toString();
                return;
            }
            case 14: {
                TextChangeAction action = (TextChangeAction) target;
                // A null action is skipped; action.kind 2 goes to the game filter binding and any
                // other value goes to the search partner binding.
                if (action != null) {
                    switch (action.kind) {
                        case 2: {
                            GameFilterBindingImpl binding = (GameFilterBindingImpl) action.target;
                            // The query is read back from the binding's searchInput instead of
                            // from s, and it is dropped while either the view model or its
                            // searchQuery is null.
                            String query = ((TextView) binding.searchInput).getText().toString();
                            GameFilterViewModel viewModel = binding.viewModel;
                            if (viewModel != null) {
                                androidx.lifecycle.c searchQuery = viewModel.searchQuery;
                                if (searchQuery != null) {
                                    searchQuery.c(query);
                                }
                            }
                            break;
                        }
                        default: {
                            SearchPartnerBindingImpl binding = (SearchPartnerBindingImpl) action.target;
                            String query = ((TextView) binding.searchInput).getText().toString();
                            SearchPartnerViewModel viewModel = binding.viewModel;
                            if (viewModel != null) {
                                androidx.lifecycle.c searchQuery = viewModel.searchQuery;
                                if (searchQuery != null) {
                                    searchQuery.c(query);
                                }
                            }
                            break;
                        }
                    }
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // Resource id of the small search icon, used by kinds 0 and 4 for the empty-text state.
        final int drawable = R.drawable.ic_search_small;
        switch (kind) {
            case 0: {
                AddNameFragment fragment = (AddNameFragment) target;
                AddNameBinding binding = fragment.getBinding();
                // Holds a drawable id: the close icon when there is text or editable is null, and
                // the search icon only for an existing empty editable.
                final int visibility = editable == null || editable.length() != 0 ? R.drawable.ic_close_small : drawable;
                ((ImageView) binding.dixaToolbarActionIcon).setImageResource(visibility);
                AddNameBinding submitBinding = fragment.getBinding();
                String text = editable != null ? editable.toString() : null;
                // Null text counts as empty, so the submit button is enabled only when at least
                // one character is present.
                final boolean enabled = (text == null ? "" : text).length() > 0;
                ((Button) submitBinding.dixaToolbarSubmitButton).setEnabled(enabled);
                AddNameViewModel viewModel = fragment.getViewModel();
                String query = editable != null ? editable.toString() : null;
                // Names are searched again on every change, with null mapped to "".
                viewModel.searchNames(query == null ? "" : query);
                String current = editable != null ? editable.toString() : null;
                // When the field is cleared, the suggestion list and the empty text are hidden (8
                // is View.GONE). If the adapter is a NameListAdapter, its list is also replaced by
                // EmptyItemList, so the old names are not kept in it.
                if ((current != null ? current : "").length() == 0) {
                    ((RecyclerView) fragment.getBinding().suggestionsLayout).setVisibility(8);
                    ((TextView) fragment.getBinding().emptyText).setVisibility(8);
                    final RecyclerView.Adapter<?> adapter = ((RecyclerView) fragment.getBinding().suggestionsLayout).getAdapter();
                    BaseListAdapter adapter2 = null;
                    if (adapter instanceof NameListAdapter) {
                        adapter2 = (NameListAdapter) adapter;
                    }
                    if (adapter2 != null) {
                        adapter2.submitList(EmptyItemList.INSTANCE);
                    }
                }
                return;
            }
            case 1:
                // Null text is ignored; otherwise the fragment receives the holder's current
                // adapter position together with its itemKey and the new name.
                if (editable != null) {
                    ChildViewHolder holder = (ChildViewHolder) target;
                    ContentWallFragment fragment = holder.fragment;
                    int adapterPosition = holder.getAdapterPosition();
                    String name = editable.toString();
                    fragment.onChildNameChanged(adapterPosition, holder.itemKey, name);
                }
                return;
            case 2: {
                SuffixDelegate delegate = (SuffixDelegate) target;
                // A suffix that is already present is never overwritten; only a layout without
                // suffix text gets the computed one.
                if (delegate.suffixLayout.getSuffixText() == null) {
                    delegate.setSuffix(SuffixDelegate.computeSuffix(delegate));
                }
                return;
            }
            case 3: {
                ContentWallFragment fragment = (ContentWallFragment) target;
                // The search view model's query mirrors the field and stays null when editable is
                // null.
                if (editable == null) {
                    fragment.getSearchViewModel().query = null;
                } else {
                    fragment.getSearchViewModel().query = editable.toString();
                }
                return;
            }
            case 4: {
                ContentWallSearchFragment fragment = (ContentWallSearchFragment) target;
                // Changes that arrive before the fragment is initialized are ignored.
                if (fragment.initialized) {
                    final FragmentContentwallSearchBinding binding2 = fragment.binding;
                    String text = editable != null ? editable.toString() : null;
                    // An id of 0 removes the left drawable, so the search icon shows only while
                    // the field is empty.
                    int visibility2 = (text == null ? "" : text).length() != 0 ? 0 : drawable;
                    ((EditText) binding2.searchInput).setCompoundDrawablesWithIntrinsicBounds(visibility2, 0, 0, 0);
                    String query = editable != null ? editable.toString() : null;
                    // Text that TextTrimmer.trim reduces to length 0 counts as empty. That case
                    // cancels any running search job, posts false to searchState, sets the
                    // recent-searches title and launches RecentSearchesLoader in the view model's
                    // scope.
                    if (TextTrimmer.trim(query != null ? query : "").toString().length() == 0) {
                        ContentWallSearchViewModel viewModel = fragment.getViewModel();
                        CancelableJob searchJob = viewModel.searchJob;
                        if (searchJob != null) {
                            searchJob.cancel(null);
                        }
                        viewModel.searchState.post(new ValueEvent(Boolean.FALSE));
                        final FragmentContentwallSearchBinding binding3 = fragment.binding;
                        String title = fragment.getString(R.string.norrifen_app_contentwall_search_recent);
                        ((TextView) binding3.recentTitle).setText(title);
                        ContentWallSearchViewModel recentViewModel = fragment.getViewModel();
                        CoroutineStarter.launch(ScopeProvider.scopeOf(recentViewModel), null, null,
                                new RecentSearchesLoader(recentViewModel, null), 3);
                    } else {
                        // This branch is reached only with a non-null editable, because null maps
                        // to "" above and so takes the empty branch.
                        fragment.getViewModel().search(String.valueOf(editable), false);
                    }
                }
                return;
            }
            case 5:
                return;
            case 6: {
                // The idea name is stored before updateValidity runs, so the check sees the new
                // text.
                InnovationClubNewIdeaViewModel viewModel = ((InnovationClubFragment) target).getViewModel();
                viewModel.ideaName = String.valueOf(editable);
                viewModel.updateValidity();
                return;
            }
            case 7: {
                LilEditText editText = (LilEditText) target;
                // While enable is false, edits neither clear the error nor reach the listener;
                // otherwise the error is hidden first and then the listener, when set, receives
                // the text.
                if (editText.enable) {
                    editText.hideError();
                    final LambdaBase textChangeListener = editText.textChangeListener;
                    if (textChangeListener != null) {
                        ((SingleArgFunction) textChangeListener).invoke(String.valueOf(editable));
                    }
                }
                return;
            }
            case 8:
                ((AddressEditFragment) target).updateRegisterButton();
                return;
            case 9:
                ((PickAreaFragment) target).getViewModel().setSearchQuery(String.valueOf(editable));
                return;
            case 10: {
                ReportBBProfileFragment fragment = (ReportBBProfileFragment) target;
                final TpInfoBinding binding3 = fragment.binding;
                boolean enabled = true;
                // The submit button is disabled only when the text is empty and the checked radio
                // button is otherReasonButton. For example, empty text with any other reason
                // checked leaves it enabled, as does any non-empty text.
                if (editable == null || editable.length() == 0) {
                    final TpInfoBinding binding4 = fragment.binding;
                    final int checkedRadioButtonId = ((RadioGroup) binding4.reasonGroup).getCheckedRadioButtonId();
                    final TpInfoBinding binding5 = fragment.binding;
                    if (checkedRadioButtonId == ((RadioButton) binding5.otherReasonButton).getId()) {
                        enabled = false;
                    }
                }
                ((Button) binding3.submitButton).setEnabled(enabled);
                return;
            }
            case 11:
                return;
            case 12: {
                PhotoPickerFragment fragment = (PhotoPickerFragment) target;
                final BabyBuddyProfileViewModel viewModel2 = fragment.getScreenViewModel();
                String name = String.valueOf(editable);
                // The name goes into profileData before validateForm runs, so the form check
                // covers it.
                viewModel2.profileData.setName(name);
                fragment.getScreenViewModel().validateForm();
                return;
            }
            case 13: {
                TextInputLayout layout = (TextInputLayout) target;
                layout.t(!layout.t1, false);
                if (layout.l) {
                    layout.m(editable.length());
                }
                if (layout.H) {
                    layout.u(editable.length());
                }
                return;
            }
            // Kind 14 is handled in onTextChanged, so nothing runs here.
            case 14:
                break;
            default: {
                AttachmentBinding binding = (AttachmentBinding) target;
                // Once the message spans more than three lines, imageButtonExpandAndCollapseChat
                // is shown and the visibility checks below are skipped.
                if (binding.messageInput.getLineCount() > 3) {
                    final ImageView imageView = binding.imageButtonExpandAndCollapseChat;
                    ViewNotificationHelper.show(imageView);
                    break;
                }
                final View view = binding.viewHasFocusDivider;
                // With three lines or fewer, setInvisibleOrGone(..., false) runs when either the
                // focus divider or the toolbar motion layout is visible (0); when both are hidden,
                // the button is left as it is.
                if (view.getVisibility() != 0) {
                    final View motionLayout = (MotionLayout) binding.includeDixaToolbar.motionLayoutToolbar;
                    if (motionLayout.getVisibility() != 0) {
                        break;
                    }
                }
                final ImageView imageView2 = binding.imageButtonExpandAndCollapseChat;
                ViewNotificationHelper.setInvisibleOrGone(imageView2, false);
                break;
            }
        }
    }
}
