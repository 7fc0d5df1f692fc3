package np.protect;

import java.io.PrintStream;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the protection runtime's method proxy, which can't be had. It serves the calls
 * that the code makes, with a small in-memory store in place of the hidden preferences.
 */
public final class MethodProxy {
    private static final Map<Object, Object> STORE = new HashMap<>();

    public static Object n(int id) {
        if (id == 96383) {
            return System.out;
        }
        throw new IllegalArgumentException("unknown method call " + id);
    }

    public static Object n(int id, Object receiver, Object[] args) {
        switch (id) {
            case 2753:
                ((PrintStream) receiver).println(args[0]);
                return null;
            case 44311:
            case 93082:
            case 28200:
            case 44811:
                return args[0];
            case 18922:
                return Double.valueOf((String) args[0]);
            case 61400:
                STORE.put(args[0], args[1]);
                return null;
            case 61455:
                return STORE.isEmpty() ? null : STORE;
            case 88545:
                Object stored = STORE.get(args[1]);
                return stored == null ? args[0] : Integer.valueOf(String.valueOf(stored));
            case 55694:
                return Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
            case 67520:
                return -1;
            default:
                throw new IllegalArgumentException("unknown method call " + id);
        }
    }
}
