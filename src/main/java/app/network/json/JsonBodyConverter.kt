/*
 * Serializes any request body as UTF-8 JSON into an in-memory buffer and wraps the bytes as a JSON
 * request body, leaving out null fields and HTML escaping.
 */
package app.network.json

import app.bytes.JsonWriter
import buffers.BufferOutputStream
import buffers.DataBuffer
import com.google.android.gms.internal.measurement.g4_2
import converters.BodyConverter
import converters.ByteRequestBody
import http.ContentType
import payload.Serializer
import serialization.JsonSettings
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

class JsonBodyConverter(
    val config: JsonSettings,
    val serializer: Serializer
) : BodyConverter {

    override fun convert(body: Any?): ByteRequestBody {
        val buffer = DataBuffer()
        val out = BufferOutputStream(buffer)
        val writer = JsonWriter(OutputStreamWriter(out, StandardCharsets.UTF_8))
        writer.outputStyle = config.outputStyle
        writer.htmlSafe = false
        writer.serializeNulls = false
        serializer.write(writer, body)
        // Closing flushes the writer's pending characters into the buffer, so it must come before
        // the bytes are read.
        writer.close()
        return ByteRequestBody(mediaType, buffer.readBytes(buffer.size))
    }

    companion object {
        val mediaType: ContentType = g4_2.k("application/json; charset=UTF-8")
    }
}
