/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the set of click listeners an event is dispatched to. */
package app.ads.net;

import java.util.function.Consumer;

public final class ClickListener {
    public final AdClickListener[] listeners;

    public ClickListener(AdClickListener... listeners) {
        this.listeners = listeners;
    }

    public void dispatch(Consumer<AdClickListener> event) {
        for (AdClickListener listener : this.listeners) {
            event.accept(listener);
        }
    }
}
