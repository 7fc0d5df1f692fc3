/*
 * Every getter returns its public field; a new instance allows nothing, as each flag starts false
 * and each id null.
 */
package xyz.calretra.amps.config;

/** Stand-in for the AMPS mediation host SDK, the host program that loads this plug-in: what the app allows the ad channels to read. */
public class AMPSPrivacyConfig {
    public boolean canUseAppList;
    public boolean canUseMacAddress;
    public boolean canUseWifiState;
    public boolean canUseWriteExternal;
    public boolean canUseAndroidId;
    public boolean canUseLocation;
    public boolean canUseRecordAudio;
    public boolean canUsePhoneState;
    public String androidId;
    public String devImei;
    public String macAddress;
    public String devOaid;

    public boolean isCanUseAppList() {
        return canUseAppList;
    }

    public boolean isCanUseMacAddress() {
        return canUseMacAddress;
    }

    public boolean isCanUseWifiState() {
        return canUseWifiState;
    }

    public boolean isCanUseWriteExternal() {
        return canUseWriteExternal;
    }

    public boolean isCanUseAndroidId() {
        return canUseAndroidId;
    }

    public boolean isCanUseLocation() {
        return canUseLocation;
    }

    public boolean isCanUseRecordAudio() {
        return canUseRecordAudio;
    }

    public boolean isCanUsePhoneState() {
        return canUsePhoneState;
    }

    public String getAndroidId() {
        return androidId;
    }

    public String getDevImei() {
        return devImei;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public String getDevOaid() {
        return devOaid;
    }
}
