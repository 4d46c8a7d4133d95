/*
 * Runs the fragment's block with the stored collector and value when invoked.
 */
package com.belretec.messenger.support

class DelegatingSuspendLambda2(
    val source: FamilyGameFragment,
    val collector: Transformer,
    val value: Any?,
) {
    suspend operator fun invoke() { source.block(collector, value) }
}
