/*
 * A single-argument callback that serves three handlers on the trial-pack configurator activity,
 * selected by variant. Variant 0 receives a OneShot holding a Boolean and sets whether the
 * progress view spins. Variant 1 takes the pending ErrorMessage out of a OneShot and shows it in
 * an error snackbar. Any other variant receives a Calendar, rewrites the header, details, subtitle
 * and title for an adapted delivery date, and stores that date in the activity's view model. Each
 * branch throws if the activity's binding is unset, and each returns Unit otherwise.
 */
package com.belretec.messenger.support;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ConfiguratorShopifyTrialPackViewModel;
import com.norrifen.app.android.lillydoonamesfinderapp.activities.shopifyconfigurator.trialpack.ShopifyConfiguratorTrialPackActivity;
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShopifyTrialPackCallback extends Lambda implements Function1 {
    public final int variant;
    public final ShopifyConfiguratorTrialPackActivity activity;

    public ShopifyTrialPackCallback(final ShopifyConfiguratorTrialPackActivity activity, final int variant) {
        // Passing 1 declares an arity of one, which matches Function1.
        super(1);
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.variant) {
            case 0: {
                final OneShot oneShot = (OneShot)o;
                final ViewBindingHolder binding = this.activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Reads value directly instead of calling take as variant 1 does. A null or
                // non-Boolean value throws here.
                final boolean booleanValue = (Boolean)oneShot.value;
                ((NorrifenProgress)binding.progressView).setSpinning(booleanValue);
                return Unit.INSTANCE;
            }
            case 1: {
                // take may yield null; in that case no snackbar is shown and the callback still
                // returns Unit.
                final ErrorMessage errorMessage = (ErrorMessage)((OneShot)o).take();
                if (errorMessage != null) {
                    final ShopifyConfiguratorTrialPackActivity activity = this.activity;
                    final ViewBindingHolder binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    final ConstraintLayout root = (ConstraintLayout)binding.root;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    // Anchors the snackbar on the binding's root layout and uses the error's title
                    // and message as its text.
                    SnackbarHelper.showSnackbar(activity, root, errorMessage.title, errorMessage.message, MessageType.ERROR, null, 64);
                }
                return Unit.INSTANCE;
            }
            default: {
                // The cast accepts only a Calendar, and the following null check reports the
                // Kotlin parameter name it.
                final Calendar calendar = (Calendar)o;
                Intrinsics.checkNotNullParameter(calendar, "it");
                DateFormat dateFormat = DateFormat.getDateInstance(2);
                final Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                if (LocaleTags.resolveLanguageCode(locale).equalsIgnoreCase("en")) {
                    dateFormat = DateFormat.getDateInstance(2, Locale.GERMAN);
                }
                final ShopifyConfiguratorTrialPackActivity activity = this.activity;
                final ViewBindingHolder binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Hides the header and details views before the subtitle and title are rewritten
                // for the chosen date.
                binding.header.setVisibility(8);
                // Every view access re-reads and re-checks activity.binding, so each step throws
                // the same way if the binding is unset.
                final ViewBindingHolder binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView)binding2.detailsView).setVisibility(8);
                final ViewBindingHolder binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final String string3 = activity.getString(R.string.norrifen_app_trialpack_checkout_pregnancy_subscription_date_adapt);
                ((TextView)binding3.subtitleView).setText(string3);
                final ViewBindingHolder binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final Object[] array = new Object[1];
                // The calendar's instant is formatted with the chosen DateFormat, and the result
                // fills the single format argument of the first-delivery string.
                final Date date2 = new Date(calendar.getTimeInMillis());
                array[0] = dateFormat.format(date2);
                final String string4 = activity.getString(R.string.norrifen_app_trialpack_checkout_pregnancy_subscription_first_delivery, array);
                ((TextView)binding4.titleView).setText(string4);
                final ConfiguratorShopifyTrialPackViewModel viewModel = activity.getViewModel();
                final Date time = calendar.getTime();
                // Stores as the view model's delivery date the same instant that the title shows,
                // so the displayed date and the stored date come from one Calendar.
                viewModel.deliveryDate.setValue(time);
                return Unit.INSTANCE;
            }
        }
    }
}
