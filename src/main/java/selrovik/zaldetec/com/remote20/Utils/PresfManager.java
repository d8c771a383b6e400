/*
 * Wraps the app's default SharedPreferences in a lazily created singleton that holds login,
 * connection, robot-selection, notification and update-time settings. initialize must be called
 * with a Context before getInstance or getDefaultPreference, which otherwise throw
 * IllegalStateException. The Context is used only in the constructor, to open the preference file
 * and resolve several key names from string resources. Every writer uses apply, so changes reach
 * memory at once and disk in the background.
 */
package selrovik.zaldetec.com.remote20.Utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.navigation.MowerFb;

public class PresfManager {

    /**
     * Set by the first initialize call; later calls leave it unchanged.
     */
    private static PresfManager mInstance;

    private final SharedPreferences mPrefs;

    /**
     * These keys come from string resources at construction; the constants below are fixed literal
     * keys in the same preference file.
     */
    private final String AutoLoginKey;
    private final String ConnectEnableKey;
    private final String ConnectImeiKey;
    private final String PasswordKey;
    private final String ConnectClientKey;
    private final String SelectedRobotId;

    private static final String DEALERS = "_DEALERS_";
    private static final String FRIENDS = "_FRIENDS_";
    private static final String GEO_FENCE = "_GEO_FENCE_";
    private static final String ROBOT_INFO = "_ROBOT_INFO_";
    private static final String LAST_UPDATE = "_LAST_UPDATE_";
    private static final String LAST_APP_UPDATE = "_LAST_APP_UPDATE_";
    private static final String SHOW_GEOFENCE_TUTORIAL = "_SHOW_GEOFENCE_TUTORIAL_";
    private static final String SHOW_SAFETY_ALERT = "_SHOW_SAFETY_ALERT_";

    public static void initialize(Context context) {
        if (mInstance == null) {
            mInstance = new PresfManager(context);
        }
    }

    public static PresfManager getInstance() {
        if (mInstance == null) {
            throw new IllegalStateException(PresfManager.class.getSimpleName() +
                    " is not initialized, call initialize() first!");
        }
        return mInstance;
    }

    private PresfManager(Context context) {
        mPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        AutoLoginKey = context.getString(R.string.pref_auto_password_key);
        ConnectEnableKey = context.getString(R.string.pref_enable_connect);
        ConnectImeiKey = context.getString(R.string.pref_connect_settings_key);
        PasswordKey = context.getString(R.string.pref_robot_password_key);
        ConnectClientKey = context.getString(R.string.pref_client_name);
        SelectedRobotId = context.getString(R.string.pref_selected_robot);
    }

    public static SharedPreferences getDefaultPreference()
    {
        // Goes through getInstance, so it throws the same IllegalStateException before initialize.
        return PresfManager.getInstance().mPrefs;
    }

    // ================= AppPref ========================================================

    public void saveClientName(String clientName){
        mPrefs.edit().putString(ConnectClientKey, clientName).apply();
    }

    public String getUserName(){
        // Falls back to "user" when no client name has been saved.
        return mPrefs.getString(ConnectClientKey, "user");
    }

    public void saveConnectEnabled(boolean connectEnabled) {
        mPrefs.edit().putBoolean(ConnectEnableKey, connectEnabled).apply();
    }

    public boolean getConnectEnabled(){
        return mPrefs.getBoolean(ConnectEnableKey, false);
    }

    public void saveAutoLogin(boolean enabled) {
        mPrefs.edit().putBoolean(AutoLoginKey, enabled).apply();
    }

    public boolean getAutoLogin() {
        return mPrefs.getBoolean(AutoLoginKey, false);
    }


    // ================= Robot Password ============================================

    public void setPassword(String password) {
        mPrefs.edit().putString(PasswordKey, password).apply();
    }

    public String getPassword() {
        // Returns null when no password has been stored, so callers must handle a missing value.
        return mPrefs.getString(PasswordKey, null);
    }

    public void setSelectedRobot(String robotId) {
        mPrefs.edit().putString(SelectedRobotId, robotId).apply();
    }

    public String getSelectedRobot() {
        // Also null until a robot has been selected.
        return mPrefs.getString(SelectedRobotId, null);
    }

    // ================= Static Functions ============================================

    public static void updatePreferencesWithMower(MowerFb mow)
    {
        // Does nothing before initialize, instead of throwing as getInstance would.
        if( mInstance != null )
        {
            PresfManager.getInstance().setPassword(mow.getPassword());

            // Connect is enabled only for a non-null, non-empty IMEI; e.g. null or "" stores
            // false, "123" stores true.
            boolean connectEnable = mow.getImei() != null && !mow.getImei().isEmpty();
            PresfManager.getInstance().saveConnectEnabled(connectEnable);
        }
    }

    public static void updateMowerWithPreferences(MowerFb mow)
    {
    }

    public boolean getDealerNews() {
        // Each news category defaults to true, so it stays on until explicitly set to false.
        return mPrefs.getBoolean(DEALERS, true);
    }

    public void setDealerNews(boolean dealerNews) {
        mPrefs.edit().putBoolean(DEALERS, dealerNews).apply();
    }

    public boolean getFriendsNews() {
        return mPrefs.getBoolean(FRIENDS, true);
    }

    public void setFriendsNews(boolean friendsNews) {
        mPrefs.edit().putBoolean(FRIENDS, friendsNews).apply();
    }

    public boolean getGeoFenceNews() {
        return mPrefs.getBoolean(GEO_FENCE, true);
    }

    public void setGeoFenceNews(boolean geoFenceNews) {
        mPrefs.edit().putBoolean(GEO_FENCE, geoFenceNews).apply();
    }

    public boolean getRobotInfoNews() {
        return mPrefs.getBoolean(ROBOT_INFO, true);
    }

    public void setRobotInfoNews(boolean robotInfoNews) {
        mPrefs.edit().putBoolean(ROBOT_INFO, robotInfoNews).apply();
    }

    public long getLastUpdateDatetime() {
        // Returns 0 when nothing has been stored yet; the value is whatever the caller last saved.
        return mPrefs.getLong(LAST_UPDATE, 0);
    }

    public void setLastUpdateDate(long datetime) {
        mPrefs.edit().putLong(LAST_UPDATE, datetime).apply();
    }

    public long getLastAppUpdateDatetime() {
        return mPrefs.getLong(LAST_APP_UPDATE, 0);
    }

    public void setLastAppUpdateDatetime(long datetime) {
        mPrefs.edit().putLong(LAST_APP_UPDATE, datetime).apply();
    }

    public boolean getShowGeoFenceTutorial() {
        // Defaults to true, so the tutorial shows until it is set to false.
        return mPrefs.getBoolean(SHOW_GEOFENCE_TUTORIAL, true);
    }

    public void setShowGeoFenceTutorial(boolean showGeoFenceTutorial) {
        mPrefs.edit().putBoolean(SHOW_GEOFENCE_TUTORIAL, showGeoFenceTutorial).apply();
    }

    public boolean getShowSafetyAlert() {
        // Same default as the tutorial flag: shown until set to false.
        return mPrefs.getBoolean(SHOW_SAFETY_ALERT, true);
    }

    public void setShowSafetyAlert(boolean showSafetyAlert) {
        mPrefs.edit().putBoolean(SHOW_SAFETY_ALERT, showSafetyAlert).apply();
    }
}
