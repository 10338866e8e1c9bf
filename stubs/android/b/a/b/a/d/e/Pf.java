// Stand-in for the measurement service behind com.google.android.gms.measurement.a.a_2: it sends
// nothing anywhere, keeps in memory what it is handed and gives that back.
package b.a.b.a.d.e;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.measurement.a.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class Pf {

    private static final int MAX_USER_PROPERTIES = 25;

    private static Pf instance;

    /** Logged events, each with its origin, name and params. */
    public final List<Bundle> events = new ArrayList<Bundle>();

    private final List<Bundle> conditionalUserProperties = new ArrayList<Bundle>();

    private final Map<String, Object> userProperties = new HashMap<String, Object>();

    private final List<String> adUnitsExposed = new ArrayList<String>();

    private final AtomicLong eventIds = new AtomicLong();

    private final String appInstanceId = UUID.randomUUID().toString();

    private String origin;

    private String gmpAppId;

    private String screenName;

    private String screenClass;

    private final a_2 wrapper = new a_2(this);

    public static synchronized Pf a(Context context) {
        if (instance == null) {
            instance = new Pf();
        }
        return instance;
    }

    /** The shared instance, which keeps the origin and app id it is given. */
    public static synchronized Pf a(
        Context context, String origin, String name, String gPlusApplicationId, Bundle bundle) {
        Pf pf = a(context);
        pf.origin = origin;
        pf.gmpAppId = gPlusApplicationId;
        return pf;
    }

    public a_2 a() {
        return wrapper;
    }

    /** A new event id. */
    public long d() {
        return eventIds.incrementAndGet();
    }

    /** Sets the current screen. */
    public void a(Activity activity, String name, String screenClass) {
        this.screenName = name;
        this.screenClass = screenClass;
    }

    /** Performs an action; with a response, the action's own values come back. */
    public Bundle a(Bundle bundle, boolean withResponse) {
        return withResponse ? new Bundle(bundle) : null;
    }

    /** Begins an ad-unit exposure. */
    public void a(String adUnitId) {
        adUnitsExposed.add(adUnitId);
    }

    /** Ends an ad-unit exposure. */
    public void b(String adUnitId) {
        adUnitsExposed.remove(adUnitId);
    }

    /** Logs an event. */
    public void b(String origin, String name, Bundle params) {
        Bundle event = new Bundle();
        event.putString("origin", origin);
        event.putString("name", name);
        event.putBundle("params", params);
        events.add(event);
    }

    /** Sets a user property; null clears it. */
    public void a(String origin, String name, Object value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    /** The current screen name. */
    public String g() {
        return screenName;
    }

    /** The current screen class. */
    public String c() {
        return screenClass;
    }

    /** The app instance id. */
    public String f() {
        return appInstanceId;
    }

    /** The app id the factory got. */
    public String e() {
        return gmpAppId;
    }

    /** The origin the factory got. */
    public String b() {
        return origin;
    }

    /** Clears the conditional user property of that name. */
    public void a(String name, String origin, Bundle clearEventParams) {
        Iterator<Bundle> it = conditionalUserProperties.iterator();
        while (it.hasNext()) {
            if (name.equals(it.next().getString("name"))) {
                it.remove();
            }
        }
    }

    /** Sets a conditional user property (a bundle with its name). */
    public void a(Bundle conditionalUserProperty) {
        conditionalUserProperties.add(new Bundle(conditionalUserProperty));
    }

    public int c(String origin) {
        return MAX_USER_PROPERTIES;
    }

    /** The conditional user properties whose name starts with the prefix (null: all). */
    public List<Bundle> a(String origin, String namePrefix) {
        List<Bundle> result = new ArrayList<Bundle>();
        for (Bundle property : conditionalUserProperties) {
            String name = property.getString("name");
            if (namePrefix == null || (name != null && name.startsWith(namePrefix))) {
                result.add(property);
            }
        }
        return result;
    }

    /** The user properties whose name starts with the prefix (null: all). */
    public Map<String, Object> a(String origin, String namePrefix, boolean includeInternal) {
        Map<String, Object> result = new HashMap<String, Object>();
        for (Map.Entry<String, Object> entry : userProperties.entrySet()) {
            if (namePrefix == null || entry.getKey().startsWith(namePrefix)) {
                result.put(entry.getKey(), entry.getValue());
            }
        }
        return result;
    }
}
