/* Stand-in for the Google Mobile Ads internal type zza (the ad click callback handed to the ad web view). */
package com.google.android.gms.ads.internal;

public class zza {
}
