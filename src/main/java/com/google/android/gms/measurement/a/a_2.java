/*
 * Thin delegate that wraps one Pf instance and passes each call straight to it, returning its
 * results unchanged. The two static factories build a wrapper through Pf.a(...).a() rather than
 * through the constructor. Each instance method maps onto a Pf method whose name often differs
 * from the wrapper's own.
 */
package com.google.android.gms.measurement.a;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import b.a.b.a.d.e.Pf;

import java.util.List;
import java.util.Map;

/**
 * Forwards every call to the wrapped {@link Pf}.
 */
public class a_2 {
    /**
     * Set once in the constructor; every method reads it and none replaces it.
     */
    private final Pf a;

    public a_2(Pf a) {
        this.a = a;
    }

    public static a_2 a(Context context) {
        return Pf.a(context).a();
    }

    public static a_2 a(
        Context context, String origin, String name, String gPlusApplicationId, Bundle bundle) {
        return Pf.a(context, origin, name, gPlusApplicationId, bundle).a();
    }

    public long a() {
        return a.d();
    }

    public void a(Activity activity, String name, String screenClass) {
        a.a(activity, name, screenClass);
    }

    /**
     * Calls the same Pf.a(Bundle, boolean) as b(Bundle), but passes false and drops the result;
     * b(Bundle) passes true and returns the Bundle.
     */
    public void a(Bundle bundle) {
        a.a(bundle, false);
    }

    public void a(String id) {
        a.a(id);
    }

    public void a(String eventCategory, String eventAction, Bundle bundle) {
        a.b(eventCategory, eventAction, bundle);
    }

    public void a(String category, String action, Object value) {
        a.a(category, action, value);
    }

    /**
     * The only difference from a(Bundle) is the true flag and the returned Bundle.
     */
    public Bundle b(Bundle bundle) {
        return a.a(bundle, true);
    }

    public String b() {
        return a.g();
    }

    public void b(String name) {
        a.b(name);
    }

    public void b(String name, String origin, Bundle bundle) {
        a.a(name, origin, bundle);
    }

    public String c() {
        return a.c();
    }

    public void c(Bundle bundle) {
        a.a(bundle);
    }

    public int c(String origin) {
        return a.c(origin);
    }

    public List<Bundle> a(String intentPackage, String intentAction) {
        return a.a(intentPackage, intentAction);
    }

    public Map<String, Object> a(String userId, String userProperties, boolean emailMode) {
        return a.a(userId, userProperties, emailMode);
    }

    public String d() {
        return a.f();
    }

    public String e() {
        return a.e();
    }

    public String f() {
        return a.b();
    }
}
