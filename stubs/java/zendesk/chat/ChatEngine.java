// Stand-in for the Zendesk Chat SDK's messaging engine, written from this app's callers only:
// ChatEngine.engine(), handed to MessagingActivity.builder().withEngines(...). It has no chat service
// behind it: it turns the visitor data stored by the profile provider, and the chat configuration
// given to show(), into the text that MessagingActivity displays.
package zendesk.chat;

import java.util.ArrayList;
import java.util.List;

public final class ChatEngine {

    private ChatEngine() {
    }

    public static ChatEngine engine() {
        return new ChatEngine();
    }

    /** Stand-in plumbing for zendesk.messaging.MessagingActivity: the lines it shows. */
    public String describe(ChatConfiguration... configs) {
        ProfileProvider profile = Chat.INSTANCE.providers().profileProvider();
        VisitorInfo visitor = profile.visitorInfo();
        StringBuilder text = new StringBuilder();
        line(text, "Name", visitor == null ? null : visitor.name());
        line(text, "Email", visitor == null ? null : visitor.email());
        line(text, "Phone", visitor == null ? null : visitor.phoneNumber());
        line(text, "Note", profile.visitorNote());
        if (configs != null) {
            for (ChatConfiguration config : configs) {
                if (config == null) {
                    continue;
                }
                if (config.preChatFormEnabled) {
                    List<String> asked = new ArrayList<>();
                    asked(asked, "name", config.nameFieldStatus);
                    asked(asked, "email", config.emailFieldStatus);
                    asked(asked, "phone", config.phoneFieldStatus);
                    asked(asked, "department", config.departmentFieldStatus);
                    line(text, "Pre-chat form", asked.isEmpty() ? "no fields" : String.join(", ", asked));
                }
                line(text, "Transcript", config.transcriptEnabled ? "on" : "off");
            }
        }
        return text.toString().trim();
    }

    private static void asked(List<String> asked, String field, PreChatFormFieldStatus status) {
        if (status != null && status != PreChatFormFieldStatus.HIDDEN) {
            asked.add(field + " (" + status.name().toLowerCase() + ")");
        }
    }

    private static void line(StringBuilder text, String label, String value) {
        if (value != null && !value.isEmpty()) {
            text.append(label).append(": ").append(value).append('\n');
        }
    }
}
