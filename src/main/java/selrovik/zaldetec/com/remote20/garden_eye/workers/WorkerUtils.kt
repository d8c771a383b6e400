/*
 * Posts a high-priority upload status notification, creating its channel first on Android O and
 * later. Every call reuses NOTIFICATION_ID, so a progress, error or done notice replaces whichever
 * upload notice is showing.
 */
package selrovik.zaldetec.com.remote20.garden_eye.workers

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.garden_eye.ZRUploadStatus

fun buildUploadNotification(
    title: String,
    message: String,
    context: Context,
    status: ZRUploadStatus
) {
        // Channels exist only from Android O; re-creating an existing channel ID on each call
        // keeps its settings apart from name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, ZR_UPLOAD_NOTIFICATION_CHANNEL_NAME, importance).apply {
                description = ZR_UPLOAD_NOTIFICATION_CHANNEL_DESCRIPTION
            }
            // Register the channel with the notification manager service
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)
                ?.createNotificationChannel(channel)
        }
        // The small icon set here is overridden in every branch of the status switch below.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setVibrate(LongArray(0))

        when(status) {
            ZRUploadStatus.PROGRESS -> {
                // A max and progress of 0 with indeterminate set show an animated bar with no
                // percentage.
                builder.setProgress(0, 0, true)
                builder.setSmallIcon(R.drawable.ic_baseline_present_to_all_24)
            }
            ZRUploadStatus.ERROR -> {
                builder.setSmallIcon(R.drawable.ic_close_black_24dp)
            }
            else -> {
                builder.setSmallIcon(R.drawable.ic_baseline_done_24)
            }
        }

        with(NotificationManagerCompat.from(context)) {
            notify(NOTIFICATION_ID, builder.build())
        }
}
