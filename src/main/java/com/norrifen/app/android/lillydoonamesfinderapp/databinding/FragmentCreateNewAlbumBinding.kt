package com.norrifen.app.android.lillydoonamesfinderapp.databinding

import android.view.View
import android.widget.ScrollView

// Written (missing from the tree): the new-album screen's binding, the variant 0 of the tree's
// many-layout FragmentBinding, with the views CreateNewAlbumFragment looks up in
// fragment_create_new_album and keeps (fields, as FragmentClickListener reads them from Java).
class FragmentCreateNewAlbumBinding(
    @JvmField val root: ScrollView,
    @JvmField val btnCreateAlbum: View,
    @JvmField val cardBabyAlbum: View,
    @JvmField val cardPregnancy: View,
    @JvmField val cbTerms: View,
    @JvmField val etAlbumName: View,
    @JvmField val progress: View,
    @JvmField val tvTerms: View,
    @JvmField val kind: Int,
)
