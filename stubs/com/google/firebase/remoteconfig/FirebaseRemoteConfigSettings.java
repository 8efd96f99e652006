package com.google.firebase.remoteconfig;

/**
 * Stand-in (see FirebaseRemoteConfig): the client's settings. The stand-in fetches on every call,
 * so the minimum fetch interval is taken and not kept.
 */
public class FirebaseRemoteConfigSettings {

    public static class Builder {

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
