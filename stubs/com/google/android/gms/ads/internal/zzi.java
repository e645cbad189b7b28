/* Stand-in for the Google Mobile Ads internal type zzi (the ads service handed to the ad web view). */
package com.google.android.gms.ads.internal;

public class zzi {
}
