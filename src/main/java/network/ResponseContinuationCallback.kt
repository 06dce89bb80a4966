/*
 * Resumes a coroutine with the body of a 2xx response, with HttpException for any other code, and
 * with the thrown error when the call fails.
 */
package network

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ResponseContinuationCallback(
    private val continuation: CancellableContinuation<Any?>
) : Callback<Any?> {

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        if (response.code() in 200..299) {
            // Unlike NullBodyCallback, a null 2xx body is passed on as null rather than turned
            // into an error.
            continuation.resume(response.body())
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }
}
