/*
 * Builds a bottom-sheet navigation menu with five rows. onCreateDialog attaches a show listener,
 * and onCreateView checks that each required view exists and builds binding. onActivityCreated
 * reads the match counts from the arguments to show the badges, then gives each row a
 * GameNavigationClickListener carrying its index. binding must be set by onCreateView before
 * onActivityCreated reads it.
 */
package com.belretec.messenger.support

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.norrifen.app.android.lillydoonamesfinderapp.ui.customviews.NavRowItemView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.belretec.messenger.support.GameNavigationClickListener as NavigationClickListener3

class GameNavigationDialogFragment : BottomSheetBase() {

    private lateinit var binding: FragmentBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The base dialog must be a BottomSheetDialog, or this cast throws.
        val dialog: Dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // BottomSheetShowListener is given 3; its effect is defined in that class.
        dialog.setOnShowListener(BottomSheetShowListener(3))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_game_navigation, container, false)
        // Every view the layout is expected to contain must be present
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // closeBtn is only checked for presence. It is not bound, and no listener is attached to
        // it here.
        view.findViewById<ImageView>(R.id.closeBtn) ?: throw missingView(R.id.closeBtn)
        val favouriteHolder = view.findViewById<NavRowItemView>(R.id.favouriteHolder) ?: throw missingView(R.id.favouriteHolder)
        val filterHolder = view.findViewById<NavRowItemView>(R.id.filterHolder) ?: throw missingView(R.id.filterHolder)
        // This cast throws if the layout root is not a ConstraintLayout.
        val layout = view as ConstraintLayout
        val matchBadgeIndicator = view.findViewById<View>(R.id.matchBadgeIndicator) ?: throw missingView(R.id.matchBadgeIndicator)
        val matchesHolder = view.findViewById<NavRowItemView>(R.id.matchesHolder) ?: throw missingView(R.id.matchesHolder)
        val partnerBadgeIndicator = view.findViewById<View>(R.id.partnerBadgeIndicator) ?: throw missingView(R.id.partnerBadgeIndicator)
        val partnerHolder = view.findViewById<NavRowItemView>(R.id.partnerHolder) ?: throw missingView(R.id.partnerHolder)
        val restartHolder = view.findViewById<NavRowItemView>(R.id.restartHolder) ?: throw missingView(R.id.restartHolder)
        view.findViewById<View>(R.id.view7) ?: throw missingView(R.id.view7)

        binding = FragmentBinding(
                rootView = layout,
                favouriteHolder = favouriteHolder,
                filterHolder = filterHolder,
                matchBadgeIndicator = matchBadgeIndicator,
                matchesHolder = matchesHolder,
                partnerBadgeIndicator = partnerBadgeIndicator,
                partnerHolder = partnerHolder,
                restartHolder = restartHolder
        )

        return layout
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Missing arguments or keys give 0. For example, matches=2 shows the match badge, while 0
        // leaves it as the layout sets it.
        val matches = arguments?.getInt("matches") ?: 0
        val partnerMatches = arguments?.getInt("partner") ?: 0

        val hasMatches = matches != 0
        val hasPartnerMatches = partnerMatches != 0

        // Badges are only ever made visible here and never hidden, so a zero count keeps the
        // layout's default visibility.
        if (hasMatches)
            binding.matchBadgeIndicator.visibility = View.VISIBLE

        if (hasPartnerMatches)
            binding.partnerBadgeIndicator.visibility = View.VISIBLE

        // Each row passes its own index: filter 0, favourite 1, matches 2, partner 3, restart 4.
        // These must match the actions GameNavigationClickListener expects.
        binding.filterHolder.setOnClickListener(NavigationClickListener3(this, 0))
        binding.favouriteHolder.setOnClickListener(NavigationClickListener3(this, 1))
        binding.matchesHolder.setOnClickListener(NavigationClickListener3(this, 2))
        binding.partnerHolder.setOnClickListener(NavigationClickListener3(this, 3))
        binding.restartHolder.setOnClickListener(NavigationClickListener3(this, 4))
    }

}
