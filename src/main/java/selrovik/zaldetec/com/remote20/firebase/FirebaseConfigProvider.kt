/*
 * Hands callers the shared FirebaseConfigManager, which is created on first use.
 */
package selrovik.zaldetec.com.remote20.firebase

import android.app.Application

object FirebaseConfigProvider {
    fun provideFireBaseConfigManager(application: Application): FirebaseConfigManager {
        return FirebaseConfigManager.getInstance(application)
    }
}
