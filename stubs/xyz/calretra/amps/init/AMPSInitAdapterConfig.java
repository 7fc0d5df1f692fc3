package xyz.calretra.amps.init;

import xyz.calretra.amps.config.AMPSPrivacyConfig;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: the settings a channel is inited with. */
public class AMPSInitAdapterConfig {
    private final String appId;
    private final AMPSPrivacyConfig privacyConfig;

    public AMPSInitAdapterConfig(String appId, AMPSPrivacyConfig privacyConfig) {
        this.appId = appId;
        this.privacyConfig = privacyConfig;
    }

    public String getAppId() {
        return appId;
    }

    public AMPSPrivacyConfig getPrivacyConfig() {
        return privacyConfig;
    }
}
