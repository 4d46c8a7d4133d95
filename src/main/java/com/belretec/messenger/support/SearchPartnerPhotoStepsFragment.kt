package com.belretec.messenger.support

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.photosteps.PhotoStepsAlbum
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.searchpartner.SearchPartnerPhotoStepsViewModel
import kotlinx.coroutines.launch

/**
 * Written (missing from the tree; PhotoStepsClickListener names it MessageFragment, the binding
 * mapper its layout search_partner_photo_steps_fragment): the album's partner screen, opened over the
 * album by its sheet's invite row with the album under "album". It shows the album's code, which a
 * partner joins it by (a tap copies it: PhotoStepsClickListener 0), and while a partner is in the
 * album a disconnect button (1 asks, 2 disconnects through the view model). A disconnection hides
 * the button; an error shows as a snackbar.
 */
class SearchPartnerPhotoStepsFragment : InjectedBaseFragment() {

    val searchViewModel: SearchPartnerPhotoStepsViewModel by viewModels()

    var album: PhotoStepsAlbum? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.search_partner_photo_steps_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        album = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("album", PhotoStepsAlbum::class.java)
        } else {
            arguments?.getSerializable("album") as? PhotoStepsAlbum
        }
        val code = view.findViewById<TextView>(R.id.tv_code)
        code.text = album?.join_key.orEmpty()
        code.setOnClickListener(PhotoStepsClickListener(this, 0))
        val disconnect = view.findViewById<View>(R.id.btn_disconnect)
        disconnect.visibility = if (album?.is_partner_connected == true) View.VISIBLE else View.GONE
        disconnect.setOnClickListener(PhotoStepsClickListener(this, 1))
        view.findViewById<LilToolbar>(R.id.toolbar).setLeftClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }

        val progress = view.findViewById<NorrifenProgress>(R.id.progress)
        searchViewModel._isLoading.observe(viewLifecycleOwner, Observer { (it.take() as? Boolean)?.let(progress::setSpinning) })
        searchViewModel._screenState.observe(viewLifecycleOwner, Observer { state ->
            (state.take() as? ErrorMessage)?.let {
                SnackbarHelper.showSnackbar(activity, view, it.message, null, MessageType.ERROR, null)
            }
        })
        viewLifecycleOwner.lifecycleScope.launch {
            searchViewModel.events.collect { disconnect.visibility = View.GONE }
        }
    }
}
