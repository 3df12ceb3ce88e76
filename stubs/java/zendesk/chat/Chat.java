// Stand-in for the Zendesk Chat SDK's entry point (zendesk.chat.Chat), which no registry serves.
// Written from this app's callers only: Chat.INSTANCE.providers() and the three providers it hands
// out. There is no chat service behind it: the providers keep the visitor's data on this device for
// MessagingActivity to show.
package zendesk.chat;

public final class Chat {

    public static final Chat INSTANCE = new Chat();

    private final Providers providers = new Providers();

    private Chat() {
    }

    /** Never null here: the stand-in needs no init call before its providers can be used. */
    public Providers providers() {
        return providers;
    }
}
