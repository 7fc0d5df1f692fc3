package xyz.calretra.amps.tool;

import android.util.Log;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: its log, written to android.util.Log. */
public class AMPSLogUtil {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
