package com.belretec.messenger.support

/**
 * Emits true on the flag of viewModel's value, which must be a SharedViewModel, or the cast
 * throws.
 */
suspend fun VolumeOwner.setFlag() {
    (this.viewModel.value as SharedViewModel).flag.emit(true)
}
