// Stand-in for the Jitsi Meet SDK's conference options, which no registry serves. Written from this
// app's caller only (JitsiVideoConsultationFragment.buildOptions): Builder().setRoom, setServerURL,
// setToken, setConfigOverride (boolean and String values), setFeatureFlag, build(). The options travel
// to JitsiMeetActivity as Intent extras.
package org.jitsi.meet.sdk;

import android.os.Bundle;

import java.net.URL;

/**
 * Unlike the Jitsi SDK's JitsiMeetConferenceOptions, which is Parcelable and has public getters,
 * this class exposes nothing once built. Its values reach JitsiMeetActivity only as the Bundle
 * that toBundle() returns.
 */
public class JitsiMeetConferenceOptions {

    static final String KEY_ROOM = "room";
    static final String KEY_SERVER_URL = "serverURL";
    static final String KEY_TOKEN = "token";
    static final String KEY_CONFIG = "config";
    static final String KEY_FLAGS = "flags";

    private final String room;
    private final URL serverURL;
    private final String token;
    private final Bundle config;
    private final Bundle featureFlags;

    private JitsiMeetConferenceOptions(Builder builder) {
        this.room = builder.room;
        this.serverURL = builder.serverURL;
        this.token = builder.token;
        this.config = new Bundle(builder.config);
        this.featureFlags = new Bundle(builder.featureFlags);
    }

    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ROOM, room);
        bundle.putString(KEY_SERVER_URL, serverURL == null ? null : serverURL.toString());
        bundle.putString(KEY_TOKEN, token);
        bundle.putBundle(KEY_CONFIG, config);
        bundle.putBundle(KEY_FLAGS, featureFlags);
        return bundle;
    }

    public static class Builder {
        private String room;
        private URL serverURL;
        private String token;
        private final Bundle config = new Bundle();
        private final Bundle featureFlags = new Bundle();

        public Builder() {
        }

        public Builder setRoom(String room) {
            this.room = room;
            return this;
        }

        public Builder setServerURL(URL serverURL) {
            this.serverURL = serverURL;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setConfigOverride(String name, boolean value) {
            config.putBoolean(name, value);
            return this;
        }

        public Builder setConfigOverride(String name, String value) {
            config.putString(name, value);
            return this;
        }

        public Builder setFeatureFlag(String flag, boolean value) {
            featureFlags.putBoolean(flag, value);
            return this;
        }

        public JitsiMeetConferenceOptions build() {
            return new JitsiMeetConferenceOptions(this);
        }
    }
}
