// Stand-in for the Zendesk Chat SDK's provider set (what Chat.INSTANCE.providers() returns), written
// from this app's callers only: profileProvider(), pushNotificationsProvider(), chatProvider().
package zendesk.chat;

public final class Providers {

    private final ProfileProvider profileProvider = new ProfileProvider();
    private final PushNotificationsProvider pushNotificationsProvider = new PushNotificationsProvider();
    private final ChatProvider chatProvider = new ChatProvider(profileProvider);

    Providers() {
    }

    public ProfileProvider profileProvider() {
        return profileProvider;
    }

    public PushNotificationsProvider pushNotificationsProvider() {
        return pushNotificationsProvider;
    }

    public ChatProvider chatProvider() {
        return chatProvider;
    }
}
