package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.Reader;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Firebase Remote Config client: its server can't be reached here and the client
 * can't be pointed elsewhere. fetchAndActivate fetches what the server would serve from the JSON
 * file named by the system property remoteconfig.server.file (parameter name to value; an object
 * or array value is served as its JSON text) and activates it. getString answers the activated
 * value, "" for an unknown parameter.
 */
public class FirebaseRemoteConfig {

    private static final String SERVER_FILE_PROPERTY = "remoteconfig.server.file";

    private static final Map<FirebaseApp, FirebaseRemoteConfig> INSTANCES = new HashMap<>();

    private volatile Map<String, String> activated = Collections.emptyMap();

    public static FirebaseRemoteConfig getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static synchronized FirebaseRemoteConfig getInstance(FirebaseApp app) {
        return INSTANCES.computeIfAbsent(app, a -> new FirebaseRemoteConfig());
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Completes with true when the fetched values differ from those active before; fails, leaving
     * the active values as they were, when the server file can't be read.
     */
    public Task<Boolean> fetchAndActivate() {
        final TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        try (Reader reader = new FileReader(System.getProperty(SERVER_FILE_PROPERTY))) {
            final Map<String, String> fetched = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : JsonParser.parseReader(reader).getAsJsonObject().entrySet()) {
                final JsonElement value = entry.getValue();
                fetched.put(entry.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
            final boolean changed = !fetched.equals(activated);
            activated = fetched;
            result.setResult(changed);
        } catch (Exception e) {
            result.setException(e);
        }
        return result.getTask();
    }

    public String getString(String key) {
        final String value = activated.get(key);
        return value == null ? "" : value;
    }
}
