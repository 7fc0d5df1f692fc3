/*
 * Supplies the ad SDK's privacy controller from the AMPS privacy settings. MSInitMediation creates
 * it during SDK init. Every override except isCanUseImsi returns the config's value when a config
 * was given, and falls back to the SDK base class default when the config is null. isCanUseImsi
 * always returns the base default.
 */
package xyz.calretra.amps.adapter.ms;

import com.meishu.sdk.core.MSAdConfig;

import xyz.calretra.amps.config.AMPSPrivacyConfig;

class MSPrivacyCustomController extends MSAdConfig.CustomController {

    private final MSInitMediation mediation;
    /**
     * May be null. Each override checks it on every call instead of once at construction, so a
     * null config means SDK defaults everywhere.
     */
    private final AMPSPrivacyConfig ampsPrivacyConfig;

    public MSPrivacyCustomController(MSInitMediation mediation, AMPSPrivacyConfig ampsPrivacyConfig) {
        super();
        this.mediation = mediation;
        this.ampsPrivacyConfig = ampsPrivacyConfig;
    }

    @Override
    public boolean canReadInstalledPackages() {
        // Installed-package reads are allowed according to the config's app-list flag.
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.isCanUseAppList();
        }
        return super.canReadInstalledPackages();
    }

    @Override
    public boolean canUseMacAddress() {
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.isCanUseMacAddress();
        }
        return super.canUseMacAddress();
    }

    @Override
    public boolean canUseNetworkState() {
        // Network-state access is answered from the wifi-state flag, the same flag that
        // isCanUseWifiState reads.
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.isCanUseWifiState();
        }
        return super.canUseNetworkState();
    }

    @Override
    public boolean canUseStoragePermission() {
        // Storage permission follows the config's write-external flag.
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.isCanUseWriteExternal();
        }
        return super.canUseStoragePermission();
    }

    @Override
    public String getAndroidId() {
        // With a config present, its identifier is returned as is, even if the config holds none.
        // The base default applies only when the config itself is null.
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.getAndroidId();
        }
        return super.getAndroidId();
    }

    @Override
    public String getDevImei() {
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.getDevImei();
        }
        return super.getDevImei();
    }

    @Override
    public String getMacAddress() {
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.getMacAddress();
        }
        return super.getMacAddress();
    }

    @Override
    public String getOaid() {
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.getDevOaid();
        }
        return super.getOaid();
    }

    @Override
    public boolean isCanUseAndroidId() {
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.isCanUseAndroidId();
        }
        return super.isCanUseAndroidId();
    }

    @Override
    public boolean isCanUseImsi() {
        // The IMSI answer is never taken from the config and always comes from the base class.
        return super.isCanUseImsi();
    }

    @Override
    public boolean isCanUseLocation() {
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.isCanUseLocation();
        }
        return super.isCanUseLocation();
    }

    @Override
    public boolean isCanUsePermissionRecordAudio() {
        // Record-audio permission follows the config's record-audio flag.
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.isCanUseRecordAudio();
        }
        return super.isCanUsePermissionRecordAudio();
    }

    @Override
    public boolean isCanUsePhoneState() {
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.isCanUsePhoneState();
        }
        return super.isCanUsePhoneState();
    }

    @Override
    public boolean isCanUseWifiState() {
        if (ampsPrivacyConfig != null){
            return ampsPrivacyConfig.isCanUseWifiState();
        }
        return super.isCanUseWifiState();
    }
}
