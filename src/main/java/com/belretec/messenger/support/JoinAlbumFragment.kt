package com.belretec.messenger.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.NorrifenProgress
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.photosteps.newalbum.JoinAlbumViewModel

/**
 * Written (missing from the tree; CheckedChangeHandler's case 5 names it, AlbumJoinHandler as
 * AlbumJoinFragment): the new-album screen's join tab. A code and the accepted terms enable the join
 * button; the album joined goes back to the screen that opened this one (under "album", as
 * CreateVisualDocument reads it) and the screen closes, as AlbumJoinHandler's type 0 does; an
 * error shows as a snackbar.
 */
class JoinAlbumFragment : InjectedBaseFragment() {

    val viewModel: JoinAlbumViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_join_album, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val join = view.findViewById<Button>(R.id.btn_join_album)
        view.findViewById<EditText>(R.id.et_join_code).doAfterTextChanged {
            viewModel.inputText = it?.toString().orEmpty()
            viewModel.onInputChanged()
        }
        view.findViewById<CheckBox>(R.id.cb_join_terms).setOnCheckedChangeListener(JoinAlbumCheckedChangeHandler(this))
        join.setOnClickListener { viewModel.joinAlbum() }

        viewModel.submitEnabled.observe(viewLifecycleOwner, Observer { join.isEnabled = it })
        viewModel.loadingState.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { view.findViewById<NorrifenProgress>(R.id.progress).setSpinning(it) }
        })
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let {
                SnackbarHelper.showSnackbar(activity, view, it, null, MessageType.ERROR, null)
            }
        })
        viewModel.joinedAlbum.observe(viewLifecycleOwner, Observer { album ->
            EventTracker.trackEvent("ps_did_join_album", "hjgsju", EventTracker.getUserParams())
            activity?.setResult(Activity.RESULT_OK, Intent().putExtra("album", album))
            activity?.finish()
        })
    }
}

/**
 * Written for CheckedChangeHandler's case 5 (the join tab's terms box) until CheckedChangeHandler
 * compiles: the join needs the box and a code.
 */
class JoinAlbumCheckedChangeHandler(val owner: JoinAlbumFragment) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, newValue: Boolean) {
        val model = owner.viewModel
        model.checkboxChecked = newValue
        model.submitEnabled.value = newValue && model.inputText.isNotEmpty()
    }
}
