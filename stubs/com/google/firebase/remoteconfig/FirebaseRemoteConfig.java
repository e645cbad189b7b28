/* Stand-in for Firebase Remote Config's FirebaseRemoteConfig: there is no config server here, so a fetch completes
   with nothing new; a key holds a value only when a test gave it one (setDefaults), else it reads as "".
   A test may set fetchError to make fetches fail, as they do when the server cannot be reached. */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    public static Exception fetchError;
    private final Map<String, Object> values = new HashMap<>();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Settings are ignored here; the SDK would apply the fetch interval.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> fetch() {
        return fetchError == null ? Tasks.<Void>forResult(null) : Tasks.<Void>forException(fetchError);
    }

    public boolean activateFetched() {
        return false;
    }

    public void setDefaults(Map<String, Object> defaults) {
        values.clear();
        values.putAll(defaults);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? "" : String.valueOf(value);
    }
}
