/*
 * Receives ad lifecycle callbacks and forwards some of them to the four collaborators given at
 * construction. Opened and closed events go to adListener, left-application and video-completed
 * events go to rewardedVideoListener, clicks go to clickListener, and rewards and video start go
 * to rewardManager. Loaded, failed-to-load, ready, error and zzb callbacks do nothing. The wrapper
 * argument is never read, so routing does not depend on which ad raised the event.
 */
package app.ads.net;

import android.os.Bundle;

import app.ads.wrapper.WrappedObject;

public final class AdEventForwarder extends AdsCallbackBase {
    public final AdListenerBase adListener;

    public final ClickListener clickListener;

    public final RewardListener rewardedVideoListener;

    public final RewardManager rewardManager;

    /**
     * The four targets are stored without null checks, so a null target only fails when a callback
     * that uses it arrives.
     */
    public AdEventForwarder(AdListenerBase adListenerBase,
                            ClickListener clickListener,
                            RewardListener rewardedVideoListener,
                            RewardManager rewardManager) {
        this.adListener = adListenerBase;
        this.clickListener = clickListener;
        this.rewardedVideoListener = rewardedVideoListener;
        this.rewardManager = rewardManager;
    }

    @Override
    public final void onAdLoaded(WrappedObject wrapper) {
    }

    @Override
    public final void onAdFailedToLoad(WrappedObject wrapper, int errorCode) {
    }

    @Override
    public final void onAdOpened(WrappedObject wrapper) {
        this.adListener.zzua();
    }

    @Override
    public final void onAdClosed(WrappedObject wrapper) {
        this.adListener.zztz();
    }

    @Override
    public final void onAdLeftApplication(WrappedObject wrapper) {
        // dispatch is handed the RewardedVideoListener method to apply rather than a direct call,
        // and the same pattern is used for clicks below.
        this.rewardedVideoListener.dispatch(RewardedVideoListener::onAdLeftApplication);
    }

    @Override
    public final void onAdReady(WrappedObject wrapper) {
    }

    @Override
    public final void onAdError(WrappedObject wrapper, int errorCode) {
    }

    @Override
    public final void onRewardedVideoCompleted(WrappedObject wrapper) {
        this.rewardedVideoListener.dispatch(RewardedVideoListener::onRewardedVideoCompleted);
    }

    @Override
    public final void onRewarded(WrappedObject wrapper, RewardInfo reward) {
        // Each reward builds a new RewardEvent around the received RewardInfo before it is handed
        // to rewardManager.
        this.rewardManager.dispatch(new RewardEvent(reward));
    }

    @Override
    public final void onAdClicked(WrappedObject wrapper) {
        this.clickListener.dispatch(AdClickListener::onAdClicked);
    }

    @Override
    public final void zzb(Bundle bundle) {
    }

    @Override
    public final void onVideoStarted(WrappedObject wrapper) {
        // Video start goes to rewardManager, not to rewardedVideoListener, unlike video completion
        // above.
        this.rewardManager.onVideoStarted();
    }
}
