// Stand-in for Google's Mobile Ads SDK, which is not served: there is no ad server here.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Nothing to set up: the stand-in has no ad server to reach. */
    public static void initialize(Context context, String applicationId) {
    }
}
