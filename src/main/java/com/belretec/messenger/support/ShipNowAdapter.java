/*
 * Shows subscriptions as a single-choice radio list and keeps the current choice in
 * selectedSubscription. Binding a row may pick a default, checks the button when its id matches
 * the selection, labels it, and enables it only for the two shippable states. A list with exactly
 * one row always selects and checks that row.
 */
package com.belretec.messenger.support;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norrifen.app.android.lillydoonamesfinderapp.R;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ShipNowStatus;
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.subscriptionconfigurator.BridgeSubscriptionsObject;
import kotlin.jvm.internal.Intrinsics;

public final class ShipNowAdapter extends ListAdapterBase
{
    /**
     * Current choice; stays null until binding or some other code assigns a row.
     */
    public BridgeSubscriptionsObject selectedSubscription;

    public ShipNowAdapter(DiffUtil.ItemCallback diffCallback)
    {
        super(diffCallback);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Each row is an InfoBoxBinding wrapped in a RadioViewHolder.
        InfoBoxBinding binding = InfoBoxBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new RadioViewHolder(binding);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        RadioViewHolder viewHolder = (RadioViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        BridgeSubscriptionsObject subscription = (BridgeSubscriptionsObject) getItem(position);

        // The first row becomes the default choice only while nothing is selected yet and it can be chosen.
        if (position == 0 && selectedSubscription == null
                && (subscription.getShipNowState() == ShipNowStatus.SHIPPABLE_WITH_NOW
                || subscription.getShipNowState() == ShipNowStatus.SHIPPABLE))
        {
            selectedSubscription = subscription;
        }

        RadioButton radioButton = (RadioButton) viewHolder.binding.button;
        // A new listener carrying this row's subscription and this adapter replaces any earlier
        // one on the recycled button.
        radioButton.setOnClickListener(new ListRowClickListener(subscription, 28, this));

        // With one row it is selected and checked even if its state leaves the button disabled.
        if (getItemCount() == 1)
        {
            selectedSubscription = subscription;
            radioButton.setChecked(true);
        }
        else
        {
            BridgeSubscriptionsObject selected = selectedSubscription;
            Object id = selected != null ? selected.getId() : null;
            // A missing selection or id compares as -1, so rows are checked only when their id
            // equals that value; a row with a null id is never checked.
            if (id == null) id = -1;
            radioButton.setChecked(id.equals(subscription.getId()));
        }


        Intrinsics.checkNotNull(subscription);

        String diapers = radioButton.getContext().getString(R.string.diapers);
        Intrinsics.checkNotNullExpressionValue(diapers, "getString(...)");
        String pants = radioButton.getContext().getString(R.string.pants);
        Intrinsics.checkNotNullExpressionValue(pants, "getString(...)");

        // The label comes from SizeLabels.joinSizeLabels with the localized diapers and pants
        // strings and a "|" separator.
        radioButton.setText(SizeLabels.joinSizeLabels(subscription, diapers, pants, "|"));

        // Rows outside SHIPPABLE and SHIPPABLE_WITH_NOW stay visible but disabled, so they cannot
        // be chosen by tapping.
        radioButton.setEnabled(subscription.getShipNowState() == ShipNowStatus.SHIPPABLE_WITH_NOW
                || subscription.getShipNowState() == ShipNowStatus.SHIPPABLE);
    }
}
