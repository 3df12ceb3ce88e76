// Stand-in for the Jitsi Meet SDK's call screen (org.jitsi.meet.sdk.JitsiMeetActivity), which no
// registry serves. Written from this app's caller only: JitsiMeetActivity.launch(context, options),
// after JitsiVideoConsultationFragment has registered with LocalBroadcastManager for every
// BroadcastEvent.Type action. No video is rendered: the screen, built in code, names the room and
// the server it was given; when it starts with a room and a server it counts the call as joined and
// sends CONFERENCE_JOINED, and when it finishes (Leave, back) it sends READY_TO_CLOSE.
package org.jitsi.meet.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class JitsiMeetActivity extends Activity {

    static final String EXTRA_OPTIONS = "org.jitsi.meet.sdk.CONFERENCE_OPTIONS";

    private String room;
    private String serverURL;
    private boolean joinedSent;
    private boolean closeSent;

    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        Intent intent = new Intent(context, JitsiMeetActivity.class)
                .putExtra(EXTRA_OPTIONS, options.toBundle());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle options = getIntent().getBundleExtra(EXTRA_OPTIONS);
        if (options != null) {
            room = options.getString(JitsiMeetConferenceOptions.KEY_ROOM);
            serverURL = options.getString(JitsiMeetConferenceOptions.KEY_SERVER_URL);
        }
        if (savedInstanceState != null) {
            joinedSent = savedInstanceState.getBoolean("joinedSent");
        }

        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        TextView info = new TextView(this);
        info.setText(canJoin()
                ? "Room: " + room + "\nServer: " + serverURL
                : "No room or server to join");
        root.addView(info, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Button leave = new Button(this);
        leave.setText("Leave");
        leave.setOnClickListener(v -> finish());
        root.addView(leave, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!joinedSent && canJoin()) {
            joinedSent = true;
            send(BroadcastEvent.Type.CONFERENCE_JOINED);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("joinedSent", joinedSent);
    }

    /** Back leaves the call, also when this screen is its task's root. */
    @Override
    @SuppressWarnings("deprecation")
    public void onBackPressed() {
        finish();
    }

    @Override
    public void finish() {
        sendReadyToClose();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (!isChangingConfigurations()) {
            sendReadyToClose();
        }
        super.onDestroy();
    }

    private boolean canJoin() {
        return !TextUtils.isEmpty(room) && !TextUtils.isEmpty(serverURL);
    }

    private void sendReadyToClose() {
        if (!closeSent) {
            closeSent = true;
            send(BroadcastEvent.Type.READY_TO_CLOSE);
        }
    }

    private void send(BroadcastEvent.Type type) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(type.getAction()));
    }
}
