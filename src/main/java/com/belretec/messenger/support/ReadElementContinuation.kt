/*
 * Reads one parsed element as a suspendable three-argument lambda, choosing a path by the code of
 * the lexer's next token. Most codes return at once from readValue or readArray. Code 6 delegates
 * to ElementReader.readObject with the stored scope; that call may suspend, and its result is
 * returned as ParsedElement after resuming in branch 1. invoke builds a new instance for each call
 * and sets its scope before running it.
 */
package com.belretec.messenger.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

internal class ReadElementContinuation(
    val element: ElementReader,
    completion: Continuation<Any?>?
) :
    RestrictedLambdaBase(3, completion), ThreeArgFunction<RecursiveScope, Unit, Continuation<Any?>, Any?> {
    var label = 0
    var scope: RecursiveScope? = null

    override fun invokeSuspend(o: Any?): Any? {
        var result = o
        when (label) {
            0 -> {
                Failures.throwOnFailure(result)
                val scope = scope
                // The cast requires element.decoder to be a TokenLexer.
                val lexer = element.decoder as TokenLexer
                // Dispatches on the code of the lexer's next token.
                when (lexer.peekToken().toInt()) {
                    1 -> return element.readValue(true)
                    0 -> return element.readValue(false)
                    6 -> {
                        // The label is set before the call, so a resume skips to branch 1 and
                        // returns the object result.
                        label = 1
                        result = ElementReader.readObject(element, scope, this)
                        if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    8 -> return element.readArray()
                    else -> {
                        lexer.fail("Can't begin reading element, unexpected token")
                    }
                }
            }
            1 -> {
                Failures.throwOnFailure(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return result as ParsedElement
    }

    override fun invoke(o: RecursiveScope, o1: Unit, o2: Continuation<Any?>): Any? {
        val lambda = ReadElementContinuation(element, o2)
        lambda.scope = o
        return lambda.invokeSuspend(Unit)
    }
}
