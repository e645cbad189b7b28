/* Stand-in for the Google Mobile Ads SDK class of this name: no ad server here, so a load reports no fill. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
