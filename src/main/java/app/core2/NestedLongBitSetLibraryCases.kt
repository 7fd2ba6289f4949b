package app.core2

import app.check.Preconditions2
import app.core.DialogHelper
import app.holder.ValueHolder
import app.io.BufferedSource
import headers.Headers
import headers.HeadersBuilder
import java.io.EOFException
import java.util.concurrent.atomic.AtomicLong
import app.callback.FailureCallback

// Library cases moved, unchanged, out of NestedLongBitSet.kt (left out of the build; the real libraries are
// used): kind 0, a play-services OnFailureListener writing an AtomicLong; kind 1, an unidentified
// play-services holder; kind 3, okhttp's Http1ExchangeCodec.HeadersReader; kind 4, RecyclerView's
// ChildHelper.Bucket. NestedLongBitSet keeps kind 2, the ClickGuard click debounce the app calls.
class NestedLongBitSetLibraryCases : FailureCallback {
    @JvmField
    var bits: Long = 0

    @JvmField
    var parent: Any? = null

    @JvmField
    val kind: Int

    /**
     * Kind 3: bits starts as the total number of bytes that readHeaders may consume across all
     * lines, 262144 in all.
     */
    constructor(source: BufferedSource) {
        kind = 3
        parent = source
        bits = 262144
    }

    constructor(parent: DialogHelper, bits: Long) {
        kind = 0
        this.parent = parent
        this.bits = bits
    }

    /**
     * Kind 1 rejects a null holder before storing it.
     */
    constructor(source: ValueHolder) {
        kind = 1
        Preconditions2.checkNotNull(source)
        parent = source
    }

    /**
     * For kind 4, chained words print first, joined by "xx", and each word drops its leading
     * zeros, so bits 5 with no chain prints "101".
     */
    override fun toString(): String =
        when (kind) {
            4 -> if (parent == null) {
                java.lang.Long.toBinaryString(bits)
            } else (parent as NestedLongBitSet?).toString() + "xx" + java.lang.Long.toBinaryString(bits)
            else -> super.toString()
        }

    fun clearAll() {
        bits = 0
        (parent as NestedLongBitSet?)?.clearAll()
    }

    /**
     * An index past the end of the chain is left alone, because such a bit is already clear.
     */
    fun clearBit(index: Int) {
        when {
            index >= 64 -> (parent as NestedLongBitSet?)?.clearBit(index - 64)
            else -> bits = bits and (1L shl index).inv()
        }
    }

    /**
     * Counts set bits strictly below index across the chain. With bits 0b1011, index 2 gives 2.
     * Index 70 adds this word's full count to the chain's count below 6.
     */
    fun countBitsBefore(index: Int): Int {
        val longParent = parent as NestedLongBitSet?
        when (longParent) {
            null -> when {
                index >= 64 -> return java.lang.Long.bitCount(bits)
                else -> return java.lang.Long.bitCount(bits and (1L shl index) - 1)
            }
            else -> {}
        }
        val longIdx: Int
        return when {
            index >= 64 -> {
                longIdx = longParent.countBitsBefore(index - 64)
                java.lang.Long.bitCount(bits) + longIdx
            }
            else -> java.lang.Long.bitCount(bits and (1L shl index) - 1)
        }
    }

    /**
     * This is only valid for kind 0, where parent is a DialogHelper.
     */
    override fun onFailure(exception: Exception) {
        ((parent as DialogHelper).third as AtomicLong).set(bits)
    }

    fun ensureParent() {
        if (parent == null) {
            parent = NestedLongBitSet(4)
        }
    }

    /**
     * Reading an index of 64 or more grows the chain with empty sets, even though it only reads.
     */
    fun getBit(index: Int): Boolean {
        when {
            index >= 64 -> {
                ensureParent()
                return (parent as NestedLongBitSet).getBit(index - 64)
            }
            else -> return bits and (1L shl index) != 0L
        }
    }

    fun insertBit(
        index: Int,
        value: Boolean
    ) {
        when {
            index >= 64 -> {
                ensureParent()
                (parent as NestedLongBitSet).insertBit(index - 64, value)
                return
            }
            else -> {
                // The top bit shifted out here moves into bit 0 of the chained set.
                val highBitSet: Boolean = (bits and Long.MIN_VALUE) != 0L
                // Bits below index stay put, and bits at and above it move up one. For example,
                // 0b1011 at index 1 becomes 0b10101 before the new bit is written.
                bits = ((bits and (bits and (1L shl index) - 1).inv()) shl 1) or (bits and (1L shl index) - 1)
                if (value) {
                    setBit(index)
                } else {
                    clearBit(index)
                }

                // The chain must also shift when nothing carries out, so every later bit moves up
                // by one.
                if (highBitSet || parent != null) {
                    ensureParent()
                    (parent as NestedLongBitSet).insertBit(0, highBitSet)
                }
                return
            }
        }
    }

    @Throws(EOFException::class)
    fun readHeaders(): Headers {
        val headersBuilder = HeadersBuilder(3)
        while (true) {
            // bits holds the number of header bytes still allowed
            val line: String = (parent as BufferedSource).readLineStrict(bits)
            bits -= line.length
            // An empty line ends the header block.
            if (line.length == 0) break

            // The search starts at 1, so a name with a leading colon keeps it: ":authority:x"
            // splits into ":authority" and "x". A line with no later colon gets an empty name.
            var index = line.indexOf(':', 1)
            when (index) {
                -1 -> {
                    when {
                        line[0] == ':' -> {
                            headersBuilder.addHeaderUnchecked("", line.substring(1))
                        }
                        else -> headersBuilder.addHeaderUnchecked("", line)
                    }
                }
                else -> {
                    headersBuilder.addHeaderUnchecked(line.substring(0, index), line.substring(index + 1))
                }
            }
        }
        return headersBuilder.build()
    }

    /**
     * Returns whether the removed bit was set. Every higher bit, including those in chained sets,
     * moves down one.
     */
    fun removeBit(index: Int): Boolean {
        val hasBit: Boolean
        val ibit: Long
        when {
            index >= 64 -> {
                ensureParent()
                return (parent as NestedLongBitSet).removeBit(index - 64)
            }
            else -> {
                ibit = 1L shl index
                hasBit = (bits and ibit) != 0L
                bits = bits and ibit.inv()
                // rotateRight never wraps a set bit into 63, because the rotated value's bit 0 is
                // always clear. Example: removing index 2 from 0b10110 gives 0b1010.
                val mask = ibit - 1
                // Bits above the removed one move down by one.
                bits =
                    bits and mask or java.lang.Long.rotateRight(mask.inv() and bits, 1)
                // Bit 0 of the chained set moves into the top bit of this one.
                (parent as NestedLongBitSet?)?.run {
                    if (getBit(0)) {
                        this@NestedLongBitSetLibraryCases.setBit(63)
                    }
                    removeBit(0)
                }
                return hasBit
            }
        }
    }

    fun setBit(index: Int) {
        when {
            index >= 64 -> {
                ensureParent()
                (parent as NestedLongBitSet).setBit(index - 64)
            }
            else -> bits = bits or (1L shl index)
        }
    }
}
