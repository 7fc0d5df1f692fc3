package np.protect;

/**
 * Stand-in for the protection runtime's call relay, which can't be had; it serves the one call
 * that the code makes.
 */
public final class CallRelay {
    public static Object n(int id, Object receiver, Object[] args) {
        if (id == 36279) {
            return Long.valueOf((String) args[0]);
        }
        throw new IllegalArgumentException("unknown relayed call " + id);
    }
}
