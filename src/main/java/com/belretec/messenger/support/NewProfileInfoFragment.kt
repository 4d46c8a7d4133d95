/*
 * Info screen where the button and the toolbar's left action both open NewFormActivity and then
 * finish the current activity. Which toolbar action stays visible depends on whether the host is
 * HomeActivity.
 */
package com.belretec.messenger.support

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.norrifen.app.android.lillydoonamesfinderapp.activities.home.HomeActivity
import com.norrifen.app.android.lillydoonamesfinderapp.activities.familygame.profile.EditProfileActivity as NewFormActivity
import com.norrifen.app.android.lillydoonamesfinderapp.databinding.FragmentNewProfileInfoBinding

class NewProfileInfoFragment : Fragment() {

    lateinit var binding: FragmentNewProfileInfoBinding

    /**
     * onActivityCreated runs after onCreateView, so the lateinit binding is already set when
     * updateView reads it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        updateView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNewProfileInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun updateView() {
        binding.apply {
            button.setOnClickListener {
                requireActivity().startActivity(
                    Intent(
                        context,
                        NewFormActivity::class.java
                    )
                )
                // The current activity finishes right after the new one starts, so pressing back
                // does not come back to this screen.
                requireActivity().finish()
            }
            toolbar.apply {
                // This does the same as the button's handler, so a change to where the screen goes
                // must be made in both places.
                setLeftClickListener {
                    requireActivity().startActivity(
                        Intent(
                            context,
                            NewFormActivity::class.java
                        )
                    )
                    requireActivity().finish()
                }

                // Inside HomeActivity the right icon is hidden. Anywhere else the left action is
                // hidden, and an invisible view gets no touches, so the left listener above only
                // works inside HomeActivity.
                if (requireActivity() is HomeActivity) {
                    setRightIconVisibility(View.INVISIBLE)
                } else {
                    setLeftVisibility(View.INVISIBLE)
                }
            }
        }
    }
}
