package com.belretec.messenger.support

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilButtonSelector
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar

// Written (not in the first commit): what the add-name screen (AddNameFragment, layout add_name) and its
// suggestions list (NameListAdapter, rows list_item_add_name) name and no file holds.

/** The add-name screen's binding: toolbar, gender selector, the name's input with its search icon, the add button, the suggestions. */
class AddNameBinding(val root: View) {
    val toolbar: LilToolbar = root.findViewById(R.id.toolbar)
    val selector: LilButtonSelector = root.findViewById(R.id.selector)
    val tvNameSearchInput: EditText = root.findViewById(R.id.tvNameSearchInput)
    val ivSearch: ImageView = root.findViewById(R.id.ivSearch)
    val addBtn: Button = root.findViewById(R.id.addBtn)
    val tvSearchResultTitle: TextView = root.findViewById(R.id.tvSearchResultTitle)
    val rvNamesResult: RecyclerView = root.findViewById(R.id.rvNamesResult)

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean) =
            AddNameBinding(inflater.inflate(R.layout.add_name, container, attach))
    }
}

/** A suggestion row's binding (NameListAdapter): the row and its name. */
class ItemBinding(@JvmField val root: ConstraintLayout, @JvmField val nameText: TextView, kind: Int)

object InflateHelper {
    @JvmStatic
    fun inflate(parent: ViewGroup, layout: Int, root: ViewGroup?, attach: Boolean): View =
        LayoutInflater.from(parent.context).inflate(layout, root, attach)
}

/** The gender a suggestion was asked for ("f", "m", or "mf" for all). */
class NameGender(val code: String) {
    fun isMale() = code == "m"
    fun isFemale() = code == "f"
}

/** A name of the game that begins with the typed text (namefinder/name-suggestions), with the gender it was asked for. */
class NameSuggestion(val name: String, val gender: NameGender) {
    /** The row's item: the name's text. */
    fun toNamePojo(): String = name
}

/** The suggestions: none asked for yet, or the last answer. */
sealed class NamesListUiState {
    object Loading : NamesListUiState()
    class Success(val names: List<NameSuggestion>) : NamesListUiState()
}

/** The add call's outcome (AddNameViewModel.stateUi). */
sealed class State {
    object Success : State()
    object Loading : State()
    class Failure(val error: ErrorMessage?) : State()
}

fun Fragment.showErrorSnackBar(error: ErrorMessage?) {
    SnackbarHelper.showSnackbar(requireContext(), requireView(), error?.title, error?.message, MessageType.ERROR)
}

/** The add-name screen's type: ModularScreenHolderActivity opens add_name_graph (AddNameFragment) for it. */
object AddNameScreen : SerializableBase() {
    private fun readResolve(): Any = AddNameScreen
}
