package xyz.calretra.amps.common;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: an error code with its message. */
public class AMPSError {
    public final int code;
    public final String message;

    public AMPSError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
