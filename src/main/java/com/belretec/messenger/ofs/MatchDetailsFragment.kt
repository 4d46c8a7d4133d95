package com.belretec.messenger.ofs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.belretec.messenger.support.InjectedBaseFragment
import com.belretec.messenger.support.ErrorMapper
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.GameNameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.matches.MatchesViewModel
import com.norrifen.app.android.lillydoonamesfinderapp.util.CustomErrorScreen
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

// Written: a name's details, the screen the first commit's MatchesFragment opens as
// MatchDetailsFragment.newInstance(id) (in no file); FragmentHolderActivity's type 2 shows it for a tapped
// match or favourite and the new-match push. It loads the name (getNameDetails, through the matches' view
// model's repository as MatchesFragment loads the game) and shows its gender, meaning, origin and info
// texts, leaving out the empty ones; a failed load shows the error screen with its retry, as the matches do.
class MatchDetailsFragment : InjectedBaseFragment() {

    private val viewModel: MatchesViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_match_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<LilToolbar>(R.id.toolbar).setLeftClickListener { requireActivity().finish() }
        view.findViewById<CustomErrorScreen>(R.id.errorScreen).setRetryClickListener { load(view) }
        load(view)
    }

    private fun load(view: View) {
        val progress = view.findViewById<View>(R.id.progressBar)
        val errorScreen = view.findViewById<CustomErrorScreen>(R.id.errorScreen)
        progress.isVisible = true
        errorScreen.isVisible = false
        viewModel.compositeDisposable.add(
            viewModel.repository.api.getNameDetails(requireArguments().getInt("nameId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    progress.isVisible = false
                    show(view, it)
                }, {
                    progress.isVisible = false
                    errorScreen.setMessage(ErrorMapper.fromThrowable(it).message.ifEmpty { getString(R.string.network_error) })
                    errorScreen.isVisible = true
                })
        )
    }

    private fun show(view: View, name: GameNameResponse) {
        val gender = when (name.gender) {
            "f" -> R.string.name_details_girl
            "m" -> R.string.name_details_boy
            "mf" -> R.string.name_details_unisex
            else -> null
        }
        showText(view, R.id.name, name.name)
        showText(view, R.id.gender, gender?.let { getString(it) })
        showText(view, R.id.meaning, name.meaning?.takeIf { it.isNotBlank() }?.let { getString(R.string.name_details_meaning, it) })
        showText(view, R.id.origin, name.origin?.takeIf { it.isNotBlank() }?.let { getString(R.string.name_details_origin, it) })
        showText(view, R.id.info, listOf(name.info1, name.info2, name.info3, name.info4).filterNot { it.isNullOrBlank() }.joinToString("\n\n"))
    }

    /** Shows [text] in the view [id], or hides the view when there is none. */
    private fun showText(view: View, id: Int, text: String?) {
        view.findViewById<TextView>(id).apply {
            this.text = text
            isVisible = !text.isNullOrBlank()
        }
    }

    companion object {
        fun newInstance(id: Int) = MatchDetailsFragment().apply { arguments = bundleOf("nameId" to id) }
    }
}
