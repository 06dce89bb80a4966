/*
 * Cancellation handler that cancels the wrapped call for any throwable, including null.
 */
package network

internal class CallCancelOnException(private val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        call.cancel()
    }
}
