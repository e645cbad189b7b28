/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the ad event callback that AdEventForwarder implements. */
package app.ads.net;

import android.os.Bundle;

import app.ads.wrapper.WrappedObject;

public abstract class AdsCallbackBase {
    public abstract void onAdLoaded(WrappedObject wrapper);

    public abstract void onAdFailedToLoad(WrappedObject wrapper, int errorCode);

    public abstract void onAdOpened(WrappedObject wrapper);

    public abstract void onAdClosed(WrappedObject wrapper);

    public abstract void onAdLeftApplication(WrappedObject wrapper);

    public abstract void onAdReady(WrappedObject wrapper);

    public abstract void onAdError(WrappedObject wrapper, int errorCode);

    public abstract void onRewardedVideoCompleted(WrappedObject wrapper);

    public abstract void onRewarded(WrappedObject wrapper, RewardInfo reward);

    public abstract void onAdClicked(WrappedObject wrapper);

    public abstract void zzb(Bundle bundle);

    public abstract void onVideoStarted(WrappedObject wrapper);
}
