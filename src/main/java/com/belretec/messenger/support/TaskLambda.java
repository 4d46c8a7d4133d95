/*
 * Two-argument function whose kind field picks one of six unrelated bodies, and each body reads
 * the captured data object as a different type. Kind 0 updates prepend and append hints, kind 1
 * returns a captured Application, kind 2 adds an animated image view to a video screen, kind 3
 * checks one element of a flow emission's coroutine context, kind 4 opens a product details
 * dialog, and any other kind animates a search bar open or closed. Each body casts its arguments
 * and data, so a kind paired with data or arguments of the wrong type throws ClassCastException.
 * Kind 1 returns the Application and kind 3 an int; every other kind returns Unit.
 */
package com.belretec.messenger.support;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.ShopifyMainProductType;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText;
import com.norrifen.app.android.lillydoonamesfinderapp.util.uicomponents.RotateZoomImageView;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Job;

public final class TaskLambda extends Lambda implements Function2 {
    // Selects which of the merged lambda bodies runs; data is the captured value.
    public final int kind;
    public final Object data;

    /**
     * Arity 2 matches the two arguments that invoke receives.
     */
    public TaskLambda(int kind, Object data) {
        super(2);
        this.kind = kind;
        this.data = data;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind outside 0 to 4 runs the default search-bar body.
        switch (this.kind) {
            case 0 -> {
                HintFlow prependHint = (HintFlow) obj;
                HintFlow appendHint = (HintFlow) obj2;
                Intrinsics.checkNotNullParameter(prependHint, "prependHint");
                Intrinsics.checkNotNullParameter(appendHint, "appendHint");
                PresentedCounts currentHint = prependHint.hint;
                LoadType loadType = LoadType.PREPEND;
                PresentedCounts newHint = (PresentedCounts) this.data;
                // The prepend hint is replaced and emitted only when ArticleHtml.needsRefresh
                // returns true for the new counts, the current prepend hint and PREPEND. The
                // append check below runs on its own, so neither, either or both may emit.
                if (ArticleHtml.needsRefresh(newHint, currentHint, loadType)) {
                    prependHint.hint = newHint;
                    // The stored hint is set before tryEmit, so it holds the new counts whatever
                    // tryEmit returns.
                    prependHint.flow.tryEmit(newHint);
                }
                if (ArticleHtml.needsRefresh(newHint, appendHint.hint, LoadType.APPEND)) {
                    appendHint.hint = newHint;
                    appendHint.flow.tryEmit(newHint);
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                Scope scope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "");
                // Both arguments are only null-checked, so every call returns the same captured
                // Application.
                return (Application) this.data;
            }
            case 2 -> {
                EmojiItem emojiItem = (EmojiItem) obj;
                KeyValuePair keyValuePair = (KeyValuePair) obj2;
                Intrinsics.checkNotNullParameter(emojiItem, "");
                Intrinsics.checkNotNullParameter(keyValuePair, "position");
                // data must be the VideoFragment; each later read of its binding checks for null
                // again and throws if the binding has not been set.
                VideoFragment videoFragment = (VideoFragment) this.data;
                Context context = videoFragment.requireContext();
                RotateZoomImageView rotateZoomImageView = new RotateZoomImageView(context, null);
                ConfiguratorViews configuratorViews = videoFragment.binding;
                if (configuratorViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The new view copies the header's current width and height, which are both 0 if
                // the header has not been laid out yet.
                int width = ((RotateZoomImageView) configuratorViews.header).getWidth();
                ConfiguratorViews configuratorViews3 = videoFragment.binding;
                if (configuratorViews3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                int height = ((RotateZoomImageView) configuratorViews3.header).getHeight();
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                rotateZoomImageView.setLayoutParams(layoutParams);
                rotateZoomImageView.setImageResource(emojiItem.drawableRes);
                ConfiguratorViews configuratorViews4 = videoFragment.binding;
                if (configuratorViews4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The id is the panel's child count plus 2, so a panel with 3 children gives id 5.
                rotateZoomImageView.setId(((RelativeLayout) configuratorViews4.panel).getChildCount() + 2);
                ConfiguratorViews configuratorViews5 = videoFragment.binding;
                if (configuratorViews5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                float height2 = ((RelativeLayout) configuratorViews5.panel).getHeight();
                ConfiguratorViews configuratorViews6 = videoFragment.binding;
                if (configuratorViews6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The animation target is panel height minus header height; for example, a 1200 px
                // panel and a 300 px header give 900.
                float height3 = height2 - (((RotateZoomImageView) configuratorViews6.header).getHeight() * 1.0f);
                // The view starts at the x stored in the position pair's key and at the list's y,
                // then animates down to the target.
                rotateZoomImageView.setX(((Number) keyValuePair.key).floatValue());
                ConfiguratorViews configuratorViews7 = videoFragment.binding;
                if (configuratorViews7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                rotateZoomImageView.setY(((RecyclerView) configuratorViews7.list).getY());
                Context gestureContext = videoFragment.getContext();
                rotateZoomImageView.setSimpleGestureDetector(new GestureDetector(gestureContext, new EmojiGestureListener(videoFragment, rotateZoomImageView, 1)));
                ConfiguratorViews configuratorViews8 = videoFragment.binding;
                if (configuratorViews8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) configuratorViews8.container).addView(rotateZoomImageView);
                // Runs for 300 ms to the computed y, with a listener bound to the fragment and
                // this view; start returns at once.
                rotateZoomImageView.animate().setListener(new EmojiAnimatorListener(videoFragment, 1, rotateZoomImageView)).y(height3).setDuration(300L).start();
                rotateZoomImageView.setOnTouchListener(new EmojiTouchListener(videoFragment, rotateZoomImageView, 0));
                // deleteTempVideo runs after the view is added, while the animation may still be
                // running.
                VideoFragment.deleteTempVideo(videoFragment);
                return Unit.INSTANCE;
            }
            case 3 -> {
                // obj is a running count and obj2 is one element of the emitting context; the
                // element is compared with the element under the same key in the collector's
                // context.
                int intValue = ((Number) obj).intValue();
                KeyProvider keyProvider = (KeyProvider) obj2;
                ContextKey contextKey = keyProvider.getKey();
                FlowCollectorGuard collectorGuard = (FlowCollectorGuard) this.data;
                KeyProvider collectElement = collectorGuard.collectContext.get(contextKey);
                // For this key both elements are taken as jobs, and the emitting job must be the
                // collecting job or descend from it through ScopedCoroutine parents.
                if (contextKey == ExceptionHandlerKey.KEY) {
                    Job job2 = (Job) collectElement;
                    Job job = (Job) keyProvider;
                    // Walk up the parents of the emitting job until the collecting job is reached.
                    while (true) {
                        Job parent = null;
                        if (job == null) {
                            break;
                        }
                        // The walk stops at the collecting job or at the first job that is not a
                        // ScopedCoroutine, so it follows only ScopedCoroutine parents.
                        if (job == job2 || !(job instanceof ScopedCoroutine)) {
                            break;
                        }
                        CoroutineSource coroutineSource = (CoroutineSource) job;
                        // The parent is read through the PARENT_HANDLE field; a null handle sets
                        // job to null, which ends the walk on the next pass.
                        ChildJobHandle handle = (ChildJobHandle) CoroutineSource.PARENT_HANDLE.get(coroutineSource);
                        if (handle != null) {
                            parent = handle.getParent();
                        }
                        job = parent;
                    }
                    // Passes only when the walk ended on the collecting job, which includes the
                    // case where both are null.
                    if (job != job2) {
                        throw new IllegalStateException("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job + ", expected child of " + job2 + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
                    }
                    // The key counts as matched only when the collector has a job; for example, a
                    // count of 2 becomes 3.
                    return job2 != null ? intValue + 1 : intValue;
                }
                // For any other key, the collector must hold the very same element object. A
                // mismatch returns Integer.MIN_VALUE, so later steps that add 1 keep the count far
                // below zero.
                return keyProvider != collectElement ? Integer.MIN_VALUE : intValue + 1;
            }
            case 4 -> {
                DesignSelection designSelection = (DesignSelection) obj;
                ShopifyMainProductType shopifyMainProductType = (ShopifyMainProductType) obj2;
                Intrinsics.checkNotNullParameter(shopifyMainProductType, "type");
                // data must be the EditSizesFragment; getClass only forces a null check on it.
                EditSizesFragment editSizesFragment = (EditSizesFragment) this.data;
                editSizesFragment.getClass();
                DesignItem firstDesign = null;
                // The two standard product types read the standard design list and the two green
                // types read the green list; any other type throws UnexpectedBranchException. A
                // null selection gives a null list.
                List list = switch (shopifyMainProductType) {
                    case DIAPERS, PANTS ->
                        designSelection != null ? designSelection.standardDesigns : null;
                    case DIAPERS_GREEN, PANTS_GREEN ->
                        designSelection != null ? designSelection.greenDesigns : null;
                    default -> throw new UnexpectedBranchException(7);
                };
                if (list != null) {
                    firstDesign = (DesignItem) CollectionUtils2.firstOrNull(list);
                }
                ProductDetailsDialogFragment productDetailsDialogFragment = null;
                if (firstDesign != null) {
                    // The dialog needs the first design's product id; with no design or no id, no
                    // dialog is created or shown.
                    String product_id = firstDesign.variant.getProduct_id();
                    if (product_id != null) {
                        // productId always comes from the first standard design, even for a green
                        // type, while SELECTED_PRODUCT_ID holds the id of the design chosen above.
                        DesignItem standardDesign = designSelection != null ? (DesignItem) CollectionUtils2.firstOrNull(designSelection.standardDesigns) : null;
                        String standardProductId = standardDesign != null ? standardDesign.variant.getProduct_id() : null;
                        String greenProductId = null;
                        if (designSelection != null) {
                            DesignItem greenDesign = (DesignItem) CollectionUtils2.firstOrNull(designSelection.greenDesigns);
                            if (greenDesign != null) {
                                greenProductId = greenDesign.variant.getProduct_id();
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("productId", standardProductId);
                        bundle.putString("SELECTED_PRODUCT_ID", product_id);
                        // greenProductId is put only when a first green design has an id, whereas
                        // productId is put even when it is null.
                        if (greenProductId != null) {
                            bundle.putString("greenProductId", greenProductId);
                        }
                        productDetailsDialogFragment = new ProductDetailsDialogFragment();
                        productDetailsDialogFragment.setArguments(bundle);
                    }
                }
                if (productDetailsDialogFragment != null) {
                    // Shown through the child fragment manager under the tag bottomBrandFragment.
                    productDetailsDialogFragment.show(editSizesFragment.getChildFragmentManager(), "bottomBrandFragment");
                }
                return Unit.INSTANCE;
            }
            default -> {
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                Intrinsics.checkNotNullParameter(str, "value");
                // data must be the StoreFinderFragment; obj tells whether the bar is opening and
                // obj2 is the current text.
                StoreFinderFragment storeFinderFragment = (StoreFinderFragment) this.data;
                // Opening with non-empty text sets a close icon on the edit field and runs a
                // search; opening with empty text only opens the bar, and closing never searches.
                if (booleanValue && str.length() > 0) {
                    CommentBinding commentBinding = storeFinderFragment.getBinding();
                    Context context = storeFinderFragment.getContext();
                    ((LilEditText) commentBinding.cancelButton).setDrawableEnd(context != null ? ContextDrawables.getDrawable(context, R.drawable.ic_close) : null);
                    storeFinderFragment.getViewModel().search(str);
                }
                int width2 = 0;
                if (booleanValue) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) storeFinderFragment.getBinding().commentContainer;
                    LinearLayout linearLayout = (LinearLayout) storeFinderFragment.getBinding().rootView;
                    // The target width is 60% of the root's measured width, so 1000 px gives 600.
                    // The container is reset to width 0 and made visible before the animation
                    // starts.
                    width2 = (int) (linearLayout.getMeasuredWidth() * 0.6f);
                    constraintLayout.getLayoutParams().width = 0;
                    constraintLayout.setVisibility(0);
                    ValueAnimator valueAnimator = storeFinderFragment.searchBarAnimator;
                    // A running open animation is left alone, so a repeated open does not restart
                    // it, although the width has already been reset to 0 above.
                    if (valueAnimator == null || !valueAnimator.isRunning()) {
                        ValueAnimator ofInt = ValueAnimator.ofInt(0, width2);
                        // The animator is stored on the fragment first, so the next call's running
                        // check sees it; the null checks that follow re-read that field.
                        storeFinderFragment.searchBarAnimator = ofInt;
                        if (ofInt != null) {
                            ofInt.addUpdateListener(new WidthAnimatorListener(constraintLayout, 1));
                        }
                        ValueAnimator valueAnimator2 = storeFinderFragment.searchBarAnimator;
                        if (valueAnimator2 != null) {
                            valueAnimator2.setDuration(300L);
                        }
                        ValueAnimator valueAnimator3 = storeFinderFragment.searchBarAnimator;
                        if (valueAnimator3 != null) {
                            valueAnimator3.setInterpolator(new AccelerateDecelerateInterpolator());
                        }
                        ValueAnimator valueAnimator4 = storeFinderFragment.searchBarAnimator;
                        if (valueAnimator4 != null) {
                            valueAnimator4.start();
                        }
                    }
                } else {
                    ConstraintLayout constraintLayout2 = (ConstraintLayout) storeFinderFragment.getBinding().commentContainer;
                    ValueAnimator valueAnimator5 = storeFinderFragment.resultsAnimator;
                    if (valueAnimator5 == null || !valueAnimator5.isRunning()) {
                        // Closing animates from the container's current width to 0 and is guarded
                        // by its own animator field, separate from the opening one.
                        ValueAnimator ofInt2 = ValueAnimator.ofInt(constraintLayout2.getWidth(), 0);
                        storeFinderFragment.resultsAnimator = ofInt2;
                        if (ofInt2 != null) {
                            ofInt2.addUpdateListener(new WidthAnimatorListener(constraintLayout2, 0));
                        }
                        ValueAnimator valueAnimator6 = storeFinderFragment.resultsAnimator;
                        if (valueAnimator6 != null) {
                            valueAnimator6.setDuration(300L);
                        }
                        ValueAnimator valueAnimator7 = storeFinderFragment.resultsAnimator;
                        if (valueAnimator7 != null) {
                            valueAnimator7.setInterpolator(new AccelerateDecelerateInterpolator());
                        }
                        ValueAnimator valueAnimator8 = storeFinderFragment.resultsAnimator;
                        if (valueAnimator8 != null) {
                            // Only the closing animator gets an end listener, which is bound to
                            // the container.
                            valueAnimator8.addListener(new AnimatorEndListener(7, constraintLayout2));
                        }
                        ValueAnimator valueAnimator9 = storeFinderFragment.resultsAnimator;
                        if (valueAnimator9 != null) {
                            valueAnimator9.start();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
