package app.io

import java.io.Closeable
import java.io.IOException

/**
 * Supplies a stream of bytes.
 */
interface Source : Closeable {
    /**
     * Reads up to [byteCount] bytes from this source into [sink].
     */
    @Throws(IOException::class)
    fun read(sink: Buffer, byteCount: Long): Long

    /** Returns the timeout for this source.  */
    fun timeout(): Timeout

    /**
     * Close is declared to throw IOException, so releasing a source can fail.
     */
    @Throws(IOException::class)
    override fun close()
}
