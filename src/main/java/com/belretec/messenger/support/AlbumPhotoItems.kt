package com.belretec.messenger.support

import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.ListItemAlbumPhotoEmptyBinding
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.ListItemAlbumTakePhotoBinding
import com.squareup.picasso.Picasso
import java.io.File

/**
 * Written for AlbumPhotoAdapter and the album screen (missing from the tree): the album's first
 * cell, which opens the image picker (the fragment's AlbumHeaderItem, PhotoStepsHandler's
 * AddPhotoStepItem, FragmentActionHandler's AddPhotoItem, the adapter's PhotoStepItemType1). Its
 * other cells are the tree's DefaultInstance (a placeholder) and PhotoStepItem (a photo).
 */
object AddPhotoItem : AlbumListItem()

/** Written: the holder of the first cell. */
class TakePhotoViewHolder(val binding: ListItemAlbumTakePhotoBinding) : RecyclerView.ViewHolder(binding.root)

/** Written: the holder of a placeholder cell. */
class EmptyPhotoViewHolder(val binding: ListItemAlbumPhotoEmptyBinding) : RecyclerView.ViewHolder(binding.root)

/**
 * Written: the photo a cell shows from this device, where PhotoAlbumSyncJob (PhotoDownloader) keeps
 * it: files/photo-step-albums/{album id}/{photo key}; null until it has been kept.
 */
object PhotoStepsUriResolver {
    fun resolve(context: Context, albumId: String, key: String): Uri? {
        if (key.isEmpty()) return null
        val file = File(File(File(context.filesDir, "photo-step-albums"), albumId), key)
        return if (file.exists()) Uri.fromFile(file) else null
    }
}

/** Written: the adapter's loader of remote photos, one Picasso for the application. */
class ImageLoaderProvider {
    fun get(context: Context): Picasso? = shared ?: Picasso.Builder(context.applicationContext).build().also { shared = it }

    companion object {
        private var shared: Picasso? = null
    }
}

/**
 * Written for DispatchRunnable2's case 1 (AlbumPhotoAdapter.applyCachedHeight) until
 * DispatchRunnable2 compiles: after layout the cell is made square and its size kept in the adapter.
 */
class AlbumCellSizer(val adapter: AlbumPhotoAdapter, val kind: Int, val view: ViewGroup) : Runnable {
    override fun run() {
        val itemSize = view.width
        adapter.height = itemSize
        val layoutParams = view.layoutParams
        layoutParams.height = itemSize
        view.layoutParams = layoutParams
        view.invalidate()
    }
}
