// Stand-in for the Zendesk Chat SDK's pre-chat form field status, written from this app's callers
// only: the two values they pass to ChatConfiguration.Builder.
package zendesk.chat;

public enum PreChatFormFieldStatus {
    HIDDEN,
    REQUIRED
}
