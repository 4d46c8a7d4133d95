/*
 * Suspends until the branding view model's awaitSetup returns.
 */
package com.belretec.messenger.support

class InvokeSuspendLambda(val owner: BrandingViewModel) {
    suspend operator fun invoke() {
        owner.awaitSetup()
    }
}
