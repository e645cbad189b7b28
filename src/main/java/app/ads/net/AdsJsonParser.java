/*
 * Turns a JSON ad response into a completed AdResponse holding its "ads" array. Before checking
 * the response, it records a completed future of the original request at the front of the
 * session's pending list.
 */
package app.ads.net;

import app.ads.util.FutureUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdsJsonParser implements ResponseParser {
    public final AdsSession loader;

    public final AdRequest request;

    public AdsJsonParser(AdsSession loader, AdRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final AdResponse parse(Object source) throws AdException, JSONException {
        JSONObject json = (JSONObject) source;
        PendingRequests pending = this.loader.pendingRequests;
        AdResponse requestFuture = FutureUtils.completed(this.request);
        // the request is recorded even when the response turns out to be unsuccessful
        synchronized (pending) {
            pending.requests.addFirst(requestFuture);
        }
        // optBoolean yields false when "success" is absent or not a boolean, so a missing flag
        // also raises AdException.
        if (!json.optBoolean("success")) {
            throw new AdException("process json failed");
        }
        // getJSONObject and getJSONArray throw JSONException if "json" or "ads" is missing.
        return FutureUtils.completed(json.getJSONObject("json").getJSONArray("ads"));
    }
}
