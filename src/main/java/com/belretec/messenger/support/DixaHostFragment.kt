/*
 * Hosts a messenger screen whose navigation is driven by a router held in an activity-scoped view
 * model, so that router outlives this fragment's view. Each new view attaches the fragment's
 * navigator to the router and replays queued commands. It then opens Home if no child fragment is
 * shown, and opens the conversation given in the arguments once.
 */
package com.belretec.messenger.support

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.belretec.messenger.databinding.DixaHostFragmentLayoutBinding
import com.norrifen.app.android.lillydoonamesfinderapp.R

class DixaHostFragment : ScreenFragment(R.layout.dixa_host_fragment_layout) {
    companion object {
        /**
         * The id may be null, in which case no conversation is opened.
         */
        fun newInstance(conversationId: String?): DixaHostFragment {
            val bundle = Bundle()
            bundle.putString("conversationId", conversationId)
            val fragment = DixaHostFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private val navigator by lazy {
        Navigator(R.id.dixaHostFragment, childFragmentManager)
    }

    private var conversationId: String? = null

    internal val conversationEventHandler by viewModels<ConversationEventHandler>(
        ownerProducer = { requireActivity() },
        factoryProducer = { defaultViewModelProviderFactory }
    )

    private val binding by ViewBindingDelegate(0, DixaHostFragmentLayoutBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation from saved state the id stays null, so the conversation is not opened
        // again.
        if (savedInstanceState == null) conversationId = arguments?.getString("conversationId")
    }

    override fun onDestroyView() {
        // Cleared so the router no longer holds this fragment's navigator once its view is
        // destroyed.
        conversationEventHandler.router.navigator = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        conversationEventHandler.run {
            // Attach the navigator and replay the commands queued while none was attached
            router.navigator = this@DixaHostFragment.navigator
            val pendingCommands = router.pendingCommands
            if (pendingCommands.isNotEmpty()) {
                for (command in pendingCommands) {
                    this@DixaHostFragment.navigator.applyCommand(command)
                }
                // Cleared so the same commands are not applied again at the next attach.
                pendingCommands.clear()
            }
            // Restored child fragments make the list non-empty, so Home is not stacked a second
            // time.
            if (childFragmentManager.fragments.isEmpty()) router.navigateTo(Home)
            conversationId?.let { id ->
                router.navigateTo(ConversationEntry(ConversationParams(id)))
                // Cleared so a later view of this fragment does not open the conversation again.
                conversationId = null
            }
        }
    }
}
