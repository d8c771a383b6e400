/*
 * Turns incoming Firebase Cloud Messaging messages into Android notifications for promotions and
 * for robot events. processMessage reads the sender topic. Promo and news topics go straight to
 * build_promo_notification. Any other topic starts a one-time read of the user's garage in
 * Realtime Database, matches a robot by the IMEI at the end of the topic name, and dispatches to
 * the builder chosen by the topic text. Each robot builder fills small and large RemoteViews,
 * picks a channel on Android O and later, and attaches a deep link into the navigation graph. It
 * then posts with an id of cks(btAddress) plus a fixed offset for that kind, so a newer
 * notification of the same kind for the same robot replaces the older one on screen.
 */
package selrovik.zaldetec.com.remote20.firebase

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.messaging.RemoteMessage
import com.valdalor.usermanager.IUserManager
import com.zaldetec.valdalor.commons.trac.ErrorLogInterface
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser
import it.valsavik.ambrogiolibrary.Config
import java.io.File
import java.util.Locale
import org.koin.android.ext.android.getKoinScope
import org.koin.core.context.GlobalContext
import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.navigation.MowerFb

/**
 * Shows nothing directly for robot topics: the notification is built later, inside the database
 * callback, and only if the garage read succeeds and contains a robot whose imei matches the
 * topic.
 */
fun processMessage(message: RemoteMessage, application: Application, context: Context) {
    val appScope = application.getKoinScope()
    var userManager = appScope.get<IUserManager>()

    val firebaseDatabase: FirebaseDatabase = FirebaseDatabase.getInstance()
    val reference = firebaseDatabase.reference

    // Koin property naming the root node of all garages; the user id is appended to it below to
    // form the read path.
    val garageNode = GlobalContext.get().getProperty<String>("garage")
    // Captured by the listener and filled inside onDataChange, which then searches it in the same
    // callback, so it is only read after the garage snapshot has arrived.
    val fbMowerList = ArrayList<MowerFb>()
    val topic = message.from
    // For a sender shaped like "/topics/name", splitting on "/" gives an empty first part, then
    // "topics", then the name at index 2. A sender with fewer than three parts makes the get(2) on
    // the next line throw IndexOutOfBoundsException.
    val topicParts = topic?.split("/")
    // For the name "android_stolen_123456" this gives ["android", "stolen", "123456"], and the
    // last element is later used as the robot IMEI.
    val topicTags = topicParts?.get(2)?.split("_")
    val data = message.data

    // The match is case-sensitive and can occur anywhere in the sender string. Promo and news
    // messages never touch the database or the user's garage.
    if (topic != null && (topic.contains("PROMO") || topic.contains("NEWS"))) {
        //     PROMO NOTIFICATION
        val link = data["link"]
        val title = data["title"]
        val body = data["body"]
        // Leaving link out of the call lets the parameter default apply. Title and body are passed
        // even when null, so their defaults are not used in either branch.
        if (link != null)
            build_promo_notification(application, link, title, body)
        else
            build_promo_notification(application, title = title, message = body)

    } else {
        // Attached with addListenerForSingleValueEvent, so it fires once with the garage snapshot
        // and is then detached.
        val firebaseListener = object : ValueEventListener {
            override fun onCancelled(error: DatabaseError) {
                // A cancelled read only logs, so the message produces no notification.
                println("GARAGE_LISTENER -> An error occur: " + error)
            }

            override fun onDataChange(dataSnapshot: DataSnapshot) {
                val children: MutableIterable<DataSnapshot> = dataSnapshot.children
                for (messageSnapshot in children) {
                    println("FirebaseRepo " + messageSnapshot.key + ",")
                    // Each child of the garage node is mapped onto MowerFb. Children that map to
                    // null are skipped, so the list can be shorter than the child count or empty.
                    val fbMower = messageSnapshot.getValue(
                        MowerFb::class.java
                    )
                    fbMower?.let { fbMowerList.add(fbMower) }
                }

                // A null topic yields null parts, and then no branch runs.
                topicParts?.let {
                    // Branches are tested top to bottom and the first match wins. A name
                    // containing "error" anywhere always takes the error branch, even if it also
                    // contains one of the later keys.
                    when {
                        topicParts[2].contains("error") -> {
                            //                    ERROR NOTIFICATION
                            val imei = topicTags!!.last()
                            // find returns the first robot with that imei. If the garage holds no
                            // match, the branch ends silently.
                            fbMowerList.find { it.imei == imei }?.let {
                                try {
                                    // A missing key makes !! throw a NullPointerException, which
                                    // the catch below only prints, so no notification is shown.
                                    val title = data["title"]!!
                                    val body = data["body"]!!
                                    // A non-numeric error_code throws NumberFormatException, which
                                    // is handled the same way as a missing key.
                                    val errorCode = data["error_code"]!!.toInt()
                                    buildErrorNotification(
                                        application,
                                        context,
                                        it,
                                        title,
                                        body,
                                        errorCode
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        topicParts[2].contains("android_stolen") -> {
//                    GEOFENCE NOTIFICATION
                            val imei = topicTags!!.last()
                            fbMowerList.find { it.imei == imei }?.let {
                                try {
                                    val title = data["title"]!!
                                    val body = data["body"]!!
                                    buildGeoNotification(application, context, it, title, body)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        topicParts[2].contains("android_robot_data_traffic") -> {
                            //                    DATA PLAN NOTIFICATION
                            val imei = topicTags!!.last()
                            fbMowerList.find { it.imei == imei }?.let {
                                try {
                                    val title = data["title"]!!
                                    val body = data["body"]!!
                                    // Passed on as text and parsed to an Int only inside
                                    // buildDataPlanNotification. A bad value throws there and is
                                    // still caught by this try.
                                    val soglia = data["soglia"]!!
                                    buildDataPlanNotification(
                                        application,
                                        context,
                                        it,
                                        title,
                                        body,
                                        soglia
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        topicParts[2].contains("android_traffic_remain") -> {
//                    DATA PLAN EXPIRE NOTIFICATION
                            val imei = topicTags!!.last()
                            fbMowerList.find { it.imei == imei }?.let {
                                try {
                                    // An absent code becomes 0, but a present non-numeric code
                                    // throws and suppresses the notification.
                                    val code = data["code"]?.toInt() ?: 0
                                    val title = data["title"]!!
                                    val body = data["body"]!!
                                    buildDataPlanExpireNotification(
                                        application,
                                        context,
                                        it,
                                        code,
                                        title,
                                        body
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                        }
                        topicParts[2].contains("android_state_change") -> {
//                    ROBOT STATE
                            val imei = topicTags!!.last()
                            fbMowerList.find { it.imei == imei }?.let {
                                try {
                                    val code = data["code"]?.toInt() ?: 0
                                    val title = data["title"]!!
                                    val body = data["body"]!!
                                    val state = data["state"]?.toInt() ?: 0
                                    // The literal text "null" is treated like a missing key. For
                                    // example, "null" gives 0f and "45.1" gives 45.1f.
                                    val latitude =
                                        data["latitude"]?.takeIf { it != "null" }?.toFloat() ?: 0f
                                    val longitude =
                                        data["longitude"]?.takeIf { it != "null" }?.toFloat() ?: 0f
                                    buildRobotStateNotification(
                                        application,
                                        context,
                                        it,
                                        code,
                                        title,
                                        body,
                                        state,
                                        latitude,
                                        longitude
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }

            }
        }
        // Without a logged-in user there is no garage to read
        userManager.getUserId()?.let { uid ->
            reference
                .child("$garageNode/$uid")
                .ref
                .addListenerForSingleValueEvent(firebaseListener)
        }
    }

}

/**
 * Posts a geofence alert for one robot on the "geofence" channel. It uses a fixed drawable rather
 * than the robot's photo, and it tints the notification red.
 */
fun buildGeoNotification(
    application: Application,
    context: Context,
    mower: MowerFb,
    title: String,
    address: String
) {
    val appScope = application.getKoinScope()
    val appPreferences = appScope.get<IAppPreferences>()
    // This preference write happens before and regardless of whether the user taps the
    // notification, and it replaces any previous selection.
    appPreferences.selectedRobot = mower.btAddress

    val contentViewSmall = RemoteViews(context.packageName, R.layout.notification_small)
    contentViewSmall.setTextViewText(R.id.title, title)
    contentViewSmall.setTextViewText(R.id.detail, address)
    contentViewSmall.setImageViewResource(R.id.image, R.drawable.geofence_bg)
    val contentViewLarge = RemoteViews(context.packageName, R.layout.notification_large)
    contentViewLarge.setTextViewText(R.id.title, title)
    contentViewLarge.setTextViewText(R.id.detail, address)
    contentViewLarge.setImageViewResource(R.id.image, R.drawable.geofence_bg)

    // Notification channels exist only from Android O onwards. Older versions use the channel-less
    // constructor.
    val builder: NotificationCompat.Builder = if (VERSION.SDK_INT >= VERSION_CODES.O) {
        NotificationCompat.Builder(context, "geofence")
    } else
        NotificationCompat.Builder(context)

    // The deep link always opens the splash destination of the main graph and passes "home" as its
    // destination argument.
    val inten = NavDeepLinkBuilder(context)
        .setGraph(R.navigation.main_graph)
        .setDestination(R.id.splashFragment)
        .setArguments(
            bundleOf(
                "destination" to "home",
            )
        )
        .createPendingIntent()

    val notification: Notification = builder.setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
        .setContentTitle(title)
        .setContentText(address)
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setCustomContentView(contentViewSmall)
        .setCustomBigContentView(contentViewLarge)
        .setContentIntent(inten)
        .setColor(Color.RED)
        .setAutoCancel(true)
        .build()

    // For btAddress "01:02:03:04:05:06", cks gives 7, so the id is 2007. Another geofence alert
    // for the same robot reuses the id and replaces this one.
    NotificationManagerCompat.from(context)
        .notify(cks(mower.btAddress!!) + 2000, notification)
}

/**
 * Returns a content Uri for a file in the library's files directory, or null when no such file
 * exists. FileProvider.getUriForFile throws IllegalArgumentException unless a provider with this
 * authority is declared and covers that directory.
 */
fun getImageFileUri(context: Context, name: String): Uri? {
    val imageFile = File(Config.getInstance().filesDir, name)
    return if (imageFile.exists()) {
        FileProvider.getUriForFile(
            context,
            "com.google.firebase.database.fileprovider",
            imageFile
        )
    } else {
        null
    }
}


/**
 * Defaults apply only to arguments that are omitted. An explicit null is passed through unchanged.
 */
fun build_promo_notification(
    application: Application,
    link: String? = "www.lawnmower.example",
    title: String? = "No title",
    message: String? = "No Message"
) {


    val notificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    val builder: NotificationCompat.Builder = if (VERSION.SDK_INT >= VERSION_CODES.O) {
        // On O and later the first registered channel is used. At least one channel must already
        // exist, or the index access throws.
        val channelId = notificationManager.notificationChannels[0].id
        NotificationCompat.Builder(application, channelId)
    } else
        NotificationCompat.Builder(application)
    val inten = TaskStackBuilder.create(application).run {
        // The ACTION_VIEW intent opens the link with whatever app handles that Uri.
        addNextIntentWithParentStack(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // From Android S onwards a PendingIntent must declare its mutability, hence FLAG_IMMUTABLE
        // there. FLAG_UPDATE_CURRENT refreshes extras when an equal intent with request code 0
        // already exists.
        if (VERSION.SDK_INT >= VERSION_CODES.S)
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        else
            getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    // The body is rendered from HTML markup, and dataUsageColor(0) falls into its default case,
    // which makes the accent green.
    val notification: Notification = builder.setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setContentTitle(title)
        .setContentText(Html.fromHtml(message))
        .setContentIntent(inten)
        .dataUsageColor(0)
        .setAutoCancel(true)
        .build()


    // Masking keeps the low 28 bits of the clock, so toInt is never negative. For example, a low
    // part of 5 gives id 4205. Each promo therefore gets its own id instead of replacing the
    // previous one.
    NotificationManagerCompat.from(application).notify(
        (System.currentTimeMillis() and 0xfffffffL).toInt() + 4200,
        notification
    )
}

/**
 * Looks up the description for an error code from the parsed error XML, keyed by the device's
 * country. When the description is null it falls back to the code itself, so the result here is
 * never null.
 */
fun findErrorMessage(errorCode: Int): String? {
    // The country, not the language, is used. For example, a default locale of it_IT gives "it".
    val locale = Locale.getDefault().country.lowercase(Locale.ROOT)
    val error = ErrorLogXmlParser.getError(errorCode, locale)
    return error.description ?: "CODE: $errorCode"
}

fun buildErrorNotification(
    application: Application,
    context: Context,
    mower: MowerFb,
    title: String,
    message: String,
    errorCode: Int
) {
    // The notification is built only after the parser setup succeeds. If setup fails,
    // onErrorParserFailed does nothing and no notification appears.
    // The listener is set before setup starts the parse, which may end before a later setListener.
    ErrorLogXmlParser.getInstance().setListener(object : ErrorLogInterface {
        // All notification building happens inside this callback, so nothing is shown until the
        // parser reports success.
        override fun onErrorParserSuccess() {

            val suffix = findErrorMessage(errorCode)
            // For message "Blade blocked" and code 42 with no description, this gives "Blade
            // blocked (CODE: 42) ", including the trailing space.
            val newMessage = "$message ($suffix) "

            val contentViewSmall = RemoteViews(context.packageName, R.layout.notification_small)
            // Only the custom views carry the robot name in the title. The standard content title
            // on the builder is the plain title.
            contentViewSmall.setTextViewText(R.id.title, "$title: ${mower.name}")
            contentViewSmall.setTextViewText(R.id.detail, newMessage)
            val contentViewLarge = RemoteViews(context.packageName, R.layout.notification_large)
            contentViewLarge.setTextViewText(R.id.title, "$title: ${mower.name}")
            contentViewLarge.setTextViewText(R.id.detail, newMessage)

            // The image value is a path relative to the app's files directory, joined with the
            // platform separator below.
            val imageUri = MowerBindingModel(mower).image
            if (imageUri != null) {
                try {

                    // Any exception while decoding or setting the bitmap is printed and skipped,
                    // leaving the layout's default image, and the notification is still posted.
                    val b = BitmapFactory.decodeFile("${context.filesDir.path}${File.separator}${imageUri}")
                    contentViewSmall.setImageViewBitmap(R.id.image, b)
                    contentViewLarge.setImageViewBitmap(R.id.image, b)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val builder: NotificationCompat.Builder = if (VERSION.SDK_INT >= VERSION_CODES.O) {
                NotificationCompat.Builder(context, "robot_errors")
            } else
                NotificationCompat.Builder(context)

            // Unlike the other builders, this one does not write the selected-robot preference.
            // Instead it passes the robot's Bluetooth address and page 0 as deep-link arguments.
            val inten = NavDeepLinkBuilder(context)
                .setGraph(R.navigation.main_graph)
                .setDestination(R.id.splashFragment)
                .setArguments(
                    bundleOf(
                        "destination" to "home",
                        "destinationPage" to 0,
                        "robot" to mower.btAddress
                    )
                )
                .createPendingIntent()

            val notification: Notification = builder.setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setContentTitle(title)
                .setContentText(newMessage)
                .setCustomContentView(contentViewSmall)
                .setCustomBigContentView(contentViewLarge)
                .setContentIntent(inten)
                .setColor(Color.RED)
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .build()

            // The id is cks plus 3100. cks yields 0 to 255, so error ids fall between 3100 and
            // 3355.
            NotificationManagerCompat.from(context)
                .notify(cks(mower.btAddress!!) + 3100, notification)

        }

        override fun onErrorParserFailed() {}

    }).setup(application)


}

/**
 * Posts a data-traffic alert on the "data_plan" channel. The notification's accent colour comes
 * from the threshold value.
 */
fun buildDataPlanNotification(
    application: Application,
    context: Context,
    mower: MowerFb,
    title: String,
    message: String,
    threshold: String
) {


    val appScope = application.getKoinScope()
    val appPreferences = appScope.get<IAppPreferences>()
    appPreferences.selectedRobot = mower.btAddress

    val contentViewSmall = RemoteViews(context.packageName, R.layout.notification_small)
    contentViewSmall.setTextViewText(R.id.title, title)
    contentViewSmall.setTextViewText(R.id.detail, message)
    val contentViewLarge = RemoteViews(context.packageName, R.layout.notification_large)
    contentViewLarge.setTextViewText(R.id.title, title)
    contentViewLarge.setTextViewText(R.id.detail, message)

    val imageUri = MowerBindingModel(mower).image
    if (imageUri != null) {
        try {

            val b = BitmapFactory.decodeFile("${context.filesDir.path}${File.separator}${imageUri}")
            contentViewSmall.setImageViewBitmap(R.id.image, b)
            contentViewLarge.setImageViewBitmap(R.id.image, b)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val builder: NotificationCompat.Builder = if (VERSION.SDK_INT >= VERSION_CODES.O) {
        NotificationCompat.Builder(context, "data_plan")
    } else
        NotificationCompat.Builder(context)

    val inten = NavDeepLinkBuilder(context)
        .setGraph(R.navigation.main_graph)
        .setDestination(R.id.splashFragment)
        .setArguments(
            bundleOf(
                "destination" to "home",
                "destinationPage" to 2
            )
        )
        .createPendingIntent()


    // threshold.toInt() maps 3 to red, 2 to yellow and anything else to green. Non-numeric text
    // throws NumberFormatException before anything is posted.
    val notification: Notification = builder.setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setContentTitle(title)
        .setContentText(message)
        .setCustomContentView(contentViewSmall)
        .setCustomBigContentView(contentViewLarge)
        .setContentIntent(inten)
        .dataUsageColor(threshold.toInt())
        .setPriority(Notification.PRIORITY_DEFAULT)
        .setAutoCancel(true)
        .build()

    // Ids range from 5000 to 5255, one per robot for this kind.
    NotificationManagerCompat.from(context)
        .notify(cks(mower.btAddress!!) + 5000, notification)
}


/**
 * Posts a data-plan expiry notice on the "data_plan" channel. Code 12 switches both the small
 * view's image and the accent colour.
 */
fun buildDataPlanExpireNotification(
    application: Application,
    context: Context,
    mower: MowerFb,
    code: Int,
    title: String,
    message: String,
) {

    val appScope = application.getKoinScope()
    val appPreferences = appScope.get<IAppPreferences>()
    appPreferences.selectedRobot = mower.btAddress

    val contentViewSmall = RemoteViews(context.packageName, R.layout.notification_small)
    contentViewSmall.setTextViewText(R.id.title, title)
    contentViewSmall.setTextViewText(R.id.detail, message)
    val contentViewLarge = RemoteViews(context.packageName, R.layout.notification_large)
    contentViewLarge.setTextViewText(R.id.title, title)
    contentViewLarge.setTextViewText(R.id.detail, message)

    val imageUri = MowerBindingModel(mower).image
    if (imageUri != null) {
        try {

            val b = BitmapFactory.decodeFile("${context.filesDir.path}${File.separator}${imageUri}")
            // For code 12 the small view shows the bundled infinity drawable while the large view
            // keeps the robot photo. Both images are set only when the robot has an image path at
            // all.
            if (code == 12)
                contentViewSmall.setImageViewBitmap(
                    R.id.image,
                    BitmapFactory.decodeResource(context.resources, R.drawable.infinity)
                )
            else
                contentViewSmall.setImageViewBitmap(R.id.image, b)
            contentViewLarge.setImageViewBitmap(R.id.image, b)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val builder: NotificationCompat.Builder = if (VERSION.SDK_INT >= VERSION_CODES.O) {
        NotificationCompat.Builder(context, "data_plan")
    } else
        NotificationCompat.Builder(context)

    val inten = NavDeepLinkBuilder(context)
        .setGraph(R.navigation.main_graph)
        .setDestination(R.id.splashFragment)
        .setArguments(
            bundleOf(
                "destination" to "home",
                "destinationPage" to 2
            )
        )
        .createPendingIntent()


    // The accent is green for code 12 and red for every other code, including the default 0.
    val notification: Notification = builder.setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
        .setContentTitle(title)
        .setContentText(message)
        .setStyle(NotificationCompat.DecoratedCustomViewStyle())
        .setCustomContentView(contentViewSmall)
        .setCustomBigContentView(contentViewLarge)
        .setContentIntent(inten)
        .dataUsageColor(
            when (code) {
                12 -> 0
                else -> 3
            }
        )
        .setAutoCancel(true)
        .build()

    // Ids range from 3200 to 3455, one per robot for this kind.
    NotificationManagerCompat.from(context)
        .notify(cks(mower.btAddress!!) + 3200, notification)
}


/**
 * Posts a robot state-change notice on the "robot_state" channel. Only the title, message, robot
 * name and robot photo reach the views.
 */
fun buildRobotStateNotification(
    application: Application,
    context: Context,
    mower: MowerFb,
    code: Int,
    title: String,
    message: String,
    robotState: Int,
    latitude: Float,
    longitude: Float
) {

    val appScope = application.getKoinScope()
    val appPreferences = appScope.get<IAppPreferences>()
    appPreferences.selectedRobot = mower.btAddress

    val contentViewSmall = RemoteViews(context.packageName, R.layout.notification_small)
    // The small view appends the robot name to the title, while the large view shows the bare
    // title.
    contentViewSmall.setTextViewText(R.id.title, "$title - ${mower.name}")
    contentViewSmall.setTextViewText(R.id.detail, message)
    val contentViewLarge = RemoteViews(context.packageName, R.layout.notification_large)
    contentViewLarge.setTextViewText(R.id.title, title)
    contentViewLarge.setTextViewText(R.id.detail, message)

    val imageUri = MowerBindingModel(mower).image
    if (imageUri != null) {
        try {
            val b = BitmapFactory.decodeFile("${context.filesDir.path}${File.separator}${imageUri}")
            contentViewSmall.setImageViewBitmap(R.id.image, b)
            contentViewLarge.setImageViewBitmap(R.id.image, b)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val builder: NotificationCompat.Builder = if (VERSION.SDK_INT >= VERSION_CODES.O) {
        NotificationCompat.Builder(context, "robot_state")
    } else
        NotificationCompat.Builder(context)

    val inten = NavDeepLinkBuilder(context)
        .setGraph(R.navigation.main_graph)
        .setDestination(R.id.splashFragment)
        .setArguments(
            bundleOf(
                "destination" to "home",
                "destinationPage" to 2,
            )
        )
        .createPendingIntent()

    val notification: Notification =
        builder.setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(contentViewSmall)
            .setCustomBigContentView(contentViewLarge)
            .setContentIntent(inten)
            .setAutoCancel(true)
            .build()

    // Ids range from 4200 to 4455, one per robot for this kind.
    NotificationManagerCompat.from(context).notify(cks(mower.btAddress!!) + 4200, notification)
}

/**
 * Sets the accent colour from a level and returns the same builder so it can stay in a call chain:
 * 3 gives red, 2 gives yellow, and every other value gives green.
 */
fun NotificationCompat.Builder.dataUsageColor(th: Int): NotificationCompat.Builder {
    when (th) {
        3 -> setColor(Color.RED)
        2 -> setColor(Color.YELLOW)
        else -> setColor(Color.GREEN)
    }
    return this

}

// XOR of the hex bytes of a Bluetooth address, used as a per-robot notification id base
fun cks(btAddress: String): Int {
    // Each colon-separated part is parsed as hex and XORed into the result. For
    // "01:02:03:04:05:06" the steps are 1, 3, 0, 4, 1, 7, so the result is 7. Two-digit parts keep
    // the result between 0 and 255, and a part that is not hex throws NumberFormatException.
    return btAddress.split(":").map { hex -> hex.toInt(16) }.fold(0) { acc, i -> acc xor i }
}

/**
 * Builds a notification with a custom layout and fixed texts, posts it under id 1000, and loads a
 * remote image into it asynchronously.
 */
fun buildNewNotification(context: Context, imei: String, image_url: String) {

    // Everything runs on the main thread because Glide requires into() to be called there.
    Handler(Looper.getMainLooper()).post {

        val contentViewSmall = RemoteViews(context.packageName, R.layout.geofence_notification_layout)
        contentViewSmall.setTextViewText(R.id.title, "PIPPA")
        contentViewSmall.setTextViewText(R.id.description, "PIPPA due volte")

        val notificationManager: NotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification: Notification
        // Both branches build the same notification, except that O and later attach the first
        // registered channel, which must exist.
        if (VERSION.SDK_INT >= VERSION_CODES.O) {
            val channelId = notificationManager.notificationChannels[0].id
            notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
                .setContentTitle("TITLE TEST")
                .setContentText("CONTENT TEST")
                .setContent(contentViewSmall)
                .build()
        } else {
            notification = NotificationCompat.Builder(context)
                .setSmallIcon(R.drawable.ic_stat_ic_ntf_icon)
                .setContentTitle("TITLE TEST")
                .setContentText("CONTENT TEST")
                .setContent(contentViewSmall)
                .build()
        }


        // The target holds the RemoteViews, the notification and id 1000. When the bitmap arrives
        // it sets it on R.id.image and re-notifies under that id, so the id must match the one
        // used below.
        val notificationTarget = NotificationTarget(
            context, R.id.image, contentViewSmall, notification, 1000
        )

        val url =
            "https://blog.example/2011/02/articoli-immagine1.jpg"


        // The load completes later, so the notification usually appears first without the image
        // and is updated in place once the bitmap is ready.
        Glide
            .with(context)
            .asBitmap()
            .load(url)
            .into(notificationTarget)

        // Posts the notification straight away. A later notify under id 1000 from any code
        // replaces this one.
        notificationManager.notify(1000, notification)
    }
}
