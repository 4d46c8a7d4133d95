package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.belretec.messenger.ofs.HiltBaseFragment
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.NameResponse
import com.norrifen.app.android.lillydoonamesfinderapp.lilWidget.LilToolbar
import com.norrifen.app.android.lillydoonamesfinderapp.ui.main.namesfinder.game.gamebased.favourite.FavouriteViewModel

// Written (not in the tree; BindingObserver's case 0 names it): the favourites, shown by GameBaseActivity at
// position 0 (the game's menu sheet's favourites row). The user's liked names by gender in three MatchesAdapters
// with the favourite view model (rows rate the name); a list is handed on only when it holds names (BindingObserver
// case 0). The add button opens the add-name screen (AddNameScreen, as FragmentClickListener3 opens it), whose
// end loads the favourites again.
class FavouritesFragment : HiltBaseFragment() {
    val favouriteViewModel: FavouriteViewModel by viewModels()
    private val addNewNameActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { favouriteViewModel.loadFavourites() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.favourites_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        show(R.id.femaleList, R.id.removeFemaleButton, "f", favouriteViewModel.femaleNames, favouriteViewModel.hasFemaleNames)
        show(R.id.maleList, R.id.removeMaleButton, "m", favouriteViewModel.maleNames, favouriteViewModel.hasMaleNames)
        show(R.id.unisexList, R.id.removeUnisexButton, "mf", favouriteViewModel.mixedNames, favouriteViewModel.hasMixedNames)
        view.findViewById<LilToolbar>(R.id.toolbar).setLeftClickListener { mainActivity().navigateBack() }
        view.findViewById<Button>(R.id.addNameButton).setOnClickListener {
            mainActivity().startModularScreen(AddNameScreen, addNewNameActivityResult)
        }
        mainActivity().refreshEvent.observe(viewLifecycleOwner) { favouriteViewModel.loadFavourites() }
    }

    private fun show(listId: Int, removeId: Int, gender: String, names: MutableLiveData<ArrayList<NameResponse>>,
                     hasNames: MutableLiveData<Event<Boolean>>) {
        val adapter = MatchesAdapter(-1, false)
        adapter.partnerName = PreferenceStore.getPref("", "user_namesfinder_partner") as String
        requireView().findViewById<RecyclerView>(listId).adapter = adapter
        // A gender's remove button asks, and its yes removes all its favourites (DispatchingClickListener case 20).
        val remove = requireView().findViewById<Button>(removeId)
        remove.setOnClickListener {
            DialogHelper.showDialog(requireContext(), getString(R.string.remove_names_question), getString(R.string.delete),
                getString(R.string.close), null, { _, _ -> favouriteViewModel.removeNames(gender) }, null, null)
        }
        names.observe(viewLifecycleOwner) { if (!it.isNullOrEmpty()) adapter.submitData(it, null, favouriteViewModel) }
        hasNames.observe(viewLifecycleOwner) {
            // A gender whose last name was removed shows no list.
            requireView().findViewById<RecyclerView>(listId).isVisible = it.peekContent()
            remove.isVisible = it.peekContent()
            val lists = listOf(favouriteViewModel.hasFemaleNames, favouriteViewModel.hasMaleNames, favouriteViewModel.hasMixedNames)
            requireView().findViewById<TextView>(R.id.emptyText).isVisible = lists.all { it.value?.peekContent() == false }
        }
    }
}
