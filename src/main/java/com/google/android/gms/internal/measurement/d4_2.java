package com.google.android.gms.internal.measurement;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small app helpers under the short names the app's screens call them by (play-services has no
 * class of this name; only the package is shared).
 */
public final class d4_2 {

    private d4_2() {
    }

    /**
     * Adds a back-press callback, enabled, for as long as [owner] lives; a back press hands the
     * callback to [onBackPressed].
     */
    public static OnBackPressedCallback a(OnBackPressedDispatcher dispatcher, LifecycleOwner owner,
            Function1<? super OnBackPressedCallback, ?> onBackPressed) {
        return OnBackPressedDispatcherKt.addCallback(dispatcher, owner, true, callback -> {
            onBackPressed.invoke(callback);
            return Unit.INSTANCE;
        });
    }

    /** The view with [id] among [view]'s children (or [view] itself), or null. */
    public static <T extends View> T i(View view, int id) {
        return ViewBindings.findChildViewById(view, id);
    }

    /** Rethrows the failure a resumed suspend call handed back, if it was one. */
    public static void w(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
