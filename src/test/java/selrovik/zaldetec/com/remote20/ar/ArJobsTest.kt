package selrovik.zaldetec.com.remote20.ar

import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * AR: the AR screen loads ar_module, whose repository finds the video of each augmented image of
 * ar_db in Cloud Storage; the sliders move the video by the change of their value.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArJobsTest {

    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        startKoin { androidContext(app) }
        FirebaseApp.initializeApp(app)
    }

    @After
    fun stop() {
        stopKoin()
        FirebaseStorage.clear()
    }

    @Test
    fun theVideoOfAnImageComesFromStorage() {
        val video = File(app.filesDir, "robot_video").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        FirebaseStorage.getInstance("gs://storage-bucket.example").reference.child("robot_video").putFile(Uri.fromFile(video))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = ArMainContainer()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        // its scene runs a frame each display frame, and the main thread still gets through 100 ms
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val repository = GlobalContext.get().get<ArRepository>()
        assertEquals(Uri.parse("gs://storage-bucket.example/robot_video"), repository.getVideoUrl("robot"))
        assertNull(repository.getVideoUrl("robot_video"))

        screen.viewDataBinding.xValue.value = 250f
        screen.viewDataBinding.xValue.value = 100f
        assertEquals(-150f, screen.viewDataBinding.viewModel!!.dx.value!!.keepValue())
    }
}
