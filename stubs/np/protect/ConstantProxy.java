package np.protect;

import java.io.PrintStream;

/**
 * Stand-in for the protection runtime's constant proxy, which can't be had. It decodes nothing and
 * holds no text: each hidden constant comes back as its id's own digits.
 */
public final class ConstantProxy {
    public static Object n(int id) {
        return String.valueOf(id);
    }

    public static Object n(int id, Object receiver, Object[] args) {
        switch (id) {
            case 88471:
                ((PrintStream) receiver).println(args[0]);
                return null;
            case 9798:
                return Integer.valueOf((String) args[0]);
            case 92749:
                return Float.valueOf((String) args[0]);
            default:
                throw new IllegalArgumentException("unknown constant call " + id);
        }
    }
}
