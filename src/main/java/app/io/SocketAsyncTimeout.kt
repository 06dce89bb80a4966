/*
 * Ties an async timeout to a socket: when time runs out, timedOut closes the socket, and
 * newTimeoutException reports a SocketTimeoutException carrying any given cause.
 */
package app.io

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

class SocketAsyncTimeout(val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val ioe = SocketTimeoutException("timeout")
        if (cause != null) {
            ioe.initCause(cause)
        }
        return ioe
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            Logging.logger.log(Level.WARNING, "$socket" + "Failed to close timed out socket ", e)
        } catch (e: AssertionError) {
            if (SocketErrors.isIgnorable(e)) {
                Logging.logger.log(Level.WARNING, "$socket" + "Failed to close timed out socket ", e)
            } else {
                throw e
            }
        }
    }
}
