/*
 * Adapts a list of AlbumItem values for a spinner, showing each item's name in two layouts: one
 * for the closed selection and one for the drop-down rows. Both view methods inflate a layout only
 * when no recycled view is given, keep a holder in the view's tag, and reuse that holder later so
 * findViewById runs once per inflated view.
 */
package com.belretec.messenger.support

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.norrifen.app.android.lillydoonamesfinderapp.R

class AlbumsAdapter(context: Context, albumItems: ArrayList<AlbumItem>) :
    ArrayAdapter<AlbumItem?>(
        context, android.R.layout.simple_list_item_1, albumItems
    ) {
    /**
     * Created once from the constructor's context and shared by both view methods.
     */
    val inflater: LayoutInflater

    init {
        inflater = LayoutInflater.from(context)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolderDrop
        var convertView = convertView
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_spinner_gligar, parent, false)
            holder = ViewHolderDrop()
            holder.textView = convertView.findViewById<TextView>(R.id.label)
            convertView.tag = holder
        } else {
            // This relies on every recycled view passed here having been inflated above, so that
            // its tag is a ViewHolderDrop.
            holder = convertView.tag as ViewHolderDrop
        }
        val albumModel = getItem(position)
        // A null item leaves a reused view showing the text it held before.
        albumModel?.let { holder.textView?.text = albumModel.name }
        return convertView
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolderView
        var convertView = convertView
        if (convertView == null) {
            convertView = inflater.inflate(
                R.layout.layout_album_spinner_gligar, parent, false
            )
            holder = ViewHolderView()
            holder.textView = convertView.findViewById(R.id.tvLabel)
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolderView
        }
        val albumModel = getItem(position)
        albumModel?.let { holder.textView?.text = albumModel.name }
        return convertView
    }
}
