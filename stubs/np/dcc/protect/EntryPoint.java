package np.dcc.protect;

/**
 * Stand-in for the protection runtime's entry point, which can't be had: it does nothing, so the
 * Java bodies of the protected classes run as written.
 */
public final class EntryPoint {
    public static void stub(int id) {
    }
}
