// Stand-in for the Zendesk Chat SDK's push provider, written from this app's callers only:
// registerPushToken(token). There is no chat service to register the token with: the registration
// is only logged.
package zendesk.chat;

import android.util.Log;

public final class PushNotificationsProvider {

    PushNotificationsProvider() {
    }

    public void registerPushToken(String pushToken) {
        Log.i("ZendeskChatStandIn", "push token registered (" + (pushToken == null ? 0 : pushToken.length()) + " chars)");
    }
}
