/*
 * Handles list emissions for a content-wall search screen, chosen by kind: kind 0 receives
 * submitted search results, and any other kind receives the list shown in the search list. Both
 * branches reread the fragment's view binding before each use and throw an uninitialized-property
 * error if it is null, so they must run only while the fragment's view exists. Kind 0 hides the
 * keyboard, stores a non-empty query in the saved history, shows the results and hides the header
 * and search list, and shows a no-results header when nothing matched. The other branch swaps the
 * lists back and feeds the search adapter. Both return Unit.
 */
package com.belretec.messenger.support;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class SearchResultsHandler implements Transformer {
    public final int kind;
    public final ContentWallSearchFragment fragment;

    public SearchResultsHandler(ContentWallSearchFragment contentWallSearchFragment, int i) {
        this.kind = i;
        this.fragment = contentWallSearchFragment;
    }

    @Override
    public final Object transform(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0: {
                List list = (List) value;
                ContentWallSearchFragment contentWallSearchFragment = this.fragment;
                Context context = contentWallSearchFragment.getContext();
                FragmentBinding fragmentBinding = contentWallSearchFragment.binding;
                if (fragmentBinding == null) {
                    // A null binding throws here and abandons the rest of the update, including
                    // steps already planned further down.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View root = (ConstraintLayout) fragmentBinding.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // A detached fragment has no context, in which case the keyboard step is skipped
                // instead of failing.
                Object systemService = context != null ? context.getSystemService("input_method") : null;
                InputMethodManager inputMethodManager = systemService instanceof InputMethodManager ? (InputMethodManager) systemService : null;
                if (inputMethodManager != null) {
                    // Flag 0 hides the keyboard unconditionally for the window that owns the root
                    // view.
                    inputMethodManager.hideSoftInputFromWindow(root.getWindowToken(), 0);
                }
                FragmentBinding fragmentBinding2 = contentWallSearchFragment.binding;
                if (fragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = ((EditText) fragmentBinding2.searchInput).getText();
                String query = text != null ? text.toString() : null;
                // A missing Editable is treated as an empty query, which skips the tracking and
                // history save below.
                if (query == null) {
                    query = "";
                }
                // Only non-empty queries are tracked and stored, and the tracking event is sent
                // before the history write.
                if (query.length() > 0) {
                    contentWallSearchFragment.searchResults.getClass();
                    EventTracker.trackEvent("cw_search_bar_did_enter_keyword", "af3w23", null);
                    GsonSerializer gsonSerializer = new GsonSerializer();
                    // newest query first, on top of the last ten stored entries
                    ArrayList history = CollectionUtils2.toMutableList((Collection) ListUtils.take(10, PromoHistoryStore.getSubscriptionPromoHistory()));
                    // Duplicates are not removed, and at most eleven entries are saved. With
                    // stored [q1..q10] and new query q the saved list is [q, q1..q10]; the next
                    // query q2 gives [q2, q, q1..q9].
                    history.add(0, query);
                    // The list is serialized to JSON and written under the preference key
                    // SUBSCRIPTION_PROMO_HISTORY.
                    String json = gsonSerializer.toJson(CollectionUtils2.toList(history));
                    Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
                    AppHelper.putPref(json, "SUBSCRIPTION_PROMO_HISTORY");
                }
                FragmentBinding fragmentBinding3 = contentWallSearchFragment.binding;
                if (fragmentBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) fragmentBinding3.resultsList).getAdapter();
                // If the results list holds some other adapter, or none, the submission is skipped
                // without error.
                ContentWallAdapter contentWallAdapter3 = adapter instanceof ContentWallAdapter ? (ContentWallAdapter) adapter : null;
                if (contentWallAdapter3 != null) {
                    contentWallAdapter3.submitList(list);
                }
                // Visibility 0 is VISIBLE and 8 is GONE: the results are shown while the header
                // and the search list are hidden.
                FragmentBinding fragmentBinding4 = contentWallSearchFragment.binding;
                if (fragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) fragmentBinding4.resultsList).setVisibility(0);
                FragmentBinding fragmentBinding5 = contentWallSearchFragment.binding;
                if (fragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) fragmentBinding5.searchHeader).setVisibility(8);
                FragmentBinding fragmentBinding6 = contentWallSearchFragment.binding;
                if (fragmentBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((RecyclerView) fragmentBinding6.searchList).setVisibility(8);
                // The adapter has already received the raw list; null is mapped to empty only for
                // this check, so a null result also counts as no results.
                if (list == null) {
                    list = EmptyList.INSTANCE;
                }
                if (list.isEmpty()) {
                    FragmentBinding fragmentBinding7 = contentWallSearchFragment.binding;
                    if (fragmentBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    CharSequence text2 = ((EditText) fragmentBinding7.searchInput).getText();
                    Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                    // The no-results header appears only when the results are empty and the input
                    // still holds text; with an empty input the header stays hidden.
                    if (text2.length() > 0) {
                        FragmentBinding fragmentBinding8 = contentWallSearchFragment.binding;
                        if (fragmentBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) fragmentBinding8.searchHeader).setVisibility(0);
                        FragmentBinding fragmentBinding9 = contentWallSearchFragment.binding;
                        if (fragmentBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The header is reused as a no-results message, and the other branch never
                        // resets its text.
                        String noResults = contentWallSearchFragment.getString(R.string.norrifen_app_contentwall_search_no_results);
                        ((TextView) fragmentBinding9.searchHeader).setText(noResults);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) value;
                ContentWallSearchFragment contentWallSearchFragment = this.fragment;
                FragmentBinding fragmentBinding = contentWallSearchFragment.binding;
                if (fragmentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View recyclerView = (RecyclerView) fragmentBinding.resultsList;
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rvResults");
                // Typing state: the results are hidden and the search list is shown.
                recyclerView.setVisibility(8);
                FragmentBinding fragmentBinding2 = contentWallSearchFragment.binding;
                if (fragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View textView = (TextView) fragmentBinding2.searchHeader;
                Intrinsics.checkNotNullExpressionValue(textView, "tvSearchHeader");
                FragmentBinding fragmentBinding3 = contentWallSearchFragment.binding;
                if (fragmentBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Editable text = ((EditText) fragmentBinding3.searchInput).getText();
                String query = text != null ? text.toString() : null;
                // The header shows only when the input is empty and the list has items. For
                // example, empty input with three items shows it, while any typed text or an empty
                // list hides it.
                textView.setVisibility(((query == null || query.length() == 0) && !((Collection) list).isEmpty()) ? 0 : 8);
                FragmentBinding fragmentBinding4 = contentWallSearchFragment.binding;
                if (fragmentBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                View recyclerView2 = (RecyclerView) fragmentBinding4.searchList;
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "rvSearch");
                recyclerView2.setVisibility(0);
                FragmentBinding fragmentBinding5 = contentWallSearchFragment.binding;
                if (fragmentBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                RecyclerView.Adapter adapter = ((RecyclerView) fragmentBinding5.searchList).getAdapter();
                // As in the results branch, a search list with a different adapter is left
                // unchanged.
                SearchResultsAdapter searchResultsAdapter = adapter instanceof SearchResultsAdapter ? (SearchResultsAdapter) adapter : null;
                if (searchResultsAdapter != null) {
                    searchResultsAdapter.submitList(list);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
