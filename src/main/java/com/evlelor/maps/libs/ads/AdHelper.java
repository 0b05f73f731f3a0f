/*
 * Keeps one shared, fixed-size list of test device ids, which now holds only the emulator
 * constant.
 */
package com.evlelor.maps.libs.ads;

import com.google.android.gms.ads.AdRequest;

import java.util.Arrays;
import java.util.List;

public class AdHelper {

    /**
     * Devices that get test ads. Add the hashed id the SDK logs for a real test phone.
     */
    public static final List<String> testDeviceIds = Arrays.asList(AdRequest.DEVICE_ID_EMULATOR);
}
