/* Stand-in for the ad SDK internal type of this name used by app.ads.net: the general ad listener (zzua = opened, zztz = closed). */
package app.ads.net;

public interface AdListenerBase {
    void zzua();

    void zztz();
}
