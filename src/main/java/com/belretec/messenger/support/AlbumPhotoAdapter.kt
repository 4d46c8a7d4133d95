/*
 * Displays an album's grid in a RecyclerView with three kinds of cell: a take-photo tile, an empty
 * placeholder and photo cells. getItemViewType maps each item to view type 1, 2 or 3, and
 * onCreateViewHolder inflates the matching binding. onBindViewHolder attaches an
 * AlbumPhotoClickListener tagged 0, 1 or 2; for photo cells it also loads the image and sets the
 * partner badge. Every bound cell ends in applyCachedHeight, so all cells share the single height
 * field.
 */
package com.belretec.messenger.support

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.ListItemAlbumPhotoBinding
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.ListItemAlbumPhotoEmptyBinding
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.ListItemAlbumTakePhotoBinding
import androidx.recyclerview.widget.DiffUtil
import com.belretec.messenger.support.AlbumListItem as AlbumPhotoItemType
import com.belretec.messenger.support.AddPhotoItem as PhotoStepItemType1
import com.belretec.messenger.support.AlbumCellSizer as DispatchRunnable2
import com.squareup.picasso.Picasso

/**
 * albumId is passed to PhotoStepsUriResolver together with each photo's key when a photo cell is
 * bound.
 */
class AlbumPhotoAdapter(
    val albumId: String,
    val clickListener: (AlbumPhotoItemType) -> Unit
) : ListAdapterBase<AlbumPhotoItemType, RecyclerView.ViewHolder>(ArticleModuleDiffCallback(12) as DiffUtil.ItemCallback<AlbumPhotoItemType>) {

    val imageLoaderProvider = ImageLoaderProvider()

    /**
     * Cell height in pixels, shared by every cell. While it is 0, applyCachedHeight hands the card
     * to a posted runnable instead of resizing it.
     */
    var height = 0

    // Until a height is cached, the card is handed to a posted runnable instead.
    fun applyCachedHeight(view: ViewGroup) {
        val i = height
        if (i == 0) {
            view.post(DispatchRunnable2(this, 1, view))
        } else {
            val layoutParams = view.layoutParams
            layoutParams.height = i
            // Reassigning the params, rather than only mutating them, makes the view request a new
            // layout with the new height.
            view.layoutParams = layoutParams
            view.invalidate()
        }
    }

    /**
     * Items that are neither AddPhotoItem nor DefaultInstance also fall to type 3, the photo cell.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PhotoStepItemType1 -> 1
        is DefaultInstance -> 2
        is PhotoStepItem -> 3
        else -> 3
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is TakePhotoViewHolder -> {
                holder.binding.root.setOnClickListener(AlbumPhotoClickListener(this, item, 0))
                applyCachedHeight(holder.binding.root)
            }

            is EmptyPhotoViewHolder -> {
                holder.binding.root.setOnClickListener(
                    AlbumPhotoClickListener(
                        this,
                        item,
                        1
                    )
                )
                applyCachedHeight(holder.binding.root)
            }

            is AlbumPhotoViewHolder -> {
                holder.binding.root.setOnClickListener(AlbumPhotoClickListener(this, item, 2))
                // Only view type 3 creates a AlbumPhotoViewHolder, so the item here must be a
                // PhotoStepItem, or the cast throws.
                item as PhotoStepItem
                holder.binding.ivPhoto.let { ivPhoto ->
                    val context: Context = ivPhoto.context
                    val photo = item.photo

                    val key = photo.key

                    // A local copy found by album id and key wins; a null key is passed as an
                    // empty string. Only when no uri resolves is the remote url loaded through the
                    // provider's loader. If that loader is null, the image view is left as it is.
                    val uri = PhotoStepsUriResolver.resolve(context, albumId, key ?: "")
                    if (uri != null) {
                        Picasso.get().load(uri).into(ivPhoto, null)
                    } else {
                        val imageLoader = imageLoaderProvider.get(ivPhoto.context)
                        if (imageLoader != null) {
                            imageLoader.load(photo.url).into(ivPhoto, null)
                        }
                    }

                }
                // The badge is hidden, keeping its space, when the author id parses to the current
                // user's id. Example: "42" against id 42 hides it, while "abc" against 42 shows
                // it. A non-numeric author with no profile id compares null == null, so the badge
                // is also hidden.
                holder.binding.ivIsPartnerShared.let { view ->
                    view.visibility =
                        if (item.photo.author_id?.toIntOrNull() == getUserProfile()?.id) View.INVISIBLE else View.VISIBLE
                }
                applyCachedHeight(holder.binding.root)
            }
        }
    }

    /**
     * Unknown view types get a photo cell. Inflating with attachToRoot false leaves attaching the
     * view to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                TakePhotoViewHolder(
                    ListItemAlbumTakePhotoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            2 -> {
                EmptyPhotoViewHolder(
                    ListItemAlbumPhotoEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                AlbumPhotoViewHolder(
                    ListItemAlbumPhotoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent, false
                    )
                )
            }
        }
    }


}
