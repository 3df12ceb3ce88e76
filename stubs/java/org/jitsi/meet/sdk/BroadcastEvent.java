// Stand-in for the Jitsi Meet SDK's broadcast event (org.jitsi.meet.sdk.BroadcastEvent), which no
// registry serves. Written from this app's caller only (JitsiVideoConsultationFragment): it builds
// one from a received Intent, reads its type, and subscribes to every Type's action through
// LocalBroadcastManager. JitsiMeetActivity sends these broadcasts.
package org.jitsi.meet.sdk;

import android.content.Intent;

public class BroadcastEvent {

    private final Type type;

    public BroadcastEvent(Intent intent) {
        this.type = Type.forAction(intent == null ? null : intent.getAction());
    }

    /** Null when the Intent's action is none of Type's actions. */
    public Type getType() {
        return type;
    }

    public enum Type {
        CONFERENCE_JOINED("org.jitsi.meet.CONFERENCE_JOINED"),
        READY_TO_CLOSE("org.jitsi.meet.READY_TO_CLOSE");

        private final String action;

        Type(String action) {
            this.action = action;
        }

        public String getAction() {
            return action;
        }

        static Type forAction(String action) {
            for (Type type : values()) {
                if (type.action.equals(action)) {
                    return type;
                }
            }
            return null;
        }
    }
}
