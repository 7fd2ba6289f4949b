/*
 * Gathers several unrelated callbacks behind one class, and the constructor's kind chooses the
 * behaviour wherever a method has variants: transformPage picks a page animation and
 * createInstance picks a collection type. The companion holds stateless helpers. One is a binary
 * search over a sorted, newline-separated byte table of dot-joined labels. Others build
 * protocol-name lists without HTTP/1.0 and their length-prefixed byte form, and one checks for the
 * Dalvik VM. The remaining overrides forward to Android APIs: media sources from an
 * AssetFileDescriptor, elapsed realtime, package signatures, and a stream loader for UrlModel.
 */
package app.support

import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.view.View
import buffer.DataBuffer
import creation.PasswordOptionClickListener
import http.HttpProtocol
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.max
import modelloader.ActionCallback
import modelloader.DismissListener
import modelloader.LoaderFactory
import modelloader.StreamLoader
import modelloader.UrlModel
import pager.PageAnimator
import time.Clock
import video.MediaSourceInitializer

open class MediaAndViewHelper : ResultCallback, DismissListener, PasswordOptionClickListener, PageAnimator,
    MediaSourceInitializer, Clock {
    /**
     * Fixed at construction and read by transformPage and createInstance. Values they do not match
     * take each method's default branch.
     */
    @JvmField
    val kind: Int

    constructor(kind: Int) {
        this.kind = kind
    }

    companion object {
        @JvmField
        var instance: MediaAndViewHelper? = null

        // Binary search over sorted, newline-separated entries for the one equal to the
        // labels (from labelIndex on) joined with dots.
        @JvmStatic
        fun binarySearch(bytes: ByteArray, labels: Array<ByteArray>, labelIndex: Int): String? {
            // low and high bound the byte range that still holds candidate entries, and each probe
            // discards the probed line and one side of it.
            var low = 0
            var high = bytes.size
            while (low < high) {
                // Start at the midpoint and walk back to the previous newline, or to -1 at the
                // array start, so that start lands on the first byte of a whole entry.
                var newline = (low + high) / 2
                while (newline > -1 && bytes[newline].toInt() != '\n'.code) {
                    newline--
                }
                val start = newline + 1
                var lineLength = 1
                // lineLength starts at 1, so entries are taken as non-empty. The scan relies on
                // every entry, the last included, ending with '\n'.
                while (bytes[start + lineLength].toInt() != '\n'.code) {
                    lineLength++
                }
                val end = start + lineLength
                val entryLength = end - start

                // The key is compared as if its labels were joined with dots. After a label's last
                // byte, expectDot injects '.', and labelByteIndex is set to -1 so that the
                // increment after the dot puts it at 0 of the next label. Labels ["a","bc"]
                // therefore compare as "a.bc".
                var currentLabel = labelIndex
                var expectDot = false
                var labelByteIndex = 0
                var entryByteIndex = 0
                var compare: Int
                while (true) {
                    val labelByte: Int
                    if (expectDot) {
                        labelByte = '.'.code
                        expectDot = false
                    } else {
                        labelByte = labels[currentLabel][labelByteIndex].toInt() and 0xff
                    }
                    // Both sides are masked with 0xff, so the comparison is unsigned: byte 0xC3
                    // counts as 195, above all ASCII, rather than -61.
                    val entryByte = bytes[start + entryByteIndex].toInt() and 0xff
                    compare = labelByte - entryByte
                    if (compare != 0) {
                        break
                    }
                    entryByteIndex++
                    labelByteIndex++
                    if (entryByteIndex == entryLength) {
                        // The loop stops here when the entry runs out, or below when the last
                        // label runs out. In both cases compare is 0 and the length check decides.
                        break
                    }
                    if (labels[currentLabel].size != labelByteIndex) {
                        continue
                    }
                    if (currentLabel == labels.size - 1) {
                        break
                    }
                    currentLabel++
                    labelByteIndex = -1
                    expectDot = true
                }

                // A negative compare means the key sorts before this entry, so the search keeps
                // the bytes before its line start. A positive one means it sorts after, so the
                // search resumes past the entry's newline.
                if (compare < 0) {
                    high = newline
                } else if (compare > 0) {
                    low = end + 1
                } else {
                    // When one side is a prefix of the other, the shorter sorts first. For key
                    // "a.bc" against entry "a.b", the entry runs out with 0 bytes left and 1 label
                    // byte left, so 1 > 0 moves low past the entry.
                    val entryBytesLeft = entryLength - entryByteIndex
                    var labelBytesLeft = labels[currentLabel].size - labelByteIndex
                    for (i in currentLabel + 1 until labels.size) {
                        labelBytesLeft += labels[i].size
                    }
                    if (labelBytesLeft < entryBytesLeft) {
                        high = newline
                    } else if (labelBytesLeft > entryBytesLeft) {
                        low = end + 1
                    } else {
                        // The decoded entry equals the dot-joined key. Null is returned once the
                        // range is empty.
                        return String(bytes, start, entryLength, StandardCharsets.UTF_8)
                    }
                }
            }
            return null
        }

        @JvmStatic
        fun alpnProtocolNames(protocols: List<HttpProtocol>): ArrayList<String> {
            // Only HTTP/1.0 is dropped. The remaining protocols keep their input order, and
            // duplicates are kept.
            val filtered = ArrayList<HttpProtocol>()
            for (protocol in protocols) {
                if (protocol != HttpProtocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.id)
            }
            return names
        }

        // Each protocol name is written as a one-byte length followed by its UTF-8 bytes.
        @JvmStatic
        @Throws(EOFException::class)
        fun concatLengthPrefixed(protocols: List<HttpProtocol>): ByteArray {
            // The prefix is the name's character count, which equals the UTF-8 byte count that
            // follows it for ASCII names. For example, a name "h2" gives the bytes 2, 'h', '2'.
            val buffer = DataBuffer()
            for (name in alpnProtocolNames(protocols)) {
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            // Reads back everything written, so the result is the whole encoded list.
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            // A missing java.vm.name property compares unequal and gives false.
            return "Dalvik" == System.getProperty("java.vm.name")
        }
    }

    // Intentionally empty.
    private fun noOpTransform(view: View, position: Float) {}

    /**
     * position follows the PageTransformer convention: 0 is the centered page, and -1 and 1 are a
     * full page to either side. Branches that set translationX to -position * width cancel the
     * pager's horizontal slide, so pages stay in place and the effect comes only from rotation,
     * scale and alpha.
     */
    override fun transformPage(view: View, position: Float) {
        when (kind) {
            7 -> {
                view.setTranslationX(-position * view.width)
                // Only the page within half a page of center is shown, and it shrinks as it moves:
                // position 0.25 gives scale 0.75. At exactly 0.5 neither branch runs, so
                // visibility stays as last set.
                if (abs(position) < 0.5) {
                    view.setVisibility(View.VISIBLE)
                    view.setScaleX(1f - abs(position))
                    view.setScaleY(1f - abs(position))
                } else if (abs(position) > 0.5) {
                    view.setVisibility(View.GONE)
                }
                if (position < -1f) {
                    view.setAlpha(0f)
                } else if (position <= 0f) {
                    view.setAlpha(1f)
                    // Left-side pages spin from 360 degrees at center toward 0 at a full page, so
                    // -0.25 gives 0.75 * 360 = 270.
                    view.setRotation((1f - abs(position)) * 360f)
                } else if (position <= 1f) {
                    view.setAlpha(1f)
                    view.setRotation((1f - abs(position)) * -360f)
                } else {
                    view.setAlpha(0f)
                }
            }
            8 -> {
                // A large camera distance keeps the Y rotation from looking strongly distorted by
                // perspective.
                view.setCameraDistance(20_000f)
                if (position < -1f) {
                    view.setAlpha(0f)
                } else if (position <= 0f) {
                    view.setAlpha(1f)
                    // Left pages pivot on their right edge and right pages on their left edge, so
                    // neighbouring pages turn about their shared edge. Position -0.5 gives
                    // rotationY 45.
                    view.setPivotX(view.width.toFloat())
                    view.setRotationY(abs(position) * 90f)
                } else if (position <= 1f) {
                    view.setAlpha(1f)
                    view.setPivotX(0f)
                    view.setRotationY(abs(position) * -90f)
                } else {
                    view.setAlpha(0f)
                }
                if (abs(position) <= 0.5) {
                    // Height shrinks with distance but never below 0.4: position 0.3 gives 0.7,
                    // and 0.8 gives 0.4.
                    view.setScaleY(max(0.4f, 1f - abs(position)))
                } else if (abs(position) <= 1f) {
                    view.setScaleY(max(0.4f, 1f - abs(position)))
                }
            }
            9 -> {
                view.setCameraDistance(20_000f)
                if (position < -1f) {
                    view.setAlpha(0f)
                } else if (position <= 0f) {
                    view.setAlpha(1f)
                    view.setPivotX(view.width.toFloat())
                    view.setRotationY(abs(position) * 90f)
                } else if (position <= 1f) {
                    view.setAlpha(1f)
                    view.setPivotX(0f)
                    view.setRotationY(abs(position) * -90f)
                } else {
                    view.setAlpha(0f)
                }
                if (abs(position) <= 0.5) {
                    view.setScaleY(max(0.4f, 1f - abs(position)))
                } else if (abs(position) <= 1f) {
                    // Past half a page the height grows back with distance, so 0.8 gives 0.8 and
                    // the page is smallest near 0.5.
                    view.setScaleY(max(0.4f, abs(position)))
                }
            }
            10 -> {
                // No translation is set here, so the pager's own slide still moves the pages while
                // they rotate.
                if (position < -1f) {
                    view.setAlpha(0f)
                } else if (position <= 0f) {
                    view.setAlpha(1f)
                    view.setPivotX(view.width.toFloat())
                    view.setRotationY(abs(position) * -90f)
                } else if (position <= 1f) {
                    view.setAlpha(1f)
                    view.setPivotX(0f)
                    view.setRotationY(abs(position) * 90f)
                } else {
                    view.setAlpha(0f)
                }
            }
            11 -> {
                if (position < -1f) {
                    view.setAlpha(0f)
                } else if (position <= 0f) {
                    view.setAlpha(1f)
                    // Pages leaving to the left are reset to full size and keep the pager's slide.
                    // Position 0 also lands here, which resets the centered page.
                    view.setTranslationX(0f)
                    view.setScaleX(1f)
                    view.setScaleY(1f)
                } else if (position <= 1f) {
                    // The incoming right page is held in place while it fades and shrinks:
                    // position 0.4 gives alpha and scale 0.6.
                    view.setTranslationX(-position * view.width)
                    view.setAlpha(1f - abs(position))
                    view.setScaleX(1f - abs(position))
                    view.setScaleY(1f - abs(position))
                } else {
                    view.setAlpha(0f)
                }
            }
            12 -> {
                view.setTranslationX(-position * view.width)
                view.setPivotX(0f)
                // Pages rotate about their left edge at mid-height, reaching 120 degrees at a full
                // page.
                view.setPivotY((view.height / 2).toFloat())
                view.setCameraDistance(20_000f)
                if (position < -1f) {
                    view.setAlpha(0f)
                } else if (position <= 0f) {
                    view.setAlpha(1f)
                    view.setRotationY(abs(position) * -120f)
                } else if (position <= 1f) {
                    view.setAlpha(1f)
                    view.setRotationY(abs(position) * 120f)
                } else {
                    view.setAlpha(0f)
                }
            }
            13 -> {
                view.setTranslationX(-position * view.width)
                if (position < -1f) {
                    view.setAlpha(0f)
                } else if (position <= 0f) {
                    view.setAlpha(1f)
                    view.setPivotX(0f)
                    view.setRotationY(abs(position) * 90f)
                } else if (position <= 1f) {
                    view.setAlpha(1f)
                    view.setPivotX(view.width.toFloat())
                    view.setRotationY(abs(position) * -90f)
                } else {
                    view.setAlpha(0f)
                }
            }
            14 -> {
                view.setTranslationX(-position * view.width)
                view.setCameraDistance(20_000f)
                val d = position.toDouble()
                // Only a page strictly within half a page of center is visible. Other pages are
                // INVISIBLE, so they keep their layout space.
                if (d < 0.5 && d > -0.5) {
                    view.setVisibility(View.VISIBLE)
                } else {
                    view.setVisibility(View.INVISIBLE)
                }
                if (position < -1f) {
                    view.setAlpha(0f)
                } else if (position <= 0f) {
                    view.setAlpha(1f)
                    // rotationX runs from 360 degrees at center to 180 at a full page: position
                    // -0.5 gives (1 - 0.5 + 1) * 180 = 270.
                    view.setRotationX((1f - abs(position) + 1f) * 180f)
                    abs(position)
                } else if (position <= 1f) {
                    view.setAlpha(1f)
                    view.setRotationX((1f - abs(position) + 1f) * -180f)
                    abs(position)
                } else {
                    view.setAlpha(0f)
                }
            }
            15 -> {}
            16 -> {
                view.setTranslationX(-position * view.width)
                view.setCameraDistance(20_000f)
                val d = position.toDouble()
                if (d < 0.5 && d > -0.5) {
                    view.setVisibility(View.VISIBLE)
                } else {
                    view.setVisibility(View.INVISIBLE)
                }
                if (position < -1f) {
                    view.setAlpha(0f)
                } else if (position <= 0f) {
                    view.setAlpha(1f)
                    view.setScaleX(max(0.4f, 1f - abs(position)))
                    view.setScaleY(max(0.4f, 1f - abs(position)))
                    // rotationX starts at 2 * 1080 = 2160 degrees at center. The page also rises
                    // by up to 1000 pixels at a full page and shrinks to no less than 0.4.
                    view.setRotationX((1f - abs(position) + 1f) * 1080f)
                    view.setTranslationY(abs(position) * -1000f)
                } else if (position <= 1f) {
                    view.setAlpha(1f)
                    view.setScaleX(max(0.4f, 1f - abs(position)))
                    view.setScaleY(max(0.4f, 1f - abs(position)))
                    view.setRotationX((1f - abs(position) + 1f) * -1080f)
                    view.setTranslationY(abs(position) * -1000f)
                } else {
                    view.setAlpha(0f)
                }
            }
            else -> {
                view.setTranslationX(-position * view.width)
                // This very large camera distance makes the X flip look nearly flat.
                view.setCameraDistance(1.0E9f)
                val d = position.toDouble()
                if (d < 0.5 && d > -0.5) {
                    view.setVisibility(View.VISIBLE)
                } else {
                    view.setVisibility(View.INVISIBLE)
                }
                if (position < -1f) {
                    view.setAlpha(0f)
                } else if (position <= 0f) {
                    view.setAlpha(1f)
                    view.setRotationX((1f - abs(position) + 1f) * 180f)
                } else if (position <= 1f) {
                    view.setAlpha(1f)
                    view.setRotationX((1f - abs(position) + 1f) * -180f)
                } else {
                    view.setAlpha(0f)
                }
            }
        }
    }

    override fun elapsedRealtime(): Long {
        // Gives monotonic time since boot, sleep included, so wall-clock changes do not affect it.
        return SystemClock.elapsedRealtime()
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, source: Any?) {
        // source must be an AssetFileDescriptor. Its offset and length limit reading to that
        // asset's slice of the underlying file.
        val assetFd = source as AssetFileDescriptor
        retriever.setDataSource(
            assetFd.fileDescriptor, assetFd.startOffset, assetFd.length
        )
    }

    override fun onResultReceived(code: Int, data: Any?) {
        if (code != 6 && code != 7 && code != 8) {
            return
        }
        val error = data as Throwable?
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, source: Any?) {
        val assetFd = source as AssetFileDescriptor
        extractor.setDataSource(
            assetFd.fileDescriptor, assetFd.startOffset, assetFd.length
        )
    }

    @Throws(PackageManager.NameNotFoundException::class)
    open fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? =
        packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures

    override fun createInstance(): Any? {
        // kind 3 gives a LinkedHashSet, 4 an ArrayList, 5 a ConcurrentHashMap, and any other value
        // a LinkedHashMap. Only the ConcurrentHashMap rejects null keys and values.
        return if (kind == 3) LinkedHashSet<Any?>() else if (kind == 4) ArrayList<Any?>() else if (kind == 5) ConcurrentHashMap<Any, Any>() else LinkedHashMap<Any?, Any?>()
    }

    override fun onSuccess(factory: LoaderFactory): ActionCallback {
        // Builds a UrlModel-to-InputStream loader from the factory and wraps it in a StreamLoader
        // with the argument 1.
        return StreamLoader(factory.build(UrlModel::class.java, InputStream::class.java), 1)
    }
}
