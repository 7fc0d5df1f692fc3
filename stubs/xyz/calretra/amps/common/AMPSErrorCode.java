package xyz.calretra.amps.common;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: the channel error codes. */
public class AMPSErrorCode {
    public enum ChannelErrorEnum {
        CHANNEL_ERROR_SDK_NOT_IMPORT(30001, "channel SDK not imported"),
        CHANNEL_ERROR_INIT_FAIL(30002, "channel SDK init failed"),
        CHANNEL_ERROR_REQUEST_FAIL(30003, "channel ad request failed"),
        CHANNEL_ERROR_AD_CONTAINER_NULL(30004, "ad or container is null");

        private final int errorCode;
        private final String errorMsg;

        ChannelErrorEnum(int errorCode, String errorMsg) {
            this.errorCode = errorCode;
            this.errorMsg = errorMsg;
        }

        public int getErrorCode() {
            return errorCode;
        }

        public String getErrorMsg() {
            return errorMsg;
        }
    }
}
