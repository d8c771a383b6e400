package selrovik.zaldetec.com.remote20.garden_eye

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import androidx.recyclerview.selection.MutableSelection
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter

/**
 * Garden eye: a recorded video is listed and uploaded to Cloud Storage by the upload worker, which
 * then deletes the local copy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class GardenEyeJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun aRecordedVideoIsListedAndUploaded() {
        // Android creates the manifest's startup provider, which starts WorkManager, with the process
        Robolectric.setupContentProvider(InitializationProvider::class.java, "selrovik.zaldetec.com.remote20.androidx-startup")
        FirebaseApp.initializeApp(app)
        // the upload waits for a validated network and a battery that is not low
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 90)
            .putExtra(BatteryManager.EXTRA_SCALE, 100).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))
        val writer = GardenEyeFileWriter(app)
        writer.getPath("ride.zip").writeBytes(byteArrayOf(1, 2, 3, 4))
        val videos = ListVideoViewModel(app, writer)

        val listed = runBlocking { videos.loadFiles().toList() }.last() as UiVideoListStatus.Loaded
        assertEquals(listOf("ride.zip"), listed.fileList.map { it.name })

        videos.uploadWorkInfo.observeForever { }
        videos.uploadFiles(MutableSelection<String>().apply { add("ride.zip") })
        val end = System.currentTimeMillis() + 10000
        while (videos.uploadWorkInfo.value?.firstOrNull()?.state?.isFinished != true && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertEquals(WorkInfo.State.SUCCEEDED, videos.uploadWorkInfo.value!!.single().state)
        val uploaded = FirebaseStorage.getInstance("gs://example-bucket").reference.child("ZR-videos/ride.zip").downloadUrl
        assertTrue(uploaded.isSuccessful)
        assertFalse(writer.exists("ride.zip"))
    }
}
