package com.belmelin.main.shared.data._08_notifications

import android.content.Context
import android.content.Intent
import com.belmelin.main.shared.dismissRingingNotification
import com.belmelin.main.shared.network.services.ITrackingService
import javax.inject.Inject

/**
 * Receives the decline action of the incoming call notification (see HeadsUpNotification); the
 * accept action opens MainActivity instead.
 */
class CallNotificationActionReceiver : Hilt_CallNotificationActionReceiver() {

    @Inject
    lateinit var trackingService: ITrackingService

    override fun onReceive(context: Context, intent: Intent) {
        // The Hilt base injects the fields here.
        super.onReceive(context, intent)
        if (intent.getStringExtra("ACTION_TYPE") == "CANCEL_CALL") {
            trackingService.trackMixpanel("videocall_declined")
            context.dismissRingingNotification()
        }
    }
}
