/*
 * Cancellation handler that cancels the wrapped call for any throwable, including null.
 */
package network

class CallCancelOnCancel(private val call: Call<*>) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        call.cancel()
    }
}
