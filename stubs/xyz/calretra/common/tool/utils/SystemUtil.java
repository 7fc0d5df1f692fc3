package xyz.calretra.common.tool.utils;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: whether a channel SDK is in the app. */
public class SystemUtil {
    public static boolean hasSdk(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
