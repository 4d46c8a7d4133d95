/*
 * Shows a new-match screen built from navigation arguments. The matched user's name fills the
 * title and description, and Picasso loads their image or a placeholder. One button returns to
 * home; the other opens the chat and passes on the same four argument values.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import com.norrifen.app.android.lillydoonamesfinderapp.R
import com.belretec.messenger.support.BaseFragment as AppBaseFragment
import com.belretec.messenger.support.ImageTransformation as ProfileImageTransformation
import com.squareup.picasso.Picasso

class FamilyCelebrationFragment : AppBaseFragment() {

    private lateinit var binding: FragmentFamilyCelebrationBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater
            .inflate(
                R.layout.fragment_family_celebration,
                container,
                false
            )
        binding = FragmentFamilyCelebrationBinding.bind(view)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Arguments are required. A missing bundle throws, and name, userId and matchId are hard
        // casts that throw if absent or of another type. Only imageUrl may be missing, because it
        // uses a safe cast.
        val arguments = arguments!!
        val imageUrl: String? = arguments["imageUrl"] as? String
        val name: String = arguments["name"] as String
        val userId: Int = arguments["userId"] as Int
        val matchId: Int = arguments["matchId"] as Int

        binding.keepLooking.setOnClickListener { findNavController().navigate(R.id.navigation_home) }
        // Forwards each value under the same key it was read from, so the chat destination reads
        // the same keys.
        binding.sendMessage.setOnClickListener {
            findNavController().navigate(
                R.id.action_familyCelebration_to_chat,
                bundleOf("imageUrl" to imageUrl, "name" to name, "matchId" to matchId, "userId" to userId)
            )
        }
        // A null or empty URL falls back to the bundled placeholder. Both paths apply the same
        // ProfileImageTransformation and pass no callback.
        if (imageUrl.isNullOrEmpty()) Picasso.get()
            .load(R.drawable.placeholder_profile_1)
            .transform(ProfileImageTransformation()).
            into(binding.userImage, null) else Picasso
            .get()
            .load(imageUrl)
            .transform(ProfileImageTransformation())
            .into(binding.userImage, null)
        binding.title.text = getString(R.string.norrifen_app_family_game_new_match, name)
        binding.description.text =
            getString(R.string.norrifen_app_notification_family_new_match_body, name)
    }

}
