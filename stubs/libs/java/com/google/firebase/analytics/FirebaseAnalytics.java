/*
 * Stand-in for com.google.firebase:firebase-analytics' FirebaseAnalytics (not served here).
 * getInstance(context) gives one instance per process; logEvent keeps the events in memory, in order,
 * where tests can read them (events()), and writes them to the log.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private final List<Pair<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Pair<>(name, params == null ? null : new Bundle(params)));
        Log.i("FirebaseAnalytics", "event " + name + " " + params);
    }

    public List<Pair<String, Bundle>> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }
}
