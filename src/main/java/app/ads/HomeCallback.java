/*
 * Volley success listener that parses the response body as a JSON array and appends one MusicTrack
 * per element to the static list.
 */
package app.ads;

import android.util.Log;

import app.music.transition.MusicTrack;

import com.android.volley.Response;
import com.rentanix.videomakerwithlyrics.activities.HomeActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the music catalogue, a JSON array of tracks, into HomeActivity.mediaItems.
 */
public class HomeCallback implements Response.Listener<String> {

    public final HomeActivity activity;

    public HomeCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONArray tracks = new JSONArray(response);
            for (int i = 0; i < tracks.length(); i++) {
                JSONObject t = tracks.getJSONObject(i);
                // Each element needs the keys title, url, category, category_id and name.
                // getString throws on a missing key, which ends the loop but keeps the tracks
                // already added. The list is appended to and never cleared, so a repeated response
                // adds the tracks again.
                HomeActivity.mediaItems.add(new MusicTrack(t.getString("title"), null, t.getString("url"),
                        t.getString("category"), t.getString("category_id"), t.getString("name")));
            }
        } catch (JSONException e) {
            // The parse error is logged and swallowed; the activity is not told.
            Log.e("HomeCallback", "Bad catalogue: " + e.getMessage());
        }
    }
}
