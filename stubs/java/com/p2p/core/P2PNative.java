package com.p2p.core;

/**
 * Stand-in for the device-side native library, which this project does not have. The real one
 * derives a device's activation code from a device key; that derivation is neither guessed nor
 * made here, so every device has none.
 */
public class P2PNative {

    /**
     * @return 0, "no activation code", for every device
     */
    public static long getDeviceEntryInfo(int deviceId) {
        return 0;
    }
}
