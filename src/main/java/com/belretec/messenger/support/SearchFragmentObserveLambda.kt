/*
 * Fades the reward message in over one second whenever registeredReward emits true; false
 * emissions are ignored.
 */
package com.belretec.messenger.support

suspend fun SearchFragmentObserveLambda(fragment: DeleteAccountFragment) {
        fragment.viewModel.registeredReward.collect { reward ->
            if (reward) {
                fragment.binding.rewardMessage.animate()
                    .alpha(1f)
                    .setDuration(1000)
                    .start()
            }
        }
    }
