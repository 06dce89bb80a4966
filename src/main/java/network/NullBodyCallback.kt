/*
 * Resumes a coroutine with a call's non-null response body. A null body, a non-2xx code or a
 * failed call resumes it with an exception instead.
 */
package network

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class NullBodyCallback(private val continuation: CancellableContinuation<Any?>) : Callback<Any?> {
    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        // Only codes 200 through 299 count as success. For example, 204 with no body goes to the
        // null-body error, and 404 goes to HttpException.
        if (response.code() in 200..299) {
            val body = response.body()
            if (body == null) {
                // The request's Invocation tag gives the declaring class and method name for the
                // message; `!!` throws here if the tag is absent.
                val invocation: Invocation = call.request().tag(Invocation::class.java)!!
                val method: java.lang.reflect.Method = invocation.method()
                val e = KotlinNullPointerException("Response from " +
                        method.declaringClass.name +
                        '.' +
                        method.name +
                        " was null but response body type was declared as non-null")
                continuation.resumeWithException(e)
            } else {
                continuation.resume(body)
            }
        } else {
            continuation.resumeWithException(HttpException(response))
        }
    }

    override fun onFailure(call: Call<Any?>, t: Throwable) {
        continuation.resumeWithException(t)
    }
}
