/*
 * Channel names and the notification ID used by buildUploadNotification; the fixed ID makes each
 * new upload notification replace the previous one.
 */
package selrovik.zaldetec.com.remote20.garden_eye.workers

const val TAG_UPLOAD = "TAG_PROGRESS"
const val CHANNEL_ID = "ZR_VIDEO_NOTIFICATION"
val ZR_UPLOAD_NOTIFICATION_CHANNEL_NAME: CharSequence = "ZR Video Upload Notifications"
const val ZR_UPLOAD_NOTIFICATION_CHANNEL_DESCRIPTION = "Shows notifications whenever ZR video upload started"
const val NOTIFICATION_ID = 5
