package app.dealer.dispatch

import activity.BackPressOwner
import activity.FullyDrawnExecutor
import android.app.Activity
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Trace
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.ListenableFutureKt
import com.google.android.gms.internal.measurement.d4_2
import com.google.android.gms.internal.measurement.l4_2
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.installations.FirebaseInstallations
import common.DataHolder
import compat.RecreateHelper
import compat.RecreationCallbacks
import emoji.FontMetadataLoader
import endicon.ClearIconDelegate
import endicon.DropdownIconDelegate
import execution.SerialRunner
import fragment.BaseFragment
import graphics.TypefaceFactory
import holders.ValueHolder
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialog
import `in`.drarotix.dealer.utils.sweetalert.SweetAlertDialogDismisser
import java.lang.reflect.Method
import java.nio.MappedByteBuffer
import runtime.CoroutineJob
import scheduling.TaskScheduler
import sheet.SettlingTracker
import tasks.TaskRunnable
import transitions.TransitionListener
import transitions.TransitionState
import util.FontProviderHelper

/**
 * The library cases of DispatchRunnable: lifecycle-process, activity, fragment, core, material,
 * firebase-installations, emoji2 and work internals, and the sweet-alert dismisser. No file of the
 * app constructs these tags; the real libraries are used.
 */
class DispatchRunnableLibraryCases(val which: Int, val target: Any) : Runnable {
    override fun run() {
        when (which) {
            1 -> {
                (this.target as ProcessLifecycleOwner).apply {
                    val lifecycleRegistry = registry
                    // ON_PAUSE is sent only when no activity is resumed, and ON_STOP only after a
                    // pause was sent and no activity is started, so STOP never comes before PAUSE.
                    if (resumedCounter == 0) {
                        pauseSent = true
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                    }
                    if (startedCounter == 0 && pauseSent) {
                        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                        stopSent = true
                    }
                }
            }

            2 -> {
                (this.target as CoroutineJob).run {
                    ListenableFutureKt.e(this)
                }
            }

            3 -> {
                (this.target as BaseFragment).apply {
                    val controller = this.viewLifecycleOwner.savedStateController

                    // The saved state is restored once and dropped afterwards.
                    controller.performRestore(savedState)
                    savedState = null
                }
            }


            5 -> {
                (this.target as FullyDrawnExecutor).apply {
                    // The task runs at most once, because it is cleared after running.
                    task?.let {
                        it.run()
                        task = null
                    }
                }
            }


            6 -> {
                BackPressOwner.handleBackPressed(this.target as BackPressOwner)
            }

            7 -> {
                (this.target as Activity).run {
                    // An activity that is already finishing is left alone.
                    if (!isFinishing) {
                        val incrementHandler: Handler = RecreateHelper.mainHandler
                        val shouldRecreateMethod: Method? = RecreateHelper.relaunchMethod
                        val sdk = Build.VERSION.SDK_INT

                        if (sdk >= 28) {
                            recreate()
                        } else {
                            // Below API 28 the reflective path needs the relaunch method on 26 and
                            // 27, and one of the performStop methods on every level; if either is
                            // missing, the plain recreate() at the end runs instead.
                            if ((sdk != 26 && sdk != 27 || shouldRecreateMethod != null)
                                && (RecreateHelper.performStopMethod != null || RecreateHelper.performStopLegacyMethod != null)
                            ) {
                                try {
                                    val mainThreadHandler = RecreateHelper.tokenField[this]
                                    val uiModeManager =
                                        if (mainThreadHandler != null) RecreateHelper.threadField[this] else null
                                    // Can't do anything without these.
                                    if (mainThreadHandler != null && uiModeManager != null) {
                                        val application = this.application
                                        val callbacks =
                                            RecreationCallbacks(this)
                                        // The callbacks are registered before the relaunch so they
                                        // see it, and removal (TaskRunnable 22) is posted on both
                                        // success and failure so they are never left registered.
                                        application.registerActivityLifecycleCallbacks(callbacks)
                                        incrementHandler.post(TaskRunnable(callbacks, 21, mainThreadHandler))

                                        // Only 26 and 27 invoke the relaunch method directly with
                                        // fixed arguments; other levels below 28 call recreate()
                                        // while the callbacks are registered.
                                        val useField = sdk == 26 || sdk == 27
                                        try {
                                            if (useField) {
                                                shouldRecreateMethod!!.invoke(
                                                    uiModeManager,
                                                    mainThreadHandler,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            } else {
                                                recreate()
                                            }
                                        } catch (throwable: Throwable) {
                                            incrementHandler.post(
                                                TaskRunnable(
                                                    application,
                                                    22,
                                                    callbacks
                                                )
                                            )
                                            // The rethrow lands in the outer catch, which swallows
                                            // it, so a failed reflective relaunch still ends in
                                            // the plain recreate().
                                            throw throwable
                                        }
                                        incrementHandler.post(
                                            TaskRunnable(
                                                application,
                                                22,
                                                callbacks
                                            )
                                        )
                                        // Returning here skips the fallback recreate() once the
                                        // reflective path has finished.
                                        return@run
                                    }
                                } catch (throwable: Throwable) {
                                    // Any failure falls back to a plain recreate below.
                                }
                            }
                            recreate()
                        }
                    }
                }

            }

            8 -> {
                (this.target as ValueHolder).apply {
                    (first as TransitionListener?)?.onTransition(
                        second as TransitionState,
                        third as View,
                        true
                    )
                }

            }

            9 -> {
                (this.target as com.google.android.material.timepicker.e_2)
                    .m()
            }

            10 -> {
                FirebaseInstallations.d(this.target as FirebaseInstallations)

            }

            11 -> {
                (this.target as SettlingTracker).apply {
                    // The flag is cleared before settling continues, so it shows that this posted
                    // step has run.
                    settlingPosted = false
                    val sideSheet = behavior as SideSheetBehavior<*>
                    val dragHelper = sideSheet.w
                    // Settling continues while the drag helper reports motion; otherwise the
                    // target state is applied only when `v` is 2.
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        settleTo(targetState)
                    } else if (sideSheet.v == 2) {
                        sideSheet.w(targetState)
                    }
                }
            }

            13 -> {
                SweetAlertDialogDismisser.dismiss(this.target as SweetAlertDialog)
            }


            14 -> {
                (this.target as ClearIconDelegate).animateIcon(true)
            }


            15 -> {
                (this.target as DropdownIconDelegate).run {
                    // The icon follows the popup's current state, and wasPopupShowing stores that
                    // state for the next comparison.
                    val newIsShowing = autoCompleteView.isPopupShowing
                    setIconChecked(newIsShowing)
                    wasPopupShowing = newIsShowing
                }
            }


            16 -> {
                (this.target as TextInputLayout).r.requestLayout()
            }


            17 -> {
                (this.target as CarouselLayoutManager).m0()
            }


            18 -> {
                (this.target as DataHolder).apply {
                    val innerRunnable = androidx.work.impl.g_2(15, this)
                    ((executor as TaskScheduler) as SerialRunner).execute(innerRunnable)
                }
            }


            else -> {
                // Loads the emoji font and reports the result to the callback.
                (this.target as FontMetadataLoader).run {
                    // A null callback means nobody is waiting for the result, so loading is
                    // skipped; the check is made under the lock.
                    synchronized(lock) {
                        if (callback == null) {
                            return@run
                        }
                    }
                    var throwable: Throwable? = null
                    try {

                        val result = retrieveFontInfo()

                        val resultCode = result.resultCode
                        if (resultCode == 2) {
                            synchronized(lock) {
                            }
                        }
                        // Only result code 0 builds the metadata; any other code throws with the
                        // code in its message and is reported through B.
                        if (resultCode == 0) {
                            val metadataRepo = try {
                                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                                Trace.beginSection(l4_2.v("TypefaceCompat.createFromFontInfo"))
                                // Each trace section is ended in a finally block so an exception
                                // cannot leave sections open.
                                val typeface: Typeface? = try {
                                    TypefaceFactory.impl.createFromFontInfo(context, arrayOf(result), 0)
                                } finally {
                                    Trace.endSection()
                                }
                                val buffer: MappedByteBuffer? =
                                    FontProviderHelper.mmap(
                                        context,
                                        result.uri
                                    )
                                // Both the typeface and the mapped buffer are required; either one
                                // being null is reported as a failure.
                                if (buffer == null || typeface == null) {
                                    throw RuntimeException("Unable to open file.")
                                }
                                try {
                                    Trace.beginSection("EmojiCompat.MetadataRepo.create")
                                    DataHolder(
                                        typeface,
                                        d4_2
                                            .u(
                                                buffer
                                            )
                                    )
                                } finally {
                                    Trace.endSection()
                                }
                            } finally {
                                Trace.endSection()
                            }
                            // The callback is read under the lock, and a null callback skips
                            // reporting.
                            synchronized(lock) {
                                val loadCallback = callback
                                loadCallback?.C(metadataRepo)
                            }
                            cleanUp()
                            // Returning here skips the failure report below.
                            return@run
                        }
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    } catch (e: Throwable) {
                        throwable = e
                    }
                    // Any throwable from the try block ends here and is passed to B, followed by
                    // the same cleanUp as on success.
                    synchronized(lock) {
                        val loadCallback = callback
                        loadCallback?.B(throwable)
                    }
                    cleanUp()
                }
            }
        }
    }
}
