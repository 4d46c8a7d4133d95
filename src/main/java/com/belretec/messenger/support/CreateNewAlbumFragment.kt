/*
 * Builds the album-creation screen: onCreateView inflates the layout, checks that each required
 * child exists and stores the used views in a binding, then onViewCreated wires them to listeners
 * that all refer back to the fragment. It then collects the view model's errors and observes its
 * album state and result for the view's lifetime. onCreateView must run first, since only it
 * assigns the binding.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.belretec.messenger.support.HiltCreateNewAlbumFragment as HiltFragmentMa
import com.belretec.messenger.support.NewAlbumCheckedChangeHandler as CheckedChangeHandler
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentCreateNewAlbumBinding as FragmentBinding

import com.google.android.material.card.MaterialCardView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilEditText
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.CreateNewAlbumViewModel
import kotlinx.coroutines.launch

class CreateNewAlbumFragment : HiltFragmentMa() {
    private val selectedPhotos = ListenerList(2)

    /**
     * Scoped to this fragment, so it outlives view recreation while the listeners and observers
     * below are set up again for each view.
     */
    val viewModel: CreateNewAlbumViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val view = inflater.inflate(R.layout.fragment_create_new_album, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun requireChild(id: Int): View = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each cast throws ClassCastException if the layout declares another view type under that
        // id.
        val btnCreateAlbum = requireChild(R.id.btn_create_album) as Button
        val cardBabyAlbum = requireChild(R.id.card_baby_album) as MaterialCardView
        val cardPregnancy = requireChild(R.id.card_pregnancy) as MaterialCardView
        val cbTerms = requireChild(R.id.cb_terms) as CheckBox
        val etAlbumName = requireChild(R.id.et_album_name) as LilEditText
        // Unused afterwards; looked up only so inflation fails when the layout lacks them.
        requireChild(R.id.iv_baby) as ImageView
        requireChild(R.id.iv_pregnancy) as ImageView
        val progress = requireChild(R.id.progress) as NorrifenProgress
        val tvTerms = requireChild(R.id.tv_terms) as TextView
        requireChild(R.id.tv_theme) as TextView
        requireChild(R.id.tv_title) as TextView
        // The layout's root must itself be a ScrollView.
        val root = view as ScrollView
        // Only the views used later are kept in the binding.
        binding = FragmentBinding(root, btnCreateAlbum, cardBabyAlbum, cardPregnancy, cbTerms, etAlbumName, progress, tvTerms, 0)
        return root
    }

    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each listener gets the fragment plus its own index; the terms text is formatted with the
        // privacy policy and terms strings, and those same strings are then made link spans bound
        // to indices 4 and 5.
        with(binding) {
            (tvTerms as TextView).setOnClickListener(FragmentClickListener(this@CreateNewAlbumFragment, 0))
            (cardBabyAlbum as MaterialCardView).apply { setOnClickListener(FragmentClickListener(this@CreateNewAlbumFragment, 1)) }
            (cardPregnancy as MaterialCardView).setOnClickListener(FragmentClickListener(this@CreateNewAlbumFragment, 2))
            (cbTerms as CheckBox).setOnCheckedChangeListener(CheckedChangeHandler(3, this@CreateNewAlbumFragment))
            (btnCreateAlbum as Button).setOnClickListener(FragmentClickListener(this@CreateNewAlbumFragment, 3))
            (etAlbumName as LilEditText).textChangeListener = AlbumCallback(this@CreateNewAlbumFragment, 2)
            (tvTerms as TextView).text = getString(
                R.string.norrifen_app_family_photosteps_terms_and_conditions,
                getString(R.string.privacy_policy),
                getString(R.string.terms_and_conditions),
            )
            (tvTerms as TextView).setLinkSpans(
                Pair(requireContext().getString(R.string.privacy_policy), FragmentClickListener(this@CreateNewAlbumFragment, 4)),
                Pair(getString(R.string.terms_and_conditions), FragmentClickListener(this@CreateNewAlbumFragment, 5)),
            )
        }
        // Both coroutines run until the view's lifecycle is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { createAlbumCoroutine() }
        viewLifecycleOwner.lifecycleScope.launch { viewModel.errorState.asFlow().collect(CreateAlbumAction(this@CreateNewAlbumFragment, 0)) }
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view gets no duplicate callbacks.
        viewModel.albumState.observe(viewLifecycleOwner, ObserverAdapter(1, AlbumCallback(this@CreateNewAlbumFragment, 0)))
        viewModel.albumResult.observe(viewLifecycleOwner, ObserverAdapter(1, AlbumCallback(this@CreateNewAlbumFragment, 1)))
    }

}
