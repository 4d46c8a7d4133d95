package com.belretec.messenger.support

/**
 * Wraps the name, payload and tag in one RequestEvent and emits it on albumUseCase; null values
 * pass through unchanged.
 */
suspend fun FileSharer.sendRequest(requestName: String?, requestData: RequestPayload, requestTag: String?) {
    this.albumUseCase.emit(RequestEvent(requestName, requestData, requestTag))
}
