/*
 * Decides at startup whether local app data must be wiped or migrated, using flags kept in the
 * "init" shared preferences. If the "initialized" key exists, every database is deleted, the cache
 * and files directories are emptied (the directories themselves are kept) and the preferences are
 * cleared. Otherwise the "_ROOM_VERSION_" flag is written once, after copyOldRobot runs. Returns
 * true when either branch acted and false when there was nothing to do.
 */
package selrovik.zaldetec.com.remote20.Utils

import android.content.Context
import android.util.Log

import java.io.File

object AppVersionManager {
    internal val TAG = AppVersionManager::class.java.canonicalName
    private const val INIT_PREFS = "init"
    private const val INITIALIZED_KEY = "initialized"
    private const val ROOM_VERSION = "_ROOM_VERSION_"


    fun checkOldApplicationVersion(context: Context): Boolean {
        context.getSharedPreferences(INIT_PREFS, Context.MODE_PRIVATE).apply {
            if (contains(INITIALIZED_KEY)) {
                try {
                    Log.d(TAG, "delete all database")
                    deleteDatabases(context)
                    context.cacheDir.deleteRecursive(true)
                    context.filesDir.deleteRecursive(true)
                } finally {
                    // The clear runs even if a deletion throws, so the wipe is not repeated on the
                    // next launch; the exception still propagates. Clearing also removes
                    // "_ROOM_VERSION_", so the following call takes the else branch, writes that
                    // flag and returns true once more.
                    edit().clear().apply()
                }
                return true
            } else {
                if (!contains(ROOM_VERSION)){
                    copyOldRobot(context)
                    edit().putBoolean(ROOM_VERSION, true).apply()
                    return true
                }
            }
        }
        return false
    }

    private fun copyOldRobot(context: Context){
    }

    private fun deleteDatabases(context: Context) {
        context.databaseList().forEach { databaseName ->
            context.deleteDatabase(databaseName)
        }
    }

    /**
     * Depth first: children are deleted before their parent, and keepFolder is true only for the
     * top call. A null listFiles result (unreadable or not a directory) is skipped.
     */
    private fun File.deleteRecursive(keepFolder: Boolean) {
        if (isDirectory) {
            listFiles()?.forEach {
                it.deleteRecursive(false)
            }
        }

        if (!keepFolder) {
            delete()
        }
    }
}
