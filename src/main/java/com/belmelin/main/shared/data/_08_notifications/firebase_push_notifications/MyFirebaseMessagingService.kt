package com.belmelin.main.shared.data._08_notifications.firebase_push_notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import com.belmeLin.belmeLin.R
import com.belmelin.domain.entity.UseCaseResult
import com.belmelin.domain.usecase.notification.NotificationSuppressedUseCase
import com.belmelin.main.shared.network.services.HeadsUpNotification
import com.belmelin.main.shared.network.services.IDeviceService
import com.belmelin.main.shared.network.services.ISharedPreferencesService
import com.belmelin.main.shared.network.services.ITrackingService
import com.belmelin.main.ui._01_start.LoadingActivity
import com.google.firebase.messaging.RemoteMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Receives the Firebase device token, which goes to the backend with the device record, and the
 * pushes: a video call push rings (HeadsUpNotification), any other push is shown as a notification
 * that opens the app at the push's url. Nothing is shown while notifications are suppressed, e.g.
 * in the waiting room or a running consultation.
 */
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    @Inject
    lateinit var devicesService: IDeviceService

    @Inject
    lateinit var sharedPreferencesService: ISharedPreferencesService

    @Inject
    lateinit var trackingService: ITrackingService

    @Inject
    lateinit var notificationSuppressedUseCase: NotificationSuppressedUseCase

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sharedPreferencesService.setFirebaseToken(token)
        // Sent to the backend only while a user is signed in; otherwise kept for the next device
        // update.
        devicesService.updateToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        if (notificationsSuppressed()) return

        val data = remoteMessage.data
        if (data[TYPE_KEY] == TYPE_VIDEO_CALL) {
            val teleConsultationId = data[TELECONSULTATION_ID_KEY]?.toIntOrNull() ?: -1
            HeadsUpNotification.setUpNotification(this, teleConsultationId)
            return
        }

        val title = remoteMessage.notification?.title ?: data["title"]
        val body = remoteMessage.notification?.body ?: data["body"]
        if (title == null && body == null) return
        showNotification(title, body, data["url"])
    }

    /**
     * Reads the current flag once; a failed read counts as not suppressed.
     */
    private fun notificationsSuppressed(): Boolean = runBlocking {
        when (val result = notificationSuppressedUseCase.execute(NotificationSuppressedUseCase.Request).first()) {
            is UseCaseResult.Success -> result.data.suppressed
            is UseCaseResult.Error -> false
        }
    }

    private fun showNotification(title: String?, body: String?, url: String?) {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(
            NotificationChannel(
                CHANNEL_ID,
                getString(R.string.notification_channel_name),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        )

        // The launcher takes the url extra as a start that must reach the main screen, which
        // redirects there.
        val intent = Intent(this, LoadingActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        url?.let { intent.putExtra("url", it) }
        // The send time as id keeps several pushes from replacing each other; as request code it
        // gives each its own intent and url.
        val id = System.currentTimeMillis().toInt()
        val pendingIntent = PendingIntent.getActivity(
            this, id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setSmallIcon(R.drawable.ic_notification_bell)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        notificationManager.notify(id, notification)
    }

    companion object {
        const val CHANNEL_ID = "belmelin_notification_channel"
        const val TYPE_KEY = "type"
        const val TYPE_VIDEO_CALL = "video_call"
        const val TELECONSULTATION_ID_KEY = "teleconsultation_id"
    }
}
