/*
 * Reads bytes from a ByteSource. One helper returns a line ending at a known '\n' offset and
 * consumes its terminator; the other matches the buffered bytes against the flattened trie of a
 * ByteOptions without consuming them.
 */
package bytes

import app.bytes.ByteOptions
import app.bytes.ByteSegment
import app.bytes.ByteSource

@JvmField
val HEX_DIGITS: ByteArray = "0123456789abcdef".toByteArray(Charsets.UTF_8)

/**
 * For newline 5 with '\r' at offset 4, this returns 4 decoded bytes and consumes 6.
 */
fun ByteSource.readUtf8Line(newline: Long): String = when {
    newline > 0L && getByte(newline - 1L) == '\r'.toByte() -> {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = readUtf8(newline - 1L)
        skip(2L)
        result
    }

    else -> {
        // Read everything until '\n', then skip the '\n'.
        val result = readUtf8(newline)
        skip(1L)
        result
    }
}

fun ByteSource.selectPrefix(options: ByteOptions, selectTruncated: Boolean): Int {
    // An empty buffer reports truncation (-2) or no match (-1).
    val headSegment = head ?: return if (selectTruncated) -2 else -1
    var s: ByteSegment? = headSegment

    var data = headSegment.data
    var pos = headSegment.pos
    var limit = headSegment.limit

    val trie = options.trie
    var trieIndex = 0

    var prefixIndex = -1

    loop@ while (true) {
        // Each node opens with a size word and a fallback option index, where -1 means none.
        val node = trie[trieIndex++]

        val c = trie[trieIndex++]
        if (c != -1) prefixIndex = c

        // The buffer ran out of bytes before a full match.
        if (s == null) break

        val result: Int
        if (node < 0) {
            // Scan node: every byte of the run must match in order.
            val trieLimit = trieIndex + (node * -1)
            while (true) {
                val b = data[pos++].toInt() and 0xff
                if (b != trie[trieIndex++]) return prefixIndex
                val scanComplete = trieIndex == trieLimit

                if (pos == limit) {
                    // Segments form a ring, so getting back to head means the buffer is exhausted.
                    s = s!!.next!!
                    pos = s.pos
                    data = s.data
                    limit = s.limit
                    if (s === headSegment) {
                        if (!scanComplete) break@loop
                        s = null
                    }
                }

                if (scanComplete) {
                    result = trie[trieIndex]
                    break
                }
            }
        } else {
            // Select node: pick the branch matching the next byte.
            val b = data[pos++].toInt() and 0xff
            val trieLimit = trieIndex + node
            while (true) {
                if (trieIndex == trieLimit) return prefixIndex
                if (b == trie[trieIndex]) {
                    // A select node of size n stores n candidate bytes and then n results, so each
                    // result sits n slots past its byte.
                    result = trie[trieIndex + node]
                    break
                }
                trieIndex++
            }

            if (pos == limit) {
                s = s.next!!
                pos = s.pos
                data = s.data
                limit = s.limit
                if (s === headSegment) {
                    s = null
                }
            }
        }

        // A negative result -k continues matching at trie index k.
        if (result >= 0) return result
        trieIndex = -result
    }

    // The bytes ran out: this returns -2 if requested, otherwise the last fallback seen or -1.
    return if (selectTruncated) -2 else prefixIndex
}
