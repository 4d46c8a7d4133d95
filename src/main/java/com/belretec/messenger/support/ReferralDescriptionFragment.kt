/*
 * A dialog fragment that inflates fragment_referral_description, binds it as
 * FeedbackCommentBinding, and fills the title and step-three texts with the referralBonusAmount
 * argument once the activity exists.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norrifen.app.android.lillydoonamesfinderapp.R

class ReferralDescriptionFragment :
    BaseDialogFragment() {

    private lateinit var binding: FeedbackCommentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(
                R.layout.fragment_referral_description,
                container,
                false
            )
        binding =
            FeedbackCommentBinding.bind(
                view
            )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The title format gets the amount twice. A missing key gives an empty string, and a
        // missing arguments bundle passes null instead.
        binding.tvTitle.text = getString(
            R.string.norrifen_app_invite_friend_info_title,
            arguments?.getString("referralBonusAmount", ""), arguments?.getString("referralBonusAmount", "")
        )
        binding.tvInfoStep3.text = getString(
            R.string.norrifen_app_invite_friend_info_step3,
            arguments?.getString("referralBonusAmount", "")
        )
    }
}
