/*
 * Extension functions over e_2 read a line and match options encoded as an int trie; constants
 * hold hex digit bytes and overflow limits. selectPrefix walks the segments from a_5, following f
 * until it reaches the head again, and keeps data, pos and limit for the current segment. It
 * returns the step of a complete match, or else the last option index recorded, or -1. It returns
 * -2 when selectTruncated is set and the input ran out.
 */
package app.buffer

import uc.e_2
import uc.q_2
import uc.v_2

@JvmField
internal val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray()

const val SEGMENTING_THRESHOLD = 4096

/**
 * Long.MIN_VALUE / 10 is -922337203685477580, and Long.MIN_VALUE % 10 + 1 is -7.
 */
internal const val OVERFLOW_ZONE = Long.MIN_VALUE / 10L
internal const val OVERFLOW_DIGIT_START = Long.MIN_VALUE % 10L + 1

fun e_2.readUtf8Line(
    byteCount: Long,
): String {
    // A line ending in CR LF loses both bytes. For "ab\r\n" with byteCount 3, A gets 2 and skip(2)
    // drops the \r and the terminator; otherwise skip drops one terminator byte.
    return if (byteCount > 0L && m(byteCount - 1L) == '\r'.code.toByte()) {
        val result = A(byteCount - 1L)
        skip(2L)
        result
    } else {
        val result = A(byteCount)
        skip(1L)
        result
    }
}

fun e_2.selectPrefix(options: q_2, selectTruncated: Boolean): Int {
    var offset = -1
    val head = this.a_5 ?: return if (selectTruncated) -2 else -1
    var s: v_2? = head

    var data = head.a
    var pos = head.b
    var limit = head.c

    val trie = options.b
    var triePos = 0

    bufferReadLoop@ while (true) {
        // Every trie node starts with two ints: a negative scan length or a positive select child
        // count, then the option index matched so far, or -1.
        val scanOrSelect = trie[triePos++]
        val possibleOffset = trie[triePos++]
        if (possibleOffset != -1) {
            offset = possibleOffset
        }

        val node = s ?: break

        var nextStep: Int
        if (scanOrSelect < 0) {
            // Scan: a run of bytes that must all match in order.
            val scanLimit = triePos + scanOrSelect * -1
            while (true) {
                val byte = data[pos++].toInt() and 0xff
                if (byte != trie[triePos++]) return offset
                val last = triePos == scanLimit
                if (pos == limit) {
                    s = s!!.f!!
                    pos = s.b
                    data = s.a
                    limit = s.c

                    // Wrapped around to the head: the buffer is exhausted.
                    if (s === head) {
                        if (!last) break@bufferReadLoop
                        s = null
                    }
                }

                if (last) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Select: the next byte picks one of several children.
            val byte = data[pos++].toInt() and 0xff
            val selectLimit = triePos + scanOrSelect
            while (true) {
                if (triePos == selectLimit) return offset
                if (byte == trie[triePos]) {
                    // A select node with n children lists n bytes and then n steps, so a child's
                    // step lies n entries after its byte. For bytes a and b, the step for b sits
                    // at triePos + 2.
                    nextStep = trie[triePos + scanOrSelect]
                    if (pos == limit) {
                        s = node.f!!
                        pos = s.b
                        data = s.a
                        limit = s.c
                        if (s === head) {
                            s = null
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is a match result; a negative one points to the next trie node.
        if (nextStep >= 0) return nextStep
        triePos = -nextStep
    }

    if (selectTruncated) return -2

    return offset
}
