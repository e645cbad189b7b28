/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the set of rewarded video listeners an event is dispatched to. */
package app.ads.net;

import java.util.function.Consumer;

public final class RewardListener {
    public final RewardedVideoListener[] listeners;

    public RewardListener(RewardedVideoListener... listeners) {
        this.listeners = listeners;
    }

    public void dispatch(Consumer<RewardedVideoListener> event) {
        for (RewardedVideoListener listener : this.listeners) {
            event.accept(listener);
        }
    }
}
