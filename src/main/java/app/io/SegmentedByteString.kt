package app.io

import com.google.android.play.core.appupdate.r_2

/**
 * An immutable [ByteString] whose bytes are spread over several shared byte arrays.
 */
class SegmentedByteString(
    /**
     * The byte arrays holding the data.
     */
    @Transient val segments: Array<ByteArray>,

    /**
     * The directory that allows random access into the [segments] array.
     *
     * It holds 2 arrays, both with a length of `segments.size`. The first one starts at index 0
     * and the second at `segments.size`:
     *
     * * For each `segmentIndex`, `directory[segmentIndex]` contains the logical end offset of
     *   `segments[segmentIndex]`; its logical start offset is `directory[segmentIndex - 1]`
     *   (or `0` if `segmentIndex == 0`).
     *
     * * For each `segmentIndex`, `directory[segments.size + segmentIndex]` contains the position
     *   of the segment's first byte inside `segments[segmentIndex]`.
     *
     * The result is that the logical byte at `index` is found at index
     * `index - (if (segmentIndex == 0) 0 else directory[segmentIndex - 1]) +
     * directory[segments.size + segmentIndex]` of `segments[segmentIndex]`.
     */
    @Transient val directory: IntArray
) : ByteString(ByteString.f.data) {
    /**
     * The logical length of this byte string: the end offset of the last segment.
     */
    override val size: Int
        get() = directory[segments.size - 1]

    /**
     * Equal when the other value has the same size and every byte matches, whatever its segment
     * layout.
     */
    override fun equals(other: Any?) = other === this || other is ByteString && other.let {
        size == it.size && regionMatches(
            it,
            size
        )
    }

    /**
     * The hash is cached in hash, with 0 meaning not yet computed, so a string whose hash really
     * is 0 recomputes it on every call.
     */
    override fun hashCode(): Int = hash.let {
        if (it != 0) it
        else {
            /**
             * The result hash value
             */
            var result = 1

            /**
             * The logical offset where the current segment starts
             */
            var segmentPos = 0
            var segmentEnd = 0

            (0 until segments.size).forEach { i ->
                // accumulate the segment bytes hash value to those of the previous segments
                segmentEnd = directory[i] // excluded
                // This is where the segment's bytes start inside segments[i], which need not be
                // index 0 of the array.
                val byteBufferOffsetSeg = directory[segments.size + i]
                (byteBufferOffsetSeg until (byteBufferOffsetSeg + segmentEnd - segmentPos)).forEach { j ->
                    result *= 31
                    // Each byte is added as a signed value, so bytes at or above 0x80 contribute
                    // negative amounts.
                    result += segments[i][j]
                }

                // move pivot to next segment
                segmentPos = segmentEnd
            }

            hash = result
            result
        }
    }

    override fun h(): String = ByteString(joinSegments()).h()

    override fun toByteArray(): ByteArray = joinSegments()

    override fun e(): String = throw NullPointerException()

    override fun getByte(i: Int): Byte {
        // This rejects i outside 0 until size, because the last directory entry of the first half
        // equals size.
        checkOffsetAndCount(directory[segments.size - 1].toLong(), i.toLong(), 1)
        val s = r_2.e(this, i)
        // With segment lengths 3 and 5 and starts 0 and 2, the directory is [3, 8, 0, 2], and
        // logical byte 5 sits at index 5 - 3 + 2 = 4 of segments[1].
        val segmentOffset = if (s == 0) 0 else directory[s - 1]
        val byteBufferOffset = directory[segments.size + s]
        return segments[s][i - segmentOffset + byteBufferOffset]
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // The bounds are checked by subtraction so that offset + byteCount cannot overflow Int.
        if (offset < 0 || offset > size - byteCount ||
            otherOffset < 0 || otherOffset > other.size - byteCount
        ) return false
        var segmentPos: Int
        var byteBufferOffsetSeg: Int
        var i = r_2.e(this, offset)
        var pos = offset
        var otherPos = otherOffset
        val end = offset + byteCount
        while (pos < end) {
            segmentPos = if (i == 0) 0 else directory[i - 1]
            val segmentEnd = directory[i]
            val segmentLength = segmentEnd - segmentPos
            byteBufferOffsetSeg = directory[segments.size + i]
            // not necessary to visit segment[i] in [end, segmentEnd-1]
            val byteCount2 = (minOf(end, segmentLength + segmentPos) - pos)
            if (!arrayRangeEquals(segments[i], pos - segmentPos + byteBufferOffsetSeg, other, otherPos, byteCount2)
            ) return false
            otherPos += byteCount2
            pos += byteCount2
            i++
        }
        return true
    }

    /**
     * Returns true if the first [byteCount] bytes of this byte string equal those of [other].
     */
    override fun regionMatches(other: ByteString, byteCount: Int): Boolean {
        // A byteCount larger than this string is rejected here, and the bounds on other are left
        // to its rangeEquals.
        if (size - byteCount < 0) return false
        var offset = 0

        val end = byteCount + offset

        var segmentPos: Int
        var byteBufferOffsetSeg: Int
        var otherPos = 0
        var i = r_2.e(this, 0)
        while (offset < end) {
            segmentPos = if (i == 0) 0 else directory[i - 1]
            val segmentEnd = directory[i]
            val segmentLength = segmentEnd - segmentPos
            byteBufferOffsetSeg = directory[segments.size + i]
            // not necessary to visit segment[i] in [end, segmentEnd-1]
            val byteCount2 = (minOf(end, segmentLength + segmentPos) - offset)
            if (!other.rangeEquals(otherPos, segments[i], offset - segmentPos + byteBufferOffsetSeg, byteCount2))
                return false
            otherPos += byteCount2
            offset += byteCount2
            i++
        }
        return true
    }

    override fun m(): ByteString = ByteString(joinSegments()).m()

    /**
     * Appends the first [byteCount] bytes of this byte string to [buffer] as shared segments.
     */
    override fun writeTo(buffer: Buffer, byteCount: Int) {
        var offset = 0
        val end = offset + byteCount
        var pos: Int
        var segmentPos: Int
        var segmentLength: Int
        var byteBufferOffsetSeg: Int
        var subrangeLength: Int
        var i = r_2.e(this, offset)
        while (offset < end) {
            segmentPos = if (i == 0) 0 else directory[i - 1]
            segmentLength = directory[i] - segmentPos
            byteBufferOffsetSeg = directory[segments.size + i]
            subrangeLength = (minOf(end, segmentLength + segmentPos) - offset)
            pos = offset - segmentPos + byteBufferOffsetSeg
            // The new segment covers pos until pos + subrangeLength of segments[i], and true is
            // passed because the array also backs this string.
            Segment(
                segments[i],
                pos,
                pos + subrangeLength,
                true
            ).run {
                // Append new segment.
                val head = buffer.head
                // In an empty buffer the single segment points to itself both ways, forming the
                // circular list.
                if (head == null) {
                    prev = this@run
                    next = this@run
                    buffer.head = this@run
                } else {
                    // Pushing after the tail (head.prev) appends at the end, so segment order
                    // follows byte order.
                    head.prev!!
                        .push(this@run)
                }
            }
            offset += subrangeLength
            i++
        }
        // Length grows by byteCount once, and callers must keep byteCount within 0..size, since
        // the loop reads the directory only up to end.
        buffer.length += byteCount
    }

    /**
     * Returns the contents of this byte string as a byte array.
     */
    fun joinSegments(): ByteArray {
        // With segment lengths 3 and 5, the 8 bytes are copied as 0..2 then 3..7, each taken from
        // its own start offset.
        val result = ByteArray(size)
        var resultPos = 0
        var segmentPos = 0
        var segmentLength: Int

        (0 until segments.size).forEach { i ->
            segmentLength = directory[i] - segmentPos
            val byteBufferOffsetSeg = directory[segments.size + i]
            segments[i].copyInto(
                result,
                resultPos,
                byteBufferOffsetSeg,
                byteBufferOffsetSeg + segmentLength
            )
            resultPos += segmentLength
            // move pivot to next segment
            segmentPos = directory[i]
        }
        return result
    }

    override fun toString(): String =
        ByteString(joinSegments()).toString()
}
