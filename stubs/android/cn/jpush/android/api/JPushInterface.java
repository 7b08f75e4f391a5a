// Stand-in for JPush's cn.jpush.android.api.JPushInterface (push service, not served here): no push connection;
// it keeps the alias set for the app and logs every call (tag "JPush").
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {
    private static final String TAG = "JPush";
    private static boolean debugMode;
    private static String alias;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        Log.i(TAG, "init (stand-in, no push connection), debug=" + debugMode);
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        Log.i(TAG, "setAlias seq=" + sequence + " alias=" + newAlias);
    }

    public static void deleteAlias(Context context, int sequence) {
        Log.i(TAG, "deleteAlias seq=" + sequence + " alias=" + alias);
        alias = null;
    }
}
