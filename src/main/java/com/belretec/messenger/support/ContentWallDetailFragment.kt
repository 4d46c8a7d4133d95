package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.Gson
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.ContentWallItem

/**
 * Written (the class is not in the tree): an item's details, which ContentWallFragment opens over
 * itself in the holder with the item as JSON under "data" and the screen it came from under
 * "source_screen". It shows the item's title, subtitle and text.
 */
class ContentWallDetailFragment : BaseFragment3() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_content_wall_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val item = Gson().fromJson(requireArguments().getString("data"), ContentWallItem::class.java) ?: return
        view.findViewById<TextView>(R.id.detail_title).text = item.title
        view.findViewById<TextView>(R.id.detail_subtitle).text = item.subtitle
        view.findViewById<TextView>(R.id.detail_text).text = item.text
    }
}
