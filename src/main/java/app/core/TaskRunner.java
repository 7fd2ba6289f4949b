package app.core;

import app.core2.UploadBatch;
import app.core2.BatchedEvent;
import app.core2.MeasurementUtils;
import app.core2.UploadJobService;
import app.core2.EventProcessor;
import app.core2.AppInstanceIdStore;
import app.core2.BatchSender;
import app.core2.AppRequest;
import app.core2.ConfigFlag;
import app.core2.Flags;
import app.core2.ConsentHolder;
import app.core2.BatchUploader;
import app.core2.ConsentType;
import app.core2.EventNameMapper;
import app.core2.ConfigStore;
import app.core2.AppMeasurementContext;
import app.core2.Event;
import app.core2.Backoff;
import app.core2.MeasurementImpl;
import app.core2.MeasurementLogger;
import app.core2.BatchContext;
import app.core2.QueuedBatchInfo;
import app.core2.ServiceTask;
import app.core2.AppConfig;
import app.core2.UploadQueue;
import app.core2.EventParams;

import android.animation.ValueAnimator;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.internal.measurement.e0_2;
import com.google.android.gms.internal.measurement.n0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.p2_2;

import app.tasks.PendingResult;
import app.tasks.ResultDispatcher;

import app.common.AnimationListener;
import app.common.Preconditions2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import app.concurrent.ResultHolder;
import app.concurrent.ResultSupplier;

import app.support.ServiceHolder;

import app.view.AnimationOptions;
import app.view.ViewAnimator;

/**
 * A Runnable that carries one task id and three untyped slots. run() picks a branch by id and
 * casts the slots to what that branch expects.
 */
public final class TaskRunner implements Runnable {
    /**
     * 任务类型标识（对应 switch 分支）
     */
    public final int taskId;
    /**
     * 任务所需的核心上下文对象.
     */
    public Object first;
    /**
     * 任务所需的次要上下文对象（如请求参数、事件对象）.
     */
    public Object second;
    /**
     * 任务所需的第三个上下文对象（如回调、状态封装）.
     */
    public Object third;

    /**
     * 空构造函数，默认任务 ID 为 10.
     */
    public TaskRunner() {
        // The slots are left null here, so first, second and third must be assigned before run()
        // executes id 10.
        this.taskId = 10;
    }

    /**
     * 依据 {@link #taskId} 分发执行对应业务逻辑.
     */
    @Override
    public void run() {
        // Each id reads the three slots with its own types, so the objects must match the expected
        // casts or a ClassCastException is thrown here. Id 11 and any other unlisted id fall to
        // the default branch.
        switch (this.taskId) {
            case 0: {
                final MessageEnvelope msgEnv =
                        (MessageEnvelope) this.second;
                final Intent sourceToken =
                        msgEnv.intent;
                // The id comes from "google.message_id" and falls back to "message_id". When both
                // are empty, nothing is sent, but a PendingResult is still produced so the latch
                // listener below is attached on both paths.
                final String pendingIntentString =
                        sourceToken.getStringExtra("google.message_id");
                final boolean isEmpty = TextUtils.isEmpty(
                        pendingIntentString == null
                                ? sourceToken.getStringExtra("message_id")
                                : pendingIntentString);
                PendingResult completed;
                if (isEmpty) {
                    completed = com.bumptech.glide.c_2.r(null);
                } else {
                    final Bundle bundle = new Bundle();
                    final String stringExtra =
                            msgEnv.intent
                                    .getStringExtra("google.message_id");
                    final String sourcePackage =
                            stringExtra == null
                                    ? msgEnv.intent
                                    .getStringExtra("message_id")
                                    : stringExtra;
                    bundle.putString("google.message_id", sourcePackage);
                    // The product id is copied only when the extra exists. Because of that, an
                    // absent id is not sent as 0.
                    final Integer vigor2 =
                            msgEnv.intent.hasExtra("google.product_id")
                                    ? msgEnv.intent
                                    .getIntExtra("google.product_id", 0)
                                    : null;
                    if (vigor2 != null) {
                        bundle.putInt("google.product_id", vigor2);
                    }
                    final Context context = (Context) this.first;
                    bundle.putBoolean("supports_message_handled", true);
                    final RequestClient client = RequestClient.getInstance(
                            context);
                    final int i;
                    // 多线程环境下，必须使用同步锁，否则会导致出现重复请求 requestId
                    synchronized (client) {
                        i = client.requestId++;
                    }
                    completed = client.send(
                            new ServiceRequest(i, 2, bundle, 0));
                }
                final CountDownLatch countDownLatch =
                        (CountDownLatch) this.third;
                completed.addListener(ExecutorHolder.executor,
                        new LatchCallback(countDownLatch));
                break;
            }
            case 1: {
                final EventProcessor processor = (EventProcessor) this.first;
                final AppRequest request = (AppRequest) this.second;
                final QueuedBatchInfo batchInfo = (QueuedBatchInfo) this.third;
                final MeasurementImpl measurement = processor.measurement;
                measurement.assertInitialized();
                final String appId = request.appId;
                Preconditions2.checkNotEmpty(appId);
                final HashMap map = measurement.backoffs;
                final AppConfig config = measurement.getConfig();
                final ConfigFlag queueFlag = Flags.SGTM_QUEUE;
                // The whole branch does nothing when the queue flag is off. The queue checks the
                // flag again against its own config and then yields no batch.
                if (config.isEnabled(null, queueFlag)) {
                    measurement.getLogger().checkOnWorkerThread();
                    measurement.assertReady();
                    final UploadQueue uploadQueue = measurement.uploadQueue;
                    MeasurementImpl.ensureInitialized(uploadQueue);
                    final long rowId = batchInfo.rowId;
                    final long signalRowId = batchInfo.signalRowId;
                    final AppMeasurementContext queueContext =
                            (AppMeasurementContext) uploadQueue.context;
                    UploadBatch uploadBatch;
                    if (!queueContext.config.isEnabled(null, queueFlag)) {
                        uploadBatch = null;
                    } else {
                        uploadQueue.checkOnWorkerThread();
                        uploadQueue.checkInitialized();
                        Cursor cursor = null;
                        try {
                            // The query asks for at most one row. The cursor indexes 0 to 9 below
                            // follow this column order, so reordering the array changes which
                            // value each getter reads.
                            cursor = uploadQueue.getDatabase().query("upload_queue",
                                    new String[]{"rowId", "app_id",
                                            "measurement_batch", "upload_uri",
                                            "upload_headers", "upload_type",
                                            "retry_count",
                                            "creation_timestamp",
                                            "associated_row_id",
                                            "last_upload_timestamp"},
                                    "rowId=?",
                                    new String[]{String.valueOf(rowId)}, null, null,
                                    null, "1");
                            if (!cursor.moveToFirst()) {
                                uploadBatch = null;
                            } else {
                                final String reference =
                                        cursor.getString(1);
                                Preconditions2.checkNotEmpty(reference);
                                final byte[] batchData = cursor.getBlob(2);
                                final String uploadUri = cursor.getString(3);
                                final String uploadHeaders = cursor.getString(4);
                                final int uploadType = cursor.getInt(5);
                                final int retryCount = cursor.getInt(6);
                                cursor.getLong(7);
                                final long associatedRowId = cursor.getLong(8);
                                final long lastUploadTimestamp = cursor.getLong(9);
                                uploadBatch = uploadQueue.buildBatch(reference, rowId,
                                        batchData, uploadUri, uploadHeaders,
                                        uploadType, retryCount,
                                        associatedRowId, lastUploadTimestamp);
                            }
                        } catch (final SQLiteException ex2) {
                            // 发生 SQL异常时，记录日志并返回null
                            final MeasurementLogger queueLogger = queueContext.logger;
                            AppMeasurementContext.ensureLogger(queueLogger);
                            queueLogger.error.logPair(
                                    "Error to querying MeasurementBatch from upload_queue. rowId",
                                    rowId, ex2);
                            uploadBatch = null;
                        } finally {
                            // The cursor is closed on every path, including after a
                            // SQLiteException.
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    // A missing row, whether not found or failed to read, is only logged. No retry
                    // count or backoff is changed.
                    if (uploadBatch == null) {
                        measurement.log().warn.logPair(
                                "[sgtm] Queued batch doesn't exist. appId, rowId",
                                appId, rowId);
                    } else {
                        final String refer = uploadBatch.destination;
                        final int status = batchInfo.status;
                        // 状态 1：客户端上传成功；状态 3：服务器要求退避
                        if (status == 1) {
                            if (map.containsKey(refer)) {
                                map.remove(refer);
                            }
                            final UploadQueue deleteQueue = measurement.uploadQueue;
                            MeasurementImpl.ensureInitialized(deleteQueue);
                            final Long n = rowId;
                            deleteQueue.deleteBatch(n);
                            measurement.log().verbose.logPair(
                                    "[sgtm] queued batch deleted after successful client upload. appId, rowId",
                                    appId, n);
                            if (signalRowId > 0L) {
                                final UploadQueue signalQueue = measurement.uploadQueue;
                                MeasurementImpl.ensureInitialized(signalQueue);
                                final AppMeasurementContext signalContext =
                                        (AppMeasurementContext) signalQueue.context;
                                final AppConfig signalConfig =
                                        signalContext.config;
                                final MeasurementLogger logger = signalContext.logger;
                                if (signalConfig.isEnabled(null, queueFlag)) {
                                    signalQueue.checkOnWorkerThread();
                                    signalQueue.checkInitialized();
                                    final Long signalId = signalRowId;
                                    final ContentValues contentValues =
                                            new ContentValues();
                                    contentValues.put("upload_type", 1);
                                    contentValues.put(
                                            "creation_timestamp",
                                            Long.valueOf(
                                                    System.currentTimeMillis()));
                                    try {
                                        // The update matches only a row that has this rowid and
                                        // app id and is still upload type 4. An already promoted
                                        // row or another app's row is left alone. A match count
                                        // other than 1 is only logged as a warning.
                                        if (signalQueue.getDatabase().update("upload_queue",
                                                contentValues,
                                                "rowid=? AND app_id=? AND upload_type=?",
                                                new String[]{
                                                        String.valueOf(signalRowId),
                                                        appId,
                                                        String.valueOf(4)}) != 1L) {
                                            AppMeasurementContext.ensureLogger(logger);
                                            logger.warn.logPair(
                                                    "Google Signal pending batch not updated. appId, rowId",
                                                    appId, signalId);
                                        }
                                    } catch (final SQLiteException ex) {
                                        AppMeasurementContext.ensureLogger(logger);
                                        logger.error.logTriple(
                                                "Failed to update google Signal pending batch. appid, rowId",
                                                appId, signalRowId, ex);
                                        // The exception is rethrown after logging, so processQueue
                                        // is not reached and the exception leaves run().
                                        throw ex;
                                    }
                                }
                                // This message is logged even when the flag is off or the update
                                // matched no row.
                                measurement.log().verbose.logPair(
                                        "[sgtm] queued Google Signal batch updated. appId, signalRowId",
                                        appId, signalRowId);
                                measurement.processQueue(appId);
                            }
                        } else {
                            // Any status other than 1 raises the retry count. Status 3 also puts
                            // the destination into backoff. The first time it creates a Backoff;
                            // each later time it raises the attempt count and recomputes the next
                            // retry time.
                            if (status == 3) {
                                Backoff backoff = (Backoff) map.get(refer);
                                if (backoff == null) {
                                    backoff = new Backoff(measurement);
                                    map.put(refer, backoff);
                                } else {
                                    backoff.attempts++;
                                    backoff.nextRetryAt = backoff.computeNextRetry();
                                }
                                // Integer division truncates in the log. For example, 4,999 ms
                                // left is logged as 4 seconds, and the value goes negative if the
                                // retry time has already passed.
                                final long n2 =
                                        backoff.nextRetryAt - System.currentTimeMillis();
                                measurement.log().verbose.logTriple(
                                        "[sgtm] Putting sGTM server in backoff mode. appId, destination, nextRetryInSeconds",
                                        appId, refer, n2 / 1000L);
                            }
                            final UploadQueue retryQueue = measurement.uploadQueue;
                            MeasurementImpl.ensureInitialized(retryQueue);
                            final Long n3 = batchInfo.rowId;
                            retryQueue.incrementRetryCount(n3);
                            measurement.log().verbose.logPair(
                                    "[sgtm] increased batch retry count after failed client upload. appId, rowId",
                                    appId, n3);
                        }
                    }
                }
                break;
            }
            case 2: {
                final AppRequest request = (AppRequest) this.second;
                final EventProcessor processor =
                        (EventProcessor) this.third;
                final MeasurementImpl measurement = processor.measurement;
                measurement.assertInitialized();
                final ServiceTask task = (ServiceTask) this.first;
                // A null property value means removal. Any other value is saved.
                if (task.property.getValue() == null) {
                    measurement.removeTask(task, request);
                } else {
                    measurement.saveTask(task, request);
                }
                break;
            }
            case 3: {
                Event event = (Event) this.first;
                final AppRequest request = (AppRequest) this.second;
                final EventProcessor processor =
                        (EventProcessor) this.third;
                final MeasurementImpl measurement = processor.measurement;
                // Only a _cmp event whose _cis is "referrer broadcast" or "referrer API" is
                // renamed. Any other _cis value, or missing or empty params, leaves the event
                // unchanged. Params, origin and timestamp carry over to _cmpx.
                if ("_cmp".equals(event.name)) {
                    final EventParams params = event.params;
                    if (params != null) {
                        final BaseBundle paramBundle = params.bundle;
                        if (paramBundle.size() != 0) {
                            final String string = paramBundle.getString("_cis");
                            if ("referrer broadcast".equals(string)
                                    || "referrer API".equals(string)) {
                                measurement.log()
                                        .debug.logValue(event.toString(),
                                        "Event has been filtered ");
                                // 引荐来源产生的 _cmp 事件改记为 _cmpx
                                event = new Event("_cmpx", params,
                                        event.origin, event.timestamp);
                            }
                        }
                    }
                }
                // The name is read after the possible rename, so the logs and the name mapping
                // below see _cmpx.
                final String eventName = event.name;
                final boolean booleanValue = (boolean) Flags.EES_CONFIG.get(null);
                e0_2 evaluator;
                // When the EES_CONFIG flag is off, an empty app id or missing or zero-sized
                // settings sends the event through unchanged and ends the task. When the flag is
                // on, this check is skipped.
                if (!booleanValue) {
                    final ConfigStore configStore = measurement.configStore;
                    MeasurementImpl.ensureInitialized(configStore);
                    final String requestAppId = request.appId;
                    if (TextUtils.isEmpty(requestAppId)) {
                        processor.handleEvent(event, request);
                        break;
                    }
                    final p2_2 eventSettings =
                            (p2_2) configStore.eesSettings.get(requestAppId);
                    if (eventSettings == null || eventSettings.n() == 0) {
                        processor.handleEvent(event, request);
                        break;
                    }
                    measurement.log().verbose.logValue(requestAppId, "EES config found for");
                }
                final ConfigStore configStore = measurement.configStore;
                final MeasurementUtils utils = measurement.utils;
                MeasurementImpl.ensureInitialized(configStore);
                final String evaluatorAppId = request.appId;
                // An empty app id means no evaluator, so the event is handled unchanged below.
                if (TextUtils.isEmpty(evaluatorAppId)) {
                    evaluator = null;
                } else {
                    evaluator = (e0_2) configStore.evaluatorCache.get(evaluatorAppId);
                }
                if (evaluator != null) {
                    DialogHelper result = null;
                    boolean applied = false;
                    // If evaluation throws, applied stays false and the original event is handled.
                    // An error during setup before evaluation is not caught here.
                    try {
                        result = evaluator.c;
                        MeasurementImpl.ensureInitialized(utils);
                        final Bundle paramsBundle = event.params.toBundle();
                        final boolean b3 = true;
                        final HashMap hashMap =
                                MeasurementUtils.toMap(paramsBundle, b3);
                        final String mappedName =
                                EventNameMapper.mapName(eventName,
                                        EventNameMapper.primaryMap,
                                        EventNameMapper.secondaryMap);
                        // The mapped name replaces the event name only when the mapper returns
                        // one.
                        String s = eventName;
                        if (mappedName != null) {
                            s = mappedName;
                        }
                        final com.google.android.gms.internal.measurement.b_2 record =
                                new com.google.android.gms.internal.measurement.b_2(
                                        s, event.timestamp, hashMap);
                        applied = evaluator.b(record);
                    } catch (final p0_2 ex1) {
                        measurement.log()
                                .error.logPair("EES error. appId, eventName",
                                request.gmpAppId, eventName);
                    }
                    // When the evaluator applied, the event is handled exactly once: the edited
                    // form if it differs, otherwise the original. Each created event follows after
                    // it, in list order.
                    if (applied) {
                        if (!((com.google.android.gms.internal.measurement.b_2) result.first).equals(
                                (com.google.android.gms.internal.measurement.b_2) result.second)) {
                            measurement.log().verbose.logValue(
                                    eventName,
                                    "EES edited event");
                            MeasurementImpl.ensureInitialized(utils);
                            processor.handleEvent(MeasurementUtils.toEvent(
                                    (com.google.android.gms.internal.measurement.b_2) result.first),
                                    request);
                        } else {
                            processor.handleEvent(event, request);
                        }
                        if (!((ArrayList) result.third).isEmpty()) {
                            final ArrayList list =
                                    (ArrayList) result.third;
                            for (int size = list.size(), j = 0;
                                 j < size; ++j) {
                                final com.google.android.gms.internal.measurement.b_2 created =
                                        (com.google.android.gms.internal.measurement.b_2) list.get(j);
                                measurement.log().verbose.logValue(created.a,
                                        "EES logging created event");
                                MeasurementImpl.ensureInitialized(utils);
                                processor.handleEvent(MeasurementUtils.toEvent(created),
                                        request);
                            }
                        }
                    } else {
                        measurement.log().verbose.logValue(eventName,
                                "EES was not applied to event");
                        processor.handleEvent(event, request);
                    }
                } else {
                    measurement.log().verbose
                            .logValue(request.appId, "EES not loaded for");
                    processor.handleEvent(event, request);
                }
                break;
            }
            case 4: {
                final EventProcessor processor =
                        (EventProcessor) this.third;
                processor.measurement.assertInitialized();
                final MeasurementImpl measurement = processor.measurement;
                final Event event2 = (Event) this.first;
                final String referrerUri = (String) this.second;
                measurement.recordEvent(event2, referrerUri);
                break;
            }
            case 5: {
                final AppRequest request = (AppRequest) this.second;
                final EventProcessor processor =
                        (EventProcessor) this.third;
                final MeasurementImpl measurement = processor.measurement;
                measurement.assertInitialized();
                final BatchedEvent batchedEvent =
                        (BatchedEvent) this.first;
                // As with id 2, a null value removes the entry by name, and any other value saves
                // it.
                if (batchedEvent.getValue() == null) {
                    measurement.removeValue(batchedEvent.name, request);
                } else {
                    measurement.saveValue(batchedEvent, request);
                }
                break;
            }
            case 6: {
                final BatchContext batchContext = (BatchContext) this.first;
                final AppRequest request = (AppRequest) this.second;
                final QueuedBatchInfo batchInfo = (QueuedBatchInfo) this.third;
                final BatchUploader uploader = batchContext.uploader;
                final AppMeasurementContext measurementContext =
                        (AppMeasurementContext) batchContext.context;
                // With no uploader, the status update is dropped and afterServiceCall is not
                // called.
                if (uploader == null) {
                    final MeasurementLogger logger =
                            measurementContext.logger;
                    AppMeasurementContext.ensureLogger(logger);
                    logger.error.log(
                            "[sgtm] Discarding data. Failed to update batch upload status.");
                    break;
                }
                try {
                    // If the call throws RemoteException, afterServiceCall is skipped and only the
                    // row id is logged.
                    uploader.updateBatchStatus(request,
                            batchInfo);
                    batchContext.afterServiceCall();
                } catch (final RemoteException ex3) {
                    final MeasurementLogger logger =
                            measurementContext.logger;
                    AppMeasurementContext.ensureLogger(logger);
                    logger.error.logPair(
                            "[sgtm] Failed to update batch upload status, rowId, exception",
                            batchInfo.rowId, ex3);
                }
                break;
            }
            case 7: {
                final AtomicReference<String> atomicReference =
                        (AtomicReference<String>) this.first;
                // The caller waits on this same AtomicReference. The notify in the finally block
                // runs on every path, including consent denied, a missing uploader and
                // RemoteException, so the waiter is always woken. notify() must run while this
                // monitor is held, or it throws IllegalMonitorStateException.
                synchronized (atomicReference) {
                    try {
                        final BatchContext batchContext = (BatchContext) this.third;
                        final AppMeasurementContext measurementContext =
                                (AppMeasurementContext) batchContext.context;
                        final ConsentHolder consentHolder = measurementContext.consent;
                        AppMeasurementContext.ensureService(consentHolder);
                        // Without analytics storage consent, the stored instance id, the
                        // preference and the shared reference are all cleared to null. No service
                        // call is made.
                        if (!consentHolder.getConsentSettings().isGranted(
                                ConsentType.ANALYTICS_STORAGE)) {
                            final MeasurementLogger logger =
                                    measurementContext.logger;
                            AppMeasurementContext.ensureLogger(logger);
                            logger.info.log(
                                    "Analytics storage consent denied; will not get app instance id");
                            final AppInstanceIdStore idStore =
                                    ((AppMeasurementContext) batchContext
                                            .context)
                                            .instanceIdStore;
                            AppMeasurementContext.ensureComponent(idStore);
                            idStore.instanceId.set(null);
                            final ConsentHolder consentHolder2 = measurementContext.consent;
                            AppMeasurementContext.ensureService(consentHolder2);
                            consentHolder2.instanceIdPref.set(null);
                            atomicReference.set(null);
                        } else {
                            final BatchUploader uploader = batchContext.uploader;
                            if (uploader == null) {
                                final MeasurementLogger logger =
                                        measurementContext.logger;
                                AppMeasurementContext.ensureLogger(logger);
                                logger.error.log("Failed to get app instance id");
                            } else {
                                // The reference holds the service's answer even when it is null. A
                                // null answer leaves the previously stored id and preference as
                                // they were.
                                atomicReference.set(
                                        uploader.getAppInstanceId(
                                                (AppRequest) this.second));
                                final String s2 =
                                        atomicReference.get();
                                if (s2 != null) {
                                    final AppInstanceIdStore idStore =
                                            ((AppMeasurementContext) batchContext
                                                    .context)
                                                    .instanceIdStore;
                                    AppMeasurementContext.ensureComponent(idStore);
                                    idStore.instanceId.set(s2);
                                    final ConsentHolder consentHolder3 = measurementContext.consent;
                                    AppMeasurementContext.ensureService(consentHolder3);
                                    consentHolder3.instanceIdPref.set(s2);
                                }
                                batchContext.afterServiceCall();
                            }
                        }
                    } catch (final RemoteException ex4) {
                        final MeasurementLogger logger =
                                ((AppMeasurementContext) ((BatchContext) this.third)
                                        .context)
                                        .logger;
                        AppMeasurementContext.ensureLogger(logger);
                        logger.error.logValue(ex4, "Failed to get app instance id");
                    } finally {
                        ((AtomicReference<String>) this.first).notify();
                    }
                }
                break;
            }
            case 8: {
                // Unlike id 7, the callback sits in second and the request in first.
                final n0_2 resultCallback =
                        (n0_2) this.second;
                final BatchContext batchContext = (BatchContext) this.third;
                final AppMeasurementContext measurementContext =
                        (AppMeasurementContext) batchContext.context;
                String instanceId = null;
                try {
                    try {
                        final ConsentHolder consentHolder = measurementContext.consent;
                        final MeasurementLogger logger = measurementContext.logger;
                        AppMeasurementContext.ensureService(consentHolder);
                        if (!consentHolder.getConsentSettings().isGranted(
                                ConsentType.ANALYTICS_STORAGE)) {
                            AppMeasurementContext.ensureLogger(logger);
                            logger.info.log(
                                    "Analytics storage consent denied; will not get app instance id");
                            final AppInstanceIdStore idStore = measurementContext.instanceIdStore;
                            AppMeasurementContext.ensureComponent(idStore);
                            idStore.instanceId.set(null);
                            AppMeasurementContext.ensureService(consentHolder);
                            consentHolder.instanceIdPref.set(null);
                        } else {
                            final BatchUploader uploader = batchContext.uploader;
                            if (uploader == null) {
                                AppMeasurementContext.ensureLogger(logger);
                                logger.error.log("Failed to get app instance id");
                            } else {
                                instanceId = uploader.getAppInstanceId(
                                        (AppRequest) this.first);
                                if (instanceId != null) {
                                    final AppInstanceIdStore idStore =
                                            measurementContext.instanceIdStore;
                                    AppMeasurementContext.ensureComponent(idStore);
                                    idStore.instanceId.set(instanceId);
                                    AppMeasurementContext.ensureService(consentHolder);
                                    consentHolder.instanceIdPref.set(instanceId);
                                }
                                batchContext.afterServiceCall();
                            }
                        }
                    } catch (final RemoteException ex5) {
                        final MeasurementLogger logger = measurementContext.logger;
                        AppMeasurementContext.ensureLogger(logger);
                        logger.error.logValue(ex5, "Failed to get app instance id");
                    }
                } finally {
                    // The result is sent from the finally block, so the callback always gets
                    // exactly one answer. It is null when consent is denied, when there is no
                    // uploader, or when the service call fails.
                    final BatchSender sender = measurementContext.sender;
                    AppMeasurementContext.ensureService(sender);
                    sender.sendResult(instanceId, resultCallback);
                }
                break;
            }
            case 9: {
                final ServiceHolder serviceHolder = (ServiceHolder) this.first;
                final MeasurementLogger logger = (MeasurementLogger) this.second;
                final JobParameters jobParameters = (JobParameters) this.third;
                logger.verbose.log(
                        "AppMeasurementJobService processed last upload request.");
                ((UploadJobService) (Service) serviceHolder.service).onJobFinished(jobParameters);
                break;
            }
            case 10: {
                Object call;
                // Any Exception from call() becomes a null result. Errors are not caught and leave
                // run().
                try {
                    call = ((ResultSupplier) this.first).call();
                } catch (final Exception ex6) {
                    call = null;
                }
                final ResultHolder resultHolder = (ResultHolder) this.second;
                ((Handler) this.third).post(new ResultDispatcher(resultHolder, call, 6, false));
                break;
            }
            default:
                // The animation is applied to the view before the animator starts.
                ViewAnimator.applyAnimation((View) this.first, (AnimationListener) this.second);
                ((ValueAnimator) this.third).start();
                break;
        }
    }

    /**
     * 完整构造函数.
     *
     * @param firstVal  核心上下文对象
     * @param secondVal 次要上下文对象
     * @param taskId    任务标识
     * @param thirdVal  第三个上下文对象
     */
    public TaskRunner(final Object firstVal, final Object secondVal,
            final int taskId, final Object thirdVal) {
        this.taskId = taskId;
        this.first = firstVal;
        this.second = secondVal;
        this.third = thirdVal;
    }

    /**
     * 以另一种参数顺序构造：第一个参数作为第三个上下文对象.
     *
     * @param thirdVal  第三个上下文对象
     * @param firstVal  核心上下文对象
     * @param secondVal 次要上下文对象
     * @param taskId    任务标识
     * @param flag      未使用
     */
    public TaskRunner(final Object thirdVal, final Object firstVal,
            final Object secondVal, final int taskId,
            final boolean flag) {
        // The first parameter lands in third, and flag is ignored. Callers must pass the objects
        // in this order.
        this.taskId = taskId;
        this.first = firstVal;
        this.second = secondVal;
        this.third = thirdVal;
    }

    /**
     * 构造视图动画任务（任务 ID 为 11）.
     *
     * @param view     目标视图
     * @param options  未使用
     * @param listener 动画监听
     * @param animator 待启动的动画
     */
    public TaskRunner(final View view, final AnimationOptions options,
            final AnimationListener listener, final ValueAnimator animator) {
        // The options are not stored. Id 11 has no case of its own and runs the default branch.
        this.taskId = 11;
        this.first = view;
        this.second = listener;
        this.third = animator;
    }
}
