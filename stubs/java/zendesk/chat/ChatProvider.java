// Stand-in for the Zendesk Chat SDK's chat provider, written from this app's callers only:
// endChat(callback), called with null before the app clears its data. Ending the chat forgets the
// visitor data of the session.
package zendesk.chat;

public final class ChatProvider {

    private final ProfileProvider profileProvider;

    ChatProvider(ProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    /** The callers pass null; a non-null callback runs once the session's data is dropped. */
    public void endChat(Runnable onEnded) {
        profileProvider.clear();
        if (onEnded != null) {
            onEnded.run();
        }
    }
}
