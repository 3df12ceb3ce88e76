// Stand-in for the Vonage (OpenTok) video session (com.opentok.android.Session). The served
// opentok-android-sdk 2.15.3 builds its Session on com.opentok.android.v3 classes from its POM's
// dependency opentok-android-sdk-v3 (the native media), which is not served, so the served Session
// can't be made in this host; this class shadows it. Written from this app's caller only
// (VonageVideoConsultationFragment): Builder(context, applicationId, sessionId).build(),
// setSessionListener, connect(token), getSessionId, publish/unpublish, subscribe/unsubscribe,
// onPause/onResume, disconnect. No media runs here: a session never reaches the video server, so
// it reports no connection and no streams; disconnecting a session that was asked to connect
// reports onDisconnected, as the SDK does.
package com.opentok.android;

import android.content.Context;

public class Session {

    private final String sessionId;
    private SessionListener sessionListener;
    private boolean connecting;

    private Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    public void connect(String token) {
        connecting = true;
    }

    public void disconnect() {
        if (connecting) {
            connecting = false;
            if (sessionListener != null) {
                sessionListener.onDisconnected(this);
            }
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void publish(PublisherKit publisher) {
    }

    public void unpublish(PublisherKit publisher) {
    }

    public void subscribe(SubscriberKit subscriber) {
    }

    public void unsubscribe(SubscriberKit subscriber) {
    }

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public static class Builder {
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(sessionId);
        }
    }
}
