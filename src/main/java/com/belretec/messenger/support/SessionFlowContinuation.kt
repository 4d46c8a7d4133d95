/*
 * Looks up SessionService, wraps it with the request in SessionMappedFlow and DerivedFlow, hands
 * XS a block emitting onApiRequest results, and returns toTypeSuspendable's result.
 */
package com.belretec.messenger.support

import com.belretec.messenger.support.XS

internal suspend fun SourceRepository.collectSessionFlow(
    session: SessionRequest,
): Any? {
    val source = serviceRegistry.getById(SessionService::class)
    val sessionFlow = SessionMappedFlow(source, session, 11)
    val derivedFlow = DerivedFlow(sessionFlow, 0)
    val latestFlow = XS({ value ->
        emit(executionService.onApiRequest(value, session))
    }, derivedFlow)
    return latestFlow.toTypeSuspendable()
}
