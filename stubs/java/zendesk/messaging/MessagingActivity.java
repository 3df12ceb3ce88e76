// Stand-in for the Zendesk Messaging SDK's chat screen (zendesk.messaging.MessagingActivity), which no
// registry serves. Written from this app's callers only: MessagingActivity.builder()
// .withEngines(ChatEngine.engine()).withBotLabelStringRes(res).show(context, config). There is no
// chat service: the screen, built in code, shows the bot label as its title and the visitor data the
// engines were given.
package zendesk.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;

/**
 * Unlike the Zendesk screen, which runs a live conversation through its engines, this one shows
 * fixed text. That text is what each engine's describe returned when show() was called, so later
 * visitor changes do not appear. The bot label becomes the window title.
 */
public class MessagingActivity extends Activity {

    static final String EXTRA_BOT_LABEL = "zendesk.messaging.BOT_LABEL";
    static final String EXTRA_TEXT = "zendesk.messaging.TEXT";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int botLabel = getIntent().getIntExtra(EXTRA_BOT_LABEL, 0);
        if (botLabel != 0) {
            setTitle(botLabel);
        }
        String text = getIntent().getStringExtra(EXTRA_TEXT);
        TextView visitor = new TextView(this);
        visitor.setText(text == null ? "" : text);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        visitor.setPadding(padding, padding, padding, padding);
        ScrollView root = new ScrollView(this);
        root.addView(visitor);
        setContentView(root);
    }

    public static final class Builder {
        private final List<ChatEngine> engines = new ArrayList<>();
        private int botLabelStringRes;

        Builder() {
        }

        public Builder withEngines(ChatEngine... engines) {
            this.engines.clear();
            if (engines != null) {
                this.engines.addAll(Arrays.asList(engines));
            }
            return this;
        }

        public Builder withBotLabelStringRes(int botLabelStringRes) {
            this.botLabelStringRes = botLabelStringRes;
            return this;
        }

        public void show(Context context, ChatConfiguration... configs) {
            StringBuilder text = new StringBuilder();
            for (ChatEngine engine : engines) {
                if (engine != null) {
                    text.append(engine.describe(configs)).append('\n');
                }
            }
            Intent intent = new Intent(context, MessagingActivity.class)
                    .putExtra(EXTRA_BOT_LABEL, botLabelStringRes)
                    .putExtra(EXTRA_TEXT, text.toString().trim());
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
