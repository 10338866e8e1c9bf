// Stand-in for the analytics service: events go through the app's measurement wrapper a_2 to the
// in-memory Pf stand-in; nothing is sent.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.a.a_2;

public final class FirebaseAnalytics {

    private final a_2 measurement;

    private FirebaseAnalytics(a_2 measurement) {
        this.measurement = measurement;
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics(a_2.a(context));
    }

    public void logEvent(String name, Bundle params) {
        measurement.a("app", name, params);
    }
}
