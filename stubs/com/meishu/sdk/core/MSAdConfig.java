/*
 * Builder passes its app id and controller to the config without checks, so AdSdk.init alone
 * rejects an empty id; its default CustomController allows every read and supplies null for every
 * id.
 */
package com.meishu.sdk.core;

/** Stand-in for the MeiShu ad SDK, an ad service that can't be had here: the app id and what the SDK may read. */
public class MSAdConfig {
    private final String appId;
    private final CustomController customController;

    private MSAdConfig(String appId, CustomController customController) {
        this.appId = appId;
        this.customController = customController;
    }

    public String getAppId() {
        return appId;
    }

    public CustomController getCustomController() {
        return customController;
    }

    public static class Builder {
        private String appId;
        private CustomController customController = new CustomController();

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setCustomController(CustomController customController) {
            this.customController = customController;
            return this;
        }

        public MSAdConfig build() {
            return new MSAdConfig(appId, customController);
        }
    }

    /** The SDK's own defaults: it may read all, and is handed no ids. */
    public static class CustomController {
        public boolean canReadInstalledPackages() {
            return true;
        }

        public boolean canUseMacAddress() {
            return true;
        }

        public boolean canUseNetworkState() {
            return true;
        }

        public boolean canUseStoragePermission() {
            return true;
        }

        public String getAndroidId() {
            return null;
        }

        public String getDevImei() {
            return null;
        }

        public String getMacAddress() {
            return null;
        }

        public String getOaid() {
            return null;
        }

        public boolean isCanUseAndroidId() {
            return true;
        }

        public boolean isCanUseImsi() {
            return true;
        }

        public boolean isCanUseLocation() {
            return true;
        }

        public boolean isCanUsePermissionRecordAudio() {
            return true;
        }

        public boolean isCanUsePhoneState() {
            return true;
        }

        public boolean isCanUseWifiState() {
            return true;
        }
    }
}
