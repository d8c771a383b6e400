package standin

import android.os.IBinder
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The host has no Google Play services, so its advertising-id service never connects: the Facebook SDK's wait for
 * it (the install report, started with the app) ends at once as an interrupted wait, as its own code handles one,
 * instead of holding one of AsyncTask's shared pool threads forever per test until AsyncTasks no longer run.
 */
@Implements(className = "com.facebook.internal.AttributionIdentifiers\$GoogleAdServiceConnection")
class ShadowAdServiceConnection {

    @Implementation
    fun getBinder(): IBinder = throw InterruptedException("no advertising-id service on this host")
}
