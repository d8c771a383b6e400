/*
 * Builds the text lines of an app information screen and sends navigation intents for the view to
 * launch. An empty AppInfo is posted at construction, and loadAppInfo replaces it with labelled
 * version and profile strings. Intents go out through intent wrapped in Event. The Boolean is
 * false for the system settings screen and true for the MainActivity route from updateFw.
 * setPackageName must run before showAppSettings.
 */
package selrovik.zaldetec.com.remote20.authenticated.info

import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zaldetec.valdalor.commons.lifecycle.Event

import selrovik.zaldetec.com.remote20.Application
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.bindingmodels.AppInfo
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager
import selrovik.zaldetec.com.remote20.navigation.MainActivity

class AppInfoViewModel(application: Application, private val remoteConfig: FirebaseConfigManager) : AndroidViewModel(application) {

    private val _appInfo = MutableLiveData<AppInfo>()
    val appInfo: LiveData<AppInfo> = _appInfo

    /**
     * Holds the intent plus a Boolean that the observer receives with it.
     */
    private val _intent = MutableLiveData<Event<Pair<Intent, Boolean>>>()
    val intent: LiveData<Event<Pair<Intent, Boolean>>> = _intent

    private var packageName: String? = null

    init {
        // Observers get an empty AppInfo until loadAppInfo posts the filled one.
        _appInfo.postValue(AppInfo())
    }

    fun loadAppInfo() {
        val app = getApplication<Application>()
        val packageManager = app.packageManager
        val packageName = app.packageName
        val res = app.resources

        val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)

        val rideVersionName: String = packageInfo.versionName
        // longVersionCode exists only from API 28 (P), so older devices widen the deprecated Int
        // versionCode.
        @Suppress("DEPRECATION")
        val rideVersion = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            packageInfo.longVersionCode
        else
            packageInfo.versionCode.toLong()

        val appInfo = AppInfo()

        // For versionName "2.1.0" and code 42 this yields the label, then "2.1.0 - 42".
        appInfo.appVersion = res.getString(R.string.appinfo_version) + " " + rideVersionName + " - " + rideVersion
        appInfo.dbVersion = res.getString(R.string.appinfo_profile_db_version) + " " + app.profileDbVersion
        appInfo.profileVersion = res.getString(R.string.appinfo_profile_version) + " " + app.profileVersion
        appInfo.firmwareDbVersion = res.getString(R.string.appinfo_profile_fw_version) + " " + app.profileDatabaseVersion
        appInfo.profileName = res.getString(R.string.appinfo_profile_name) + " " + app.profileName

        _appInfo.postValue(appInfo)
    }

    fun setPackageName(packageName: String) {
        this.packageName = packageName
    }

    fun showAppSettings() {
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // Uses the field set by setPackageName, not the local in loadAppInfo; if it was never
            // set, the template gives "package:null".
            data = Uri.parse("package:$packageName")

            // Setting value directly means this must run on the main thread.
            _intent.value = Event(Pair(this, false))
        }
    }

    fun updateFw(view: View) {
        // Resets the stored last update date to 0 before emitting the MainActivity intent.
        PresfManager.getInstance().setLastUpdateDate(0)
        Intent(view.context, MainActivity::class.java).apply {
            _intent.value = Event(Pair(this, true))
        }
    }

}
