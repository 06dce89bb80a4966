/*
 * Continuation frame that stores the result it is resumed with, sets the top bit of label, and
 * calls yieldAndThrow again with a null first argument and itself.
 */
package network

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class YieldAndThrowContinuation(continuation: Continuation<Any?>?) :
    ContinuationImpl(continuation) {

    var result: Result<Any?>? = null

    var label = 0

    var exception: Exception? = null

    override fun invokeSuspend(result: Result<Any?>): Any {
        this.result = result
        label = label or Integer.MIN_VALUE
        return yieldAndThrow(null, this)
    }
}
