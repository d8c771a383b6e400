package selrovik.zaldetec.com.remote20.garden_eye

import android.Manifest
import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.os.Looper
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.selection.MutableSelection
import androidx.startup.InitializationProvider
import androidx.work.WorkInfo
import com.google.firebase.FirebaseApp
import com.google.firebase.storage.FirebaseStorage
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import it.valsavik.ambrogiolibrary.programmers.ProgramID
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.find
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.tap
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.texts
import selrovik.zaldetec.com.remote20.AppLauncher.Companion.waitFor
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo
import selrovik.zaldetec.com.remote20.databinding.FragmentCameraBinding
import selrovik.zaldetec.com.remote20.databinding.GardenEyeUserSelectionLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.VideoViewerLayoutBinding
import selrovik.zaldetec.com.remote20.garden_eye.game_pads.TouchableJoystick
import selrovik.zaldetec.com.remote20.garden_eye.utils.GardenEyeFileWriter
import selrovik.zaldetec.com.remote20.garden_eye.utils.getAbsoluteVideoPath
import selrovik.zaldetec.com.remote20.navigation.FirebaseGarageRepo
import selrovik.zaldetec.com.remote20.navigation.MowerFb
import standin.await
import standin.robot.Robot4000Robot
import standin.robot.ShadowRobotDevice
import standin.robot.StandInRobots

/**
 * Garden eye: the camera screen connects to the robot before it records; a recorded video is listed
 * and uploaded to Cloud Storage by the upload worker, which then deletes the local copy.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowRobotDevice::class])
class GardenEyeJobsTest {

    private val app = RuntimeEnvironment.getApplication()
    private val address = "00:11:22:33:44:66"
    private var camera: ActivityController<CameraActivity>? = null

    @After
    fun clear() {
        camera?.destroy()
        StandInRobots.clear()
        stopKoin()
    }

    /** The camera activity as the robot page starts it for the robot at [address] in the user's garage. */
    private fun cameraActivity(): CameraActivity {
        ProfileDbHelper.initialize(app, 1)
        val garage = GlobalContext.get().get<GarageRepo<MowerFb>>() as FirebaseGarageRepo
        runBlocking { garage.initGarage("user1") }
        garage.garage.await { it != null }
        runBlocking { garage.addRobot(MowerFb(programId = ProgramID.AMBROGIO_7250EL0, password = "1234").apply { btAddress = address }) }
        camera = Robolectric.buildActivity(CameraActivity::class.java, Intent(app, CameraActivity::class.java).putExtra("_ROBOT_ID_", address)).setup()
        return camera!!.get()
    }

    @Test
    fun aNewVideoConnectsTheRobotFirst() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
        StandInRobots.put(address, Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0003", byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8), "L250", 1234))
        val activity = cameraActivity()
        val host = activity.supportFragmentManager.findFragmentById(R.id.camera_nav_host) as NavHostFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.userChoiceFragment, host.navController.currentDestination!!.id)

        // the new video row tapped at its place
        tap(DataBindingUtil.getBinding<GardenEyeUserSelectionLayoutBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.newVideoLl)
        assertEquals(R.id.connection_fragment, host.navController.currentDestination!!.id)
        val connection = host.childFragmentManager.primaryNavigationFragment as MowerConnectionFragment
        // its waiting page says so, and offers no Abort that nothing wires
        assertEquals(listOf(app.getString(R.string.please_wait)), texts(connection.requireView()))
        connection.viewModel.status.await { it == MowerConnectionStatus.READY }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.camera, host.navController.currentDestination!!.id)

        // the help panel shows first with its line, and its button tapped at its place closes it
        val help = DataBindingUtil.getBinding<FragmentCameraBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.include3
        assertEquals(app.getString(R.string.garden_eye_help), help.help.text.toString())
        tap(find(help.root, app.getString(R.string.ok_ho_capito))!!)
        assertFalse(help.root.isShown)

        // a saved video opens the viewer, as CameraFragment.saveVideoFile navigates; its Back, below the video, asks first
        val video = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "VID_1")
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
        })!!
        host.navController.navigate(CameraFragmentDirections.actionCameraFragmentToVideoViewerFragment(video.toString()))
        shadowOf(Looper.getMainLooper()).idle()
        tap(DataBindingUtil.getBinding<VideoViewerLayoutBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.backBtn)
        tap(ShadowDialog.getShownDialogs().firstNotNullOf { find(it.window!!.decorView, app.getString(R.string.discard)) })
        assertEquals(R.id.camera, host.navController.currentDestination!!.id)
        // the page's view is made anew on the way back, and its joystick with it: leaving again hides this view's arrows
        val joystick = DataBindingUtil.getBinding<FragmentCameraBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.joystickLayout

        // opened again on the recorded file and its trace, it offers no Close; the dialog its own save ends with has a title
        // and only buttons that work
        app.contentResolver.openOutputStream(video)!!.use { it.write(byteArrayOf(1, 2, 3)) }
        GlobalContext.get().get<GardenEyeFileWriter>().getPath("${File(video.getAbsoluteVideoPath(app)!!).nameWithoutExtension}.TRA").writeBytes(byteArrayOf(4, 5, 6))
        host.navController.navigate(CameraFragmentDirections.actionCameraFragmentToVideoViewerFragment(video.toString()))
        shadowOf(Looper.getMainLooper()).idle()
        val viewer = host.childFragmentManager.primaryNavigationFragment as VideoViewerFragment
        assertEquals(0f, joystick.leftArrow.alpha, 0f)
        assertNull(find(viewer.requireView(), "Close"))
        waitFor(activity) { ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(R.id.save_title) != null }
        val saved = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(saved.findViewById<TextView>(R.id.save_title).run { isShown && text.isNotEmpty() })
        assertFalse(saved.findViewById<View>(R.id.upload_video).isShown || saved.findViewById<View>(R.id.cancel).isShown)
        tap(find(saved, app.getString(android.R.string.ok))!!)
        assertEquals(R.id.camera, host.navController.currentDestination!!.id)

        // the phone turned: the page inflates its landscape layout, whose help button opens the panel again
        RuntimeEnvironment.setQualifiers("+land")
        val turned = (camera!!.configurationChange().visible().get().supportFragmentManager.findFragmentById(R.id.camera_nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView()
        tap(DataBindingUtil.getBinding<FragmentCameraBinding>(turned)!!.helpBtn)
        assertTrue(find(turned, app.getString(R.string.garden_eye_help))!!.isShown)
    }

    @Test
    fun thePageOpensOnAPhoneWithNoBackCamera() {
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e } // as the app would die of one
        try {
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN)
            StandInRobots.put(address, Robot4000Robot(ProgramID.AMBROGIO_7250EL0, 0x0203, "R4K-0003", byteArrayOf(1, 2, 3, 4, 5, 6, 7, 8), "L250", 1234))
            val activity = cameraActivity()
            val host = activity.supportFragmentManager.findFragmentById(R.id.camera_nav_host) as NavHostFragment
            shadowOf(Looper.getMainLooper()).idle()
            tap(DataBindingUtil.getBinding<GardenEyeUserSelectionLayoutBinding>(host.childFragmentManager.primaryNavigationFragment!!.requireView())!!.newVideoLl)
            (host.childFragmentManager.primaryNavigationFragment as MowerConnectionFragment).viewModel.status.await { it == MowerConnectionStatus.READY }
            shadowOf(Looper.getMainLooper()).idle()
            val page = host.childFragmentManager.primaryNavigationFragment as CameraFragment
            // the back cameras looked for (Robolectric's phone has none), the page goes on without one
            val looking = CameraFragment::class.java.getDeclaredField("enumerationDeferred").apply { isAccessible = true }
            waitFor(activity) { looking.get(page) == null }
            assertEquals(emptyList<Throwable>(), crashes)
            assertTrue(page.requireView().isShown)
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = handler
        }
    }

    @Test
    fun aRefusedCameraClosesTheCamera() {
        val activity = cameraActivity()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals(app.getString(R.string.camera_permission_denied), ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
    }

    @Test
    @Config(application = android.app.Application::class)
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

    @Test
    fun aFailedRecordingLeavesNoFiles() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // the view model the camera page's fragments share; the camera itself can't record here
        val viewModel = cameraActivity().getViewModel<GardenEyeViewModel>()
        val name = viewModel.getFileName()
        // as the recorder puts its video in MediaStore and CameraFragment's Start event opens the trace
        val video = app.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, name)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            put(MediaStore.Video.Media.RELATIVE_PATH, "Movies/ZR-Videos")
        })!!
        viewModel.startRecording(name)
        val writer = GlobalContext.get().get<GardenEyeFileWriter>()
        assertTrue(writer.exists("$name.TRA"))

        // a Finalize event with an error, as CameraFragment.saveVideoFile handles it
        viewModel.deleteSessionFiles(name, video)
        assertFalse(writer.exists("$name.TRA"))
        assertEquals(0, app.contentResolver.query(video, null, null, null, null)!!.use { it.count })
    }

    @Test
    fun aTurnWhoseTouchIsCancelledStops() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = cameraActivity()
        val (left, right) = View(activity) to View(activity)
        TouchableJoystick(left, right, activity.getViewModel()).enable()
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1f, left.alpha, 0f)
        // a parent takes the gesture over, so the arrow gets a cancel instead of an up: the turn is released
        left.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0.3f, left.alpha, 0f)
    }
}
