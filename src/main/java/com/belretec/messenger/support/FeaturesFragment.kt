/*
 * Shows feature tiles in a two-column staggered grid and navigates to the screen of the tapped
 * tile. The list starts from a fixed set. Features that the user profile does not enable, or that
 * the device language excludes, are dropped. A leading placeholder is then removed or hidden
 * depending on how many tiles remain. A shared view model supplies the chat badge count, which
 * rebinds the whole grid, and a FAQ navigation signal that is reset once handled.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.norrifen.app.android.lillydoonamesfinderapp.data.model.CountryCode
import com.norrifen.app.android.lillydoonamesfinderapp.data.model.isEquals
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentFeaturesBinding

import java.util.Locale

import kotlinx.coroutines.launch

class FeaturesFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentFeaturesBinding

    val clickThrottle = ClickThrottle(2)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentFeaturesBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.rvFeatures.layoutManager =
            StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)

        binding.cardInnoClub.setOnClickListener {
            navigateWithAction(FeaturesFragmentDirections.actionFeaturesFragmentToInnoClubFragment())
        }
        // A null profile hides the club card, just as a false flag does.
        binding.cardInnoClub.isVisible = AppData.getUserProfile()?.has_innovation_club == true
        val adapter = FeatureAdapter { handleFeatureClick(it) }

        val currentLanguage = LocaleTags.resolveLanguageCode(Locale.getDefault())
        // Each optional tile is dropped for an excluded language, or unless its profile flag is
        // exactly true, so a missing profile drops all three.
        val hideBabyBuddies =
            isExcludedCountry(currentLanguage) || AppData.getUserProfile()?.has_bb_feature != true
        val hidePartnerDeals =
            isExcludedCountry(currentLanguage) || AppData.getUserProfile()?.has_partner_deals != true
        val hideStoreFinder =
            isExcludedCountry(currentLanguage) || AppData.getUserProfile()?.has_storefinder_feature != true

        val featureItems = arrayListOf<FeatureItem>(
            IntegerPair.EMPTY,
            FeatureType.BABY_BUDDIES,
            FeatureType.CHAT_SUPPORT,
            FeatureType.FAVORITES,
            FeatureType.ARTICLES,
            FeatureType.PARTNER_DEALS,
            FeatureType.STORE_FINDER
        )
        if (hideBabyBuddies) {
            featureItems.remove(FeatureType.BABY_BUDDIES)
        }
        if (hidePartnerDeals) {
            featureItems.remove(FeatureType.PARTNER_DEALS)
        }
        if (hideStoreFinder) {
            featureItems.remove(FeatureType.STORE_FINDER)
        }

        val notHiddenList = featureItems.filter {
            !it.isHidden
        }
        // The placeholder counts here when it is not hidden. Example: with all optional tiles kept
        // and none hidden, 7 > 4 and the placeholder is removed. With all three dropped, 4 is not
        // above 4 and the 3 real tiles are above 2, so nothing changes.
        if (notHiddenList.size > 4) {
            featureItems.remove(IntegerPair.EMPTY)
        } else if (featureItems.filter {
                !it.isHidden && it != IntegerPair.EMPTY
            }.size <= 2) {
            // With two or fewer visible real tiles, the placeholder still sits at index 0 and is
            // marked hidden by changing that object itself.
            featureItems.getOrNull(0)?.isHidden = true
        }

        adapter.submitList(featureItems)
        binding.rvFeatures.adapter = adapter

        sharedViewModel.chatBadgeCount.observe(viewLifecycleOwner) { count ->
            FeatureType.CHAT_SUPPORT.badge = count
            binding.rvFeatures.adapter?.notifyDataSetChanged()
        }

        // Tied to the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.navigateToFaq.collect {
                if (it != null) {
                    navigateWithAction(MenuFragmentDirections.actionToFaq())
                    // Resetting the signal keeps the same value from navigating again.
                    sharedViewModel.doneNavigatingFaq()
                }
            }
        }
    }

    // These features are not offered for the Spanish, French, Italian and Dutch locales
    private fun isExcludedCountry(language: String): Boolean =
        CountryCode.ES.isEquals(language) || CountryCode.FR.isEquals(language) ||
            CountryCode.IT.isEquals(language) || CountryCode.NL.isEquals(language)

    /**
     * Tiles with no destination, such as the placeholder, fall to else and do nothing.
     */
    private fun handleFeatureClick(featureItem: FeatureItem) {
        when (featureItem) {
            FeatureType.CHAT_SUPPORT -> {
                navigateWithAction(FeaturesFragmentDirections.actionFeaturesFragmentToSupport())
            }
            FeatureType.FAVORITES -> {
                navigateWithAction(FeaturesFragmentDirections.actionToFavoriteFragment("Tab"))
            }
            FeatureType.ARTICLES -> {
                navigateWithAction(FeaturesFragmentDirections.actionToLearn())
            }
            FeatureType.BABY_BUDDIES -> {
                navigateWithAction(FeaturesFragmentDirections.actionToChooseYourBB())
            }
            FeatureType.PARTNER_DEALS -> {
                navigateWithAction(FeaturesFragmentDirections.actionToOffersCategory())
            }
            FeatureType.STORE_FINDER -> {
                navigateWithAction(FeaturesFragmentDirections.actionToStoreFinder())
            }
            else -> {}
        }
    }
}
