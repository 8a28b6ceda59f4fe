package com.p2p.core.utils;

import com.p2p.core.P2PNative;

public class MyUtils {

    /**
     * Drops the leading zeros of each dot-separated number: "192.168.0.01" gives "192.168.0.1";
     * a lone "0" stays.
     */
    public static String getBitProcessingVersion(String version) {
        // The lookahead leaves one digit, so "00" gives "0"; inner zeros, as in "10", stay.
        return version.replaceAll("(^|\\.)0+(?=\\d)", "$1");
    }

    /**
     * @return the device's activation code (设备激活码), from the device-side native library
     */
    public static long getDeviceEntryInfo(int deviceId) {
        return P2PNative.getDeviceEntryInfo(deviceId);
    }
}
