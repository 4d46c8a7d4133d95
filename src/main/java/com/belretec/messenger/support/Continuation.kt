/*
 * Callback contract with two methods: resumeWith takes an untyped result, and getContext returns a
 * CoroutineContext2.
 */
package com.belretec.messenger.support

interface Continuation<in T> {

    fun resumeWith(result: Any?)

    fun getContext(): CoroutineContext2

}
