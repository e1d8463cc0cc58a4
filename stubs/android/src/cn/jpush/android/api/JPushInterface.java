/* Stand-in for JPush (cn.jpush.android.api, not served): push is a device service that is absent here, so nothing is
 * delivered; the registration id is a random id made once per install and kept in SharedPreferences. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /** Registers this install: makes its registration id. */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** This install's registration id (19 hex digits), the same on every call. */
    public static synchronized String getRegistrationID(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_REGISTRATION_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            prefs.edit().putString(KEY_REGISTRATION_ID, id).apply();
        }
        return id;
    }
}
