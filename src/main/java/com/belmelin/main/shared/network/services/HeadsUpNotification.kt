/*
 * Shows an incoming video call as a high-priority heads-up notification with accept and decline
 * actions and a full-screen ringing screen. setUpNotification builds three PendingIntents, ensures
 * the call channel exists through createChannel, then posts the notification. Both steps catch and
 * log every exception, so the caller never sees a failure.
 */
package com.belmelin.main.shared.network.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.provider.Settings

import androidx.core.app.NotificationCompat

import com.belmeLin.belmeLin.R
import com.belmelin.main.shared.data._08_notifications.CallNotificationActionReceiver
import com.belmelin.main.shared.extensions.logThrowable
import com.belmelin.main.ui._04_main.home.MainActivity
import com.belmelin.main.ui._09_communication.video.VideoCallRingingActivity

class HeadsUpNotification {
  companion object {
    fun setUpNotification(context: Context, teleConsultationId: Int) {
      try {
        // First intent service for user accept call
        val fooIntent = Intent(context, MainActivity::class.java)
        fooIntent.putExtra("ACTION_TYPE", "RECEIVE_CALL")
        fooIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)

        // Second intent service for user decline call
        val fooIntent2 = Intent(context, CallNotificationActionReceiver::class.java)
        fooIntent2.putExtra("ACTION_TYPE", "CANCEL_CALL")

        // Intent to present full screen activity for video call
        val detailsIntent = Intent(context, VideoCallRingingActivity::class.java)
        // The ringing screen is the only intent that receives the consultation id.
        detailsIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        detailsIntent.putExtra("consultationId", teleConsultationId)

        // The request codes 1200, 1201 and 1202 keep the three PendingIntents distinct. With
        // FLAG_UPDATE_CURRENT, a later call replaces the extras of the earlier intent with the
        // same code, so the ringing screen gets the newest consultationId.
        val acceptPendingIngent =
          PendingIntent.getActivity(
            context, 1200, fooIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
          )

        val rejectPendingIntent =
          PendingIntent.getBroadcast(
            context, 1201, fooIntent2,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
          )

        val fullScreenPendingIntent = PendingIntent.getActivity(
          context, 1202,
          detailsIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // create channel for notification
        createChannel(context)

        // Creating notification for incoming call
        val builder =
          NotificationCompat.Builder(context, "belmelin_call_notification_channel")
            .setContentTitle(context.getString(R.string.call_notification_call_title))
            .setContentText(context.getString(R.string.call_notification_call_text))
            .setSmallIcon(R.drawable.ic_notification_call)
            .setSound(Settings.System.DEFAULT_RINGTONE_URI, AudioManager.STREAM_RING)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setVibrate(vibrationPattern)
            .addAction(
              R.drawable.ic_accept_call,
              context.getString(R.string.call_notification_accept_call),
              acceptPendingIngent,
            )
            .addAction(
              R.drawable.ic_decline_call,
              context.getString(R.string.call_notification_reject_call),
              rejectPendingIntent,
            )
            .setAutoCancel(true)
            .setFullScreenIntent(fullScreenPendingIntent, true)

        // The sound, vibration and priority set on the builder govern devices without notification
        // channels; where channels exist, the settings from createChannel apply instead.
        val notification = builder.build()

        // Sending notification object to notification manager
        val notificationManager =
          context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The fixed id 1001 means a new incoming call replaces any call notification still showing
        // instead of adding a second one.
        notificationManager.notify(1001, notification)
      } catch (e: Exception) {
        logThrowable(e)
      }
    }

    /**
     * The channel id here must match the one given to the builder. Android keeps an existing
     * channel's sound, vibration and importance, so changes here only apply when the channel is
     * first created.
     */
    private fun createChannel(context: Context) {
      try {
        val name = context.getString(R.string.call_notification_channel_name)

        val importance = NotificationManager.IMPORTANCE_HIGH
        val mChannel = NotificationChannel("belmelin_call_notification_channel", name, importance)

        mChannel.vibrationPattern = vibrationPattern
        mChannel.enableVibration(true)
        mChannel.setSound(
          Settings.System.DEFAULT_RINGTONE_URI,
          AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
            .setLegacyStreamType(AudioManager.STREAM_RING)
            .build()
        )

        mChannel.description = context.getString(R.string.call_notification_channel_desc)

        // Public visibility shows the full call notification on the lock screen.
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        val notificationManager =
          context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        notificationManager.createNotificationChannel(mChannel)
      } catch (e: Exception) {
        logThrowable(e)
      }
    }
  }
}
