package selrovik.zaldetec.com.remote20.navigation

import android.content.Context
import android.content.IntentSender

import androidx.appcompat.app.AppCompatActivity

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task

class UpdateManager(context: Context) {
    private val appUpdateManager : AppUpdateManager = AppUpdateManagerFactory.create(context)
    /**
     * Fetched once per instance, so each check reuses this single lookup's result.
     */
    private val appUpdateInfoTask : Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
    companion object{
        const val DAY_BEFORE_FORCED_UPDATE = 3
    }

    /**
     * the appUpdateInfo is a structure that can intercept many different kinds of update availability,
     * see [AppUpdateInfo] for more
     */
    fun checkForUpdates(activity: AppCompatActivity, requestCode : Int) {

        // Runs only on success; a failed lookup never reaches this listener.
        appUpdateInfoTask.addOnSuccessListener { appUpdateInfo ->

            //update availability
            if ( appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                || appUpdateInfo.updateAvailability()
                == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS){

                /* Request the update. */
                try {
                    // Also covers an immediate update already under way, so it is resumed rather
                    // than left half-done. The result is delivered back to the activity under
                    // requestCode.
                    appUpdateManager.startUpdateFlowForResult(
                            //updateinfo
                            appUpdateInfo,
                            AppUpdateType.IMMEDIATE,
                            // The current activity making the update request.
                            activity,
                            //position in the intent array result
                            requestCode);
                } catch (e : IntentSender.SendIntentException) {
                    // A failed launch is only logged, and the app carries on without updating.
                    e.printStackTrace()
                }
            }
        }
    }
}
