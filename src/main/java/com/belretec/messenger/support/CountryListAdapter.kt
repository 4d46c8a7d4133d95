package com.belretec.messenger.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.AvailableCountryResponse

/**
 * Written (the country picker's list, missing from the tree): a row a country, its name;
 * [indicatorView] shows on the tapped row.
 */
class CountryListAdapter(private val activity: Activity) :
    ListAdapterBase<AvailableCountryResponse, CountryListAdapter.CountryPickerView>(object : DiffUtil.ItemCallback<AvailableCountryResponse>() {
        override fun areItemsTheSame(a: AvailableCountryResponse, b: AvailableCountryResponse) = a.id == b.id
        override fun areContentsTheSame(a: AvailableCountryResponse, b: AvailableCountryResponse) = a == b
    }) {

    class CountryPickerView(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.countryName)
        @JvmField
        val indicatorView: View = view.findViewById(R.id.countryIndicator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CountryPickerView(LayoutInflater.from(parent.context).inflate(R.layout.item_pick_country, parent, false))

    override fun onBindViewHolder(holder: CountryPickerView, position: Int) {
        val country = getItem(position)
        holder.name.text = country.name
        holder.itemView.setOnClickListener(CountryClickListener(activity, country, holder))
    }
}

/**
 * Written: ClickListenerDispatcher's case 3 (that class does not compile yet): answers
 * the tapped country to the screen that opened the picker, as RESULT_OK with the opening intent's
 * extras and the country's id (-1 when missing), name, iso and the country itself.
 */
class CountryClickListener(
    private val activity: Activity,
    private val country: AvailableCountryResponse,
    private val holder: CountryListAdapter.CountryPickerView
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent()
        activity.intent.extras?.let { intent.putExtras(it) }
        val bundle = Bundle()
        bundle.putInt("id", country.id ?: -1)
        bundle.putString("name", country.name)
        bundle.putString("iso", country.iso)
        bundle.putSerializable("PickCountryActivityData", country)
        intent.putExtras(bundle)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
        holder.indicatorView.visibility = View.VISIBLE
    }
}
