package com.belretec.messenger.support

import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import android.widget.LinearLayout
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDeal
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.partnerdeals.PartnerDealDetails
import com.squareup.picasso.Picasso
import kotlinx.coroutines.flow.FlowCollector

// Written for PartnerDealDetailsFragment, until the switch classes they stand for compile:
// ImageRowBinding (the details' row of images, imageRow), CollectorAdapter (a FlowCollector handing
// each value to the function it wraps) and PartnerDealLoader (case 11 of ContinuationRouter: a deal's
// details shown on the screen; the action button opens the deal's page).

class ImageRowBinding(val root: LinearLayout) {
    /** One image a URL, in the server's order, replacing those shown before. */
    fun setImages(urls: List<String>) {
        root.removeAllViews()
        for (url in urls) {
            val image = ImageView(root.context)
            root.addView(image, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            Picasso.get().load(url).into(image)
        }
    }

    companion object {
        @JvmStatic
        fun bind(view: android.view.View) = ImageRowBinding(view as LinearLayout)
    }
}

class CollectorAdapter(private val action: (Any?) -> Unit, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = action(value)
}

class PartnerDealLoader(private val fragment: PartnerDealDetailsFragment, val kind: Int, private val deal: PartnerDeal?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The view model's state holds null until the details have loaded.
        val x = value as? PartnerDealDetails ?: return
        val binding = fragment.binding
        // Null images are treated as an empty gallery.
        binding.gallery.setImages(x.images ?: emptyList())
        binding.copyView.setCode(x.code)
        // With no partner deal, both image loads receive a null URL.
        Picasso.get().load(deal?.header_url).into(binding.headerImage, null)
        Picasso.get().load(deal?.logo_url).into(binding.logoImage, null)
        binding.actionButton.text = x.action_button
        binding.actionButton.setOnClickListener {
            x.external_url?.let { fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
        binding.aboutHeadline.text = x.about_headline
        binding.aboutText.text = x.about_text
        binding.headline.text = x.headline
        binding.description.text = x.text
    }
}
