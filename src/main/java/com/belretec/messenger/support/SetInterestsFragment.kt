/*
 * Builds a profile-editing screen with two horizontal tag lists, for interests and
 * characteristics, and four text fields. onCreateView binds 25 child views by ID, and
 * onActivityCreated wires them. The fragment owns the backing ArrayLists and the adapters and is
 * their TagSelectionListener, so taps come back to onTargetSelected. That method toggles the
 * target's ID in profileViewModel.profile.targets and flips the row's selected flag. Clicks and
 * view model LiveData updates go to InterestsFieldClickListener, InterestsClickListener and
 * InterestsObserver instances, told apart by an integer index. onCreateView must run before
 * onActivityCreated, which reads binding.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.TargetResponse

class SetInterestsFragment : ProfileBaseFragment(), TagSelectionListener {

    lateinit var binding: FragmentSetInterestsBinding
    /**
     * These are the backing lists for the two adapters; onTargetSelected indexes into interests by
     * adapter position, so its order must match what interestsAdapter shows.
     */
    val interests = ArrayList<TargetResponse>()
    val characteristics = ArrayList<TargetResponse>()

    /**
     * Assigned in onActivityCreated; onTargetSelected uses interestsAdapter, so a call before then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var interestsAdapter: InterestsAdapter
    lateinit var characteristicAdapter: CharacteristicAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_set_interests, container, false)
        // Every required child view is looked up in turn; the first missing one is reported by its ID.
        var id = R.id.aboutText
        run {
            val aboutText = ViewLookup.findChildViewById<TextInputEditText>(inflate, R.id.aboutText) ?: return@run
            id = R.id.annoyedIcon
            // This and the other lookups whose results are not stored only check that the view
            // exists; the binding constructor gets just the root plus 16 of the found views.
            ViewLookup.findChildViewById<ImageView>(inflate, R.id.annoyedIcon) ?: return@run
            id = R.id.annoyedText
            val annoyedText =
                ViewLookup.findChildViewById<TextInputEditText>(inflate, R.id.annoyedText) ?: return@run
            id = R.id.backArrow
            val backArrow = ViewLookup.findChildViewById<ImageView>(inflate, R.id.backArrow) ?: return@run
            id = R.id.buttonHolder
            ViewLookup.findChildViewById<RelativeLayout>(inflate, R.id.buttonHolder) ?: return@run
            id = R.id.buttonsHolder
            val buttonsHolder = ViewLookup.findChildViewById<LinearLayout>(inflate, R.id.buttonsHolder) ?: return@run
            id = R.id.characteristicList
            val characteristicList =
                ViewLookup.findChildViewById<RecyclerView>(inflate, R.id.characteristicList) ?: return@run
            id = R.id.editProfileNavigationHolder
            val editProfileNavigationHolder =
                ViewLookup.findChildViewById<LinearLayout>(inflate, R.id.editProfileNavigationHolder) ?: return@run
            id = R.id.inspireText
            val inspireText =
                ViewLookup.findChildViewById<TextInputEditText>(inflate, R.id.inspireText) ?: return@run
            id = R.id.interestsList
            val interestsList = ViewLookup.findChildViewById<RecyclerView>(inflate, R.id.interestsList) ?: return@run
            id = R.id.leftButton
            val leftButton = ViewLookup.findChildViewById<RelativeLayout>(inflate, R.id.leftButton) ?: return@run
            id = R.id.leftButtonArrow
            ViewLookup.findChildViewById<ImageView>(inflate, R.id.leftButtonArrow) ?: return@run
            id = R.id.leftButtonText
            ViewLookup.findChildViewById<TextView>(inflate, R.id.leftButtonText) ?: return@run
            id = R.id.navigateAboutUsIcon
            ViewLookup.findChildViewById<ImageView>(inflate, R.id.navigateAboutUsIcon) ?: return@run
            id = R.id.navigateInspireIcon
            ViewLookup.findChildViewById<ImageView>(inflate, R.id.navigateInspireIcon) ?: return@run
            id = R.id.rightButton
            val rightButton = ViewLookup.findChildViewById<RelativeLayout>(inflate, R.id.rightButton) ?: return@run
            id = R.id.rightButtonText
            ViewLookup.findChildViewById<TextView>(inflate, R.id.rightButtonText) ?: return@run
            id = R.id.saveButton
            val saveButton = ViewLookup.findChildViewById<Button>(inflate, R.id.saveButton) ?: return@run
            id = R.id.showAboutUs
            val showAboutUs = ViewLookup.findChildViewById<View>(inflate, R.id.showAboutUs) ?: return@run
            id = R.id.showAnnoyed
            val showAnnoyed = ViewLookup.findChildViewById<View>(inflate, R.id.showAnnoyed) ?: return@run
            id = R.id.showInspire
            val showInspire = ViewLookup.findChildViewById<View>(inflate, R.id.showInspire) ?: return@run
            id = R.id.showToSay
            val showToSay = ViewLookup.findChildViewById<View>(inflate, R.id.showToSay) ?: return@run
            // This ID comes from a different R class than the others, so the layout must use that
            // library's title ID for the lookup to succeed.
            id = zendesk.chat.R.id.title
            ViewLookup.findChildViewById<TextView>(inflate, zendesk.chat.R.id.title) ?: return@run
            id = R.id.toSayIcon
            ViewLookup.findChildViewById<ImageView>(inflate, R.id.toSayIcon) ?: return@run
            id = R.id.toSayText
            val toSayText = ViewLookup.findChildViewById<TextInputEditText>(inflate, R.id.toSayText) ?: return@run
            // The cast requires the layout root to be a RelativeLayout; any other root type throws
            // ClassCastException.
            val root = inflate as RelativeLayout
            binding = FragmentSetInterestsBinding(
                root, aboutText, annoyedText, backArrow, buttonsHolder,
                characteristicList, editProfileNavigationHolder, inspireText, interestsList, leftButton,
                rightButton, saveButton, showAboutUs, showAnnoyed, showInspire,
                showToSay, toSayText
            )
            return root
        }
        // Reached only when a lookup returned null; getResourceName turns the last assigned id
        // into its resource name for the message.
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(id))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // arguments!! throws if the fragment was created without arguments, while a bundle lacking
        // the key gives false.
        val isInitial = arguments!!.getBoolean("isInitial", false)
        with(binding) {
            // Initial setup shows buttonsHolder and hides interestsLayout; editing an existing
            // profile does the reverse.
            if (isInitial) {
                buttonsHolder.visibility = View.VISIBLE
                (interestsLayout as LinearLayout).visibility = View.GONE
            } else {
                buttonsHolder.visibility = View.GONE
                (interestsLayout as LinearLayout).visibility = View.VISIBLE
            }

            (interestsList as RecyclerView).layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            characteristicList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

            // Both adapters receive this fragment, so selection callbacks land in this class's
            // TagSelectionListener methods.
            interestsAdapter = InterestsAdapter(this@SetInterestsFragment, true)
            characteristicAdapter = CharacteristicAdapter(this@SetInterestsFragment)

            (interestsList as RecyclerView).adapter = interestsAdapter
            characteristicList.adapter = characteristicAdapter

            // The adapters get the fragment's own ArrayList instances, the same objects that
            // onTargetSelected reads by position.
            interestsAdapter.submitList(interests)
            characteristicAdapter.submitList(characteristics)

            // There is one field listener per text section, told apart by index 0 to 3, and each
            // one also receives the binding.
            showAboutUs.setOnClickListener(InterestsFieldClickListener(this@SetInterestsFragment, this, 0))
            showAnnoyed.setOnClickListener(InterestsFieldClickListener(this@SetInterestsFragment, this, 1))
            showInspire.setOnClickListener(InterestsFieldClickListener(this@SetInterestsFragment, this, 2))
            showToSay.setOnClickListener(InterestsFieldClickListener(this@SetInterestsFragment, this, 3))

            (leftButton as RelativeLayout).setOnClickListener(InterestsClickListener(this@SetInterestsFragment, 0))
            (rightButton as RelativeLayout).setOnClickListener(InterestsClickListener(this@SetInterestsFragment, 1))
            (backArrow as ImageView).setOnClickListener(InterestsClickListener(this@SetInterestsFragment, 2))
            (saveButton as Button).setOnClickListener(InterestsClickListener(this@SetInterestsFragment, 3))

            // The observers share one class and differ by index: 3 and 4 for the two target lists,
            // and 0 to 2 for save, error and loading updates. All are tied to viewLifecycleOwner.
            with(profileViewModel) {
                targetsMap.observe(viewLifecycleOwner, InterestsObserver(this@SetInterestsFragment, 3))
                characteristicTargets.observe(viewLifecycleOwner, InterestsObserver(this@SetInterestsFragment, 4))
                profileSaved.observe(viewLifecycleOwner, InterestsObserver(this@SetInterestsFragment, 0))
                profileError.observe(viewLifecycleOwner, InterestsObserver(this@SetInterestsFragment, 1))
                loadingState.observe(viewLifecycleOwner, InterestsObserver(this@SetInterestsFragment, 2))
            }
        }
    }

    /**
     * Opens the description screen on the hosting activity, which must be a BaseNavigationActivity
     * or the cast throws. The title and placeholder come from string resources, and the other text
     * arguments are empty.
     */
    override fun onDone() {
        val navigationActivity = requireActivity() as BaseNavigationActivity
        val string = getString(R.string.norrifen_app_family_create_profile_step3_target)
        val string1 =
            getString(R.string.norrifen_app_family_create_profile_step3_new_target_placeholder)
        navigationActivity.openDescriptionScreen(string, 5, "",
            string1, "")
    }

    /**
     * The branch reads data.selected before the flag is flipped below, so a selected target is
     * removed from profile.targets and an unselected one is added; a null id is used as 0.
     */
    override fun onTargetSelected(data: TargetResponse, position: Int) {
        if (data.selected) {
            profileViewModel.profile.targets.remove(data.id?.toInt() ?: 0)
        } else {
            profileViewModel.profile.targets.add(data.id?.toInt() ?: 0)
        }

        // Flips the flag of the row at position in interests rather than of data, so position must
        // be a valid index of the tapped item; for example, position 2 with selected false becomes
        // true, and an out-of-range position throws.
        interests[position].selected = interests[position].selected != true
        // Redraws only that row so that it shows the new flag.
        interestsAdapter.notifyItemChanged(position)
    }
}
