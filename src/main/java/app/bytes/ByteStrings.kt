/*
 * Builds ByteSequence instances from hex text or from a string's UTF-8 bytes, through two static
 * companion helpers.
 */
package app.bytes

import app.binary.ByteSequence
import app.common.Component
import app.hexcodec.HexDigits

class ByteStrings : Component {
    companion object {
        @JvmField
        var INSTANCE: ByteStrings? = null

        @JvmStatic
        fun fromHex(str: String): ByteSequence {
            // Each byte takes two hex digits, so odd lengths are rejected, and empty input yields
            // an empty sequence.
            if (str.length % 2 != 0) {
                throw IllegalArgumentException("Unexpected hex string: $str")
            }
            val length = str.length / 2
            val bArr = ByteArray(length)
            for (i in 0 until length) {
                val i2 = i * 2
                // Byte i comes from chars 2i and 2i+1: the first decoded value is shifted left
                // four bits, and then the second is added.
                val high = HexDigits.decode(str[i2]) shl 4
                bArr[i] = (HexDigits.decode(str[i2 + 1]) + high).toByte()
            }
            return ByteSequence(bArr)
        }

        @JvmStatic
        fun fromUtf8(str: String): ByteSequence {
            val bytes = str.toByteArray(Charsets.UTF_8)
            val sequence = ByteSequence(bytes)
            sequence.utf8 = str
            return sequence
        }
    }
}
