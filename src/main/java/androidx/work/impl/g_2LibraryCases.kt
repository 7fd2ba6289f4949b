/*
 * Runs one of several callbacks chosen by kind, with target holding whatever object that callback
 * needs. execute handles three database tasks and one send task. Each database task runs in a
 * transaction that commits only if setTransactionSuccessful is reached before endTransaction in
 * finally. create builds the work database's open helper, e ties a deferred job's completion to a
 * completer, and onCancel cancels a pending operation. sendRequest posts a gzipped JSON body over
 * HTTP and packs the status code, any redirect URL and a wait time into one result. The class
 * keeps no state beyond kind and target.
 */
package androidx.work.impl

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import cct.CctBackend
import com.google.android.gms.internal.measurement.l4_2
import com.google.firebase.encoders.EncodingException
import common.BackendRequest
import coroutines.DeferredJob
import coroutines.DeferredValue
import futures.CompletionForwarder
import holders.ValueHolder
import logformat.LogBatchRequest
import logformat.LogResponse
import metrics.ClientMetricsReport
import metrics.DropReason
import persistence.EventStore
import sqlite.OpenHelper
import sqlite.OpenHelperConfig
import transition.PendingOperation
import transport.EventSender
import transport.TransportTarget
import upload.MetricsUploader
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import app.database.ScheduledCallback
import app.sdk.ResultCallback
import tasks.CancelListener
import guard.EventRecorder

// Library cases moved, unchanged, out of g_2.kt (left out of the build; the real libraries are used):
// datatransport's SQLiteEventStore critical sections (execute 12/13/14/else) and CctTransportBackend.doSend
// (sendRequest), WorkDatabase's SupportSQLiteOpenHelper.Factory (create), kotlinx-coroutines-guava's
// Deferred.asListenableFuture resolver (e), a CancellationSignal.OnCancelListener (onCancel); g_2 also
// implemented their interfaces: ScheduledCallback, ResultCallback (a Consumer), CancelListener,
// androidx.concurrent.futures.m_2 (CallbackToFutureAdapter.Resolver), EventRecorder.
class g_2LibraryCases(@JvmField val kind: Int, @JvmField val target: Any?) : ScheduledCallback, ResultCallback,
    CancelListener, androidx.concurrent.futures.m_2, EventRecorder {

    override fun execute(): Any? {
        // kind 12, 13 and 14 expect target to be a store or an uploader, and any other kind
        // expects a ValueHolder. A target of the wrong type throws ClassCastException at the cast.
        when (this.kind) {
            12 -> {
                val store = this.target as EventStore
                val defaultCode = ClientMetricsReport.defaultCode
                // The holder's fields start empty and are passed, with the empty map, to the
                // cursor callback that builds the report from the dropped-event rows.
                val holder = ValueHolder(20, false)
                holder.first = null
                holder.third = ArrayList<Any>()
                holder.second = null
                holder.fourth = ""
                val map = HashMap<Any?, Any?>()
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                // If the query or its callback throws, setTransactionSuccessful is skipped, the
                // finally block rolls the transaction back, and the exception propagates.
                val report = try {
                    val result = EventStore.tryWithCursor(
                        database.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        androidx.work.a_2(store, map, 5, holder)
                    ) as ClientMetricsReport
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return report
            }

            13 -> {
                val store = this.target as EventStore
                // Example: if now is 1,000,000 ms and maxEventAgeMillis is 600,000, the cutoff is
                // 400,000, and every event stamped earlier is counted and then deleted.
                val cutoff: Long = store.clock.now() - store.config.maxEventAgeMillis
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()
                val deleted = try {
                    val args: Array<String> = arrayOf(cutoff.toString())
                    val cursor: Cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args
                    )
                    // The cursor is closed in finally, before the delete runs, so a throw while
                    // recording drops still releases it.
                    try {
                        while (cursor.moveToNext()) {
                            val count: Int = cursor.getInt(0)
                            val transportName: String = cursor.getString(1)
                            // Drops are recorded for each transport inside the same transaction as
                            // the delete, so the counts and the deletion commit or roll back
                            // together.
                            store.recordDroppedEvents(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }

                    // The same args are reused, so the delete matches the rows just counted. The
                    // number of rows deleted is returned.
                    val result: Int = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    result
                } finally {
                    database.endTransaction()
                }
                return deleted
            }

            14 -> {
                val store = (this.target as MetricsUploader).eventStore as EventStore
                val database: SQLiteDatabase = store.getDatabase()
                database.beginTransaction()

                try {
                    // Clearing the dropped counts and stamping the upload time share one
                    // transaction. The current time is written into the SQL text as a plain
                    // number.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()
                    ).execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return null
            }

            else -> {
                val holder = this.target as ValueHolder
                // Each loaded target is passed to the sender in the order the store returns it. An
                // empty result sends nothing.
                val contexts = (holder.second as EventStore).loadContexts(androidx.work.d_2(25)) as Iterable<TransportTarget>
                for (transportTarget in contexts) {
                    (holder.third as EventSender).send(transportTarget, 1, false)
                }
                return null
            }
        }
    }

    override fun create(config: OpenHelperConfig): OpenHelper {
        // target must be a Context here.
        return WorkDatabase.Companion.a(this.target as Context, config)
    }

    override fun e(completer: androidx.concurrent.futures.l_2): Any? {
        val job: DeferredJob = this.target as DeferredValue
        // The forwarder is given the completer and the job, so the job's completion is passed on
        // to the completer. The returned string only labels the future.
        job.invokeOnCompletion(CompletionForwarder(completer, 4, job))
        return "Deferred.asListenableFuture"
    }

    @Throws(IOException::class)
    fun sendRequest(request: BackendRequest): com.google.android.gms.internal.clearcut.l_2 {
        val backend = this.target as CctBackend
        val url = request.url as URL
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Making request to: %s", url)
        }
        val connection = url.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 s and the read timeout comes from the backend.
        // Redirects are not followed, so 3xx codes come back to the checks below.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.9 android/")
        // The body is gzipped below, which matches this header.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // use closes the gzip stream, which writes its trailer, before the output stream. Both
            // are closed before responseCode is read.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    backend.requestEncoder.encode(
                        request.body as LogBatchRequest,
                        BufferedWriter(OutputStreamWriter(gzipStream))
                    )
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOExceptions, so they must be caught
            // before the general IOException clause. Both map to 500, while encoding and other I/O
            // failures map to 400.
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return com.google.android.gms.internal.clearcut.l_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return com.google.android.gms.internal.clearcut.l_2(500, null, 0L)
        } catch (e: EncodingException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return com.google.android.gms.internal.clearcut.l_2(400, null, 0L)
        } catch (e: IOException) {
            Log.isLoggable("TRuntime." + "CctTransportBackend", 6)
            return com.google.android.gms.internal.clearcut.l_2(400, null, 0L)
        }

        val responseCode = connection.responseCode
        if (Log.isLoggable("TRuntime." + "CctTransportBackend", 4)) {
            String.format("Status Code: %d", responseCode)
        }
        l4_2.e("CctTransportBackend", "Content-Type: %s", connection.getHeaderField("Content-Type"))
        l4_2.e("CctTransportBackend", "Content-Encoding: %s", connection.getHeaderField("Content-Encoding"))
        // For 301, 302 and 307, the Location header becomes the result's URL with a wait of 0, and
        // no body is read.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = connection.getHeaderField("Location")
            return com.google.android.gms.internal.clearcut.l_2(responseCode, URL(location), 0L)
        }
        // Any other code that is not 200 returns just the code.
        if (responseCode != 200) {
            return com.google.android.gms.internal.clearcut.l_2(responseCode, null, 0L)
        }
        return connection.inputStream.use { inputStream ->
            val responseStream: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(inputStream)
            } else {
                inputStream
            }
            responseStream.use { stream ->
                val waitMillis = LogResponse.parse(BufferedReader(InputStreamReader(stream))).waitMillis
                com.google.android.gms.internal.clearcut.l_2(responseCode, null, waitMillis)
            }
        }
    }

    /**
     * target must be the pending operation to cancel.
     */
    override fun onCancel() {
        (this.target as PendingOperation).cancel()
    }
}
