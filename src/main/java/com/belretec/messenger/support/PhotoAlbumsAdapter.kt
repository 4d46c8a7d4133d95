package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.squareup.picasso.Picasso

/**
 * Written: the albums list's adapter that PhotoStepsAlbumsFragment (as `AlbumsAdapter { }`, with
 * `updateList`) and ClickListenerLambda's case 19 (`listener`) name; the tree's AlbumsAdapter is the
 * gallery spinner's ArrayAdapter, another class. A row shows the album's latest photo and its name;
 * a tap hands the album to [listener].
 */
class PhotoAlbumsAdapter(val listener: (PhotoStepsAlbum) -> Unit) :
    ListAdapter<PhotoStepsAlbum, PhotoAlbumsAdapter.AlbumHolder>(object : DiffUtil.ItemCallback<PhotoStepsAlbum>() {
        override fun areItemsTheSame(oldItem: PhotoStepsAlbum, newItem: PhotoStepsAlbum) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: PhotoStepsAlbum, newItem: PhotoStepsAlbum) = oldItem == newItem
    }) {

    class AlbumHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_album)
        val name: TextView = view.findViewById(R.id.tv_album_name)
    }

    fun updateList(albums: List<PhotoStepsAlbum>) = submitList(albums.toList())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AlbumHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_photo_steps_album, parent, false))

    override fun onBindViewHolder(holder: AlbumHolder, position: Int) {
        val album = getItem(position)
        holder.name.text = album.name
        if (album.image_url.isNullOrEmpty()) {
            holder.image.setImageDrawable(null)
        } else {
            Picasso.get().load(album.image_url).into(holder.image)
        }
        holder.itemView.setOnClickListener { listener(album) }
    }
}
