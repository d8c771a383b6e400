package standin

import android.location.Location
import android.location.LocationManager
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Google Play services' fused location provider (a host program the machine lacks): the client that
 * LocationServices.getFusedLocationProviderClient gives (play-services-location 21.0.1's implementation class) hands
 * as its last location the newest fix that the device's providers (Robolectric's LocationManager) hold, none if they
 * hold none, as Play services does on a phone.
 */
@Implements(className = "com.google.android.gms.internal.location.zzbp")
class ShadowFusedLocationClient {

    @Implementation
    fun getLastLocation(): Task<Location?> {
        val manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java)
        return Tasks.forResult(manager.getProviders(true).mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time })
    }
}
