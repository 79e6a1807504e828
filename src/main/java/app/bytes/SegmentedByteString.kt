/*
 * Presents bytes spread over several arrays as one ByteString without joining them first; the
 * superclass only receives the empty array, so every read maps a logical position to a segment and
 * an array index through directory. Byte access, range comparison, prefix checks and write walk
 * the segments starting from the one segmentIndex reports. digest and hashCode read each slice in
 * place, and the hash is cached. Text, encoding, lowercase and string conversions first flatten
 * everything with toByteArray.
 */
package app.bytes

import java.security.MessageDigest
import lookup.segmentIndex

/**
 * Byte string split across several arrays. [directory] holds each segment's cumulative end
 * position, followed by each segment's start offset inside its array.
 */
class SegmentedByteString(
  @Transient val segments: Array<ByteArray>,
  @Transient val directory: IntArray,
) : ByteString(ByteString.EMPTY.data) {

  /**
   * The last cumulative end is the total length, so at least one segment must exist or the index
   * becomes -1.
   */
  override val size: Int
    get() = directory[segments.size - 1]

  override fun utf8(): String = ByteString(toByteArray()).utf8()

  override fun base64(): String = ByteString(toByteArray()).base64()

  override fun digest(algorithm: String): ByteString {
    val digest = MessageDigest.getInstance(algorithm)
    for (s in segments.indices) {
      // A segment's length is its end minus the previous end (0 for the first); with directory [3,
      // 8, 10, 0] this feeds 3 bytes from index 10 of the first array, then 5 bytes from index 0
      // of the second.
      digest.update(segments[s], directory[segments.size + s], (directory[s] - (if (s == 0) 0 else directory[s - 1])))
    }
    return ByteString(digest.digest())
  }

  override fun toAsciiLowercase(): ByteString {
    return ByteString(toByteArray()).toAsciiLowercase()
  }

  override fun internalGet(index: Int): Byte {
    checkOffsetAndCount(directory[segments.size - 1].toLong(), index.toLong(), 1L)
    val segment = segmentIndex(this, index)
    // With directory [3, 8, 10, 0], index 4 lies in segment 1, whose logical start is 3 and array
    // start is 0, so the byte read is segments[1][4 - 3 + 0].
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][index - segmentOffset + segmentPos]
  }

  override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
    // Out-of-range arguments return false rather than throwing.
    if (offset < 0 || offset > size - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) {
      return false
    }
    val limit = offset + byteCount
    var s = segmentIndex(this, offset)
    var pos = offset
    var otherPos = otherOffset
    while (pos < limit) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val stripSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]

      // Each pass stops at the end of the current segment or at the limit, whichever comes first;
      // offset 2 with count 4 over ends [3, 8] compares 1 byte, then 3.
      val segmentLimit = minOf(limit, segmentOffset + stripSize)
      val stripOffset = pos.minus(segmentOffset).plus(segmentPos)
      if (!arrayRangeEquals(segments[s], other, stripOffset, otherPos, segmentLimit.minus(pos))) {
        return false
      }

      otherPos += segmentLimit.minus(pos)
      pos = segmentLimit
      s++
    }

    return true
  }

  override fun startsWith(prefix: ByteString, count: Int): Boolean {
    if (size - count < 0) return false
    var s = segmentIndex(this, 0)
    var pos = 0
    var otherPos = 0
    while (pos < count) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val stripSize = directory[s] - segmentOffset
      val segmentPos = directory[segments.size + s]

      val segmentLimit = minOf(count, segmentOffset + stripSize)
      val stripOffset = pos.minus(segmentOffset).plus(segmentPos)
      // prefix does the comparison itself, with this segment's array as its other side.
      if (!prefix.rangeEquals(otherPos, segments[s], stripOffset, segmentLimit.minus(pos))) {
        return false
      }

      otherPos += segmentLimit.minus(pos)
      pos = segmentLimit
      s++
    }

    return true
  }

  /**
   * Builds a new flattened copy on every call.
   */
  override fun backingArray(): ByteArray = toByteArray()

  fun toByteArray(): ByteArray {
    val result = ByteArray(size)
    var resultPos = 0
    for (s in segments.indices) {
      val segmentOffset = directory[segments.size + s]
      val segmentSize = directory[s] - (if (s == 0) 0 else directory[s - 1])

      segments[s].copyInto(result, resultPos, segmentOffset, segmentOffset + segmentSize)
      resultPos += segmentSize
    }
    return result
  }

  override fun write(buffer: Buffer, byteCount: Int) {
    var s = segmentIndex(this, 0)
    var pos = 0
    while (pos < byteCount) {
      val segmentOffset = if (s == 0) 0 else directory[s - 1]
      val segmentSize = directory[s] - segmentOffset
      val strippedSize = directory[segments.size + s]

      val segmentLimit = minOf(byteCount, segmentOffset + segmentSize)
      val stripOffset = pos.minus(segmentOffset).plus(strippedSize)
      // The Segment's start and end are positions inside the backing array, not logical positions.
      val segment = Segment(
        segments[s],
        stripOffset,
        stripOffset.plus(segmentLimit.minus(pos)),
        true,
        false
      )
      val head = buffer.head
      // An empty buffer gets a one-segment ring that points to itself; later segments go through
      // push on head.prev, the last segment of the ring.
      if (head == null) {
        segment.prev = segment
        segment.next = segment
        buffer.head = segment
      } else {
        head.prev!!.push(segment)
      }

      pos = segmentLimit
      s++
    }

    // The buffer's size grows by the whole count once, after all slices are linked.
    buffer.size += byteCount
  }

  /**
   * Sizes must match before startsWith compares every byte over the full length.
   */
  override fun equals(other: Any?): Boolean =
    other === this || (other is ByteString && other.size == size && startsWith(other, size))

  override fun hashCode(): Int {
    var result = hashCode
    // A stored 0 counts as not yet computed, so a hash that really is 0 is recomputed on every
    // call.
    if (result != 0) return result
    result = 1
    var s = 0
    var segmentOffset = 0
    while (s < segments.size) {
      val segment = segments[s]
      val segmentLimit = directory[segments.size + s]
      val segmentSize = directory[s] - segmentOffset

      var i = segmentLimit
      val limit = segmentLimit.plus(segmentSize)
      while (i < limit) {
        // Bytes are folded in logical order as 31 * result + byte, starting from 1.
        result = (31.times(result)).plus(segment[i])
        i++
      }

      segmentOffset += segmentSize
      s++
    }
    hashCode = result
    return result
  }

  override fun toString() = ByteString(toByteArray()).toString()

  /** Replaces this value with a plain byte string when it's serialized. */
  private fun writeReplace(): Any = ByteString(toByteArray())
}
