/*
 * Function object for ShipNowDialogFragment whose invoke result depends on kind. Kind 0 treats the
 * argument as a list, disables the ship-now button, resolves a subscription from the list and,
 * when one is found, launches a ShipNowSuspendLambda in the dialog view model's scope. Any other
 * kind treats the argument as a LazyValue holding the view model owner and returns a
 * ViewModelFactory, preferring the owner's own default factory.
 */
package com.belretec.messenger.support;

import android.widget.Button;

import com.belretec.messenger.support.Oh0;
import com.belretec.messenger.support.Wh1;
import com.belretec.messenger.support.X00;
import com.belretec.messenger.support.hW;
import com.belretec.messenger.support.ll1;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.shipnow.ShipNowDialogViewModel;

import java.util.List;

public final class FragmentFunction extends Oh0 implements hW {
    public final int kind;
    public final Object argument;
    public final ShipNowDialogFragment fragment;

    public FragmentFunction(ShipNowDialogFragment shipNowDialogFragment, Object obj, int i) {
        super(0);
        this.kind = i;
        this.fragment = shipNowDialogFragment;
        this.argument = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The button is disabled before the lookup, and nothing in this branch re-enables
                // it, even when no subscription is resolved.
                ShipNowDialogFragment shipNowDialogFragment = this.fragment;
                ((Button) shipNowDialogFragment.getBinding().shipNowButton).setClickable(false);
                ((Button) shipNowDialogFragment.getBinding().shipNowButton).setEnabled(false);
                BridgeSubscriptionsObject subscriptionObject = ShipNowDialogFragment.resolveSubscription(shipNowDialogFragment, (List) this.argument);
                if (subscriptionObject != null) {
                    ShipNowDialogViewModel shipNowDialogViewModel = (ShipNowDialogViewModel) shipNowDialogFragment.shipNowViewModel.getValue();
                    CoroutineLauncher.launch(ScopeUtils2.scopeOf(shipNowDialogViewModel), null, null, new ShipNowSuspendLambda(shipNowDialogViewModel, subscriptionObject, null), 3);
                }
                return Wh1.a;
            default:
                // Any kind other than 0 needs a LazyValue argument; anything else fails the cast
                // with ClassCastException.
                ll1 owner = (ll1) ((LazyValue) this.argument).getValue();
                X00 factoryOwner = owner instanceof X00 ? (X00) owner : null;
                ViewModelFactory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory != null) {
                    return defaultViewModelProviderFactory;
                }
                // Falls back to the fragment's factory when the owner is not an X00 or returns no
                // factory.
                ViewModelFactory fragmentViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
                return fragmentViewModelProviderFactory;
        }
    }
}
