package selrovik.zaldetec.com.remote20.authenticated.manuals

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.FileProvider
import it.valsavik.ambrogiolibrary.commonutilities.ManualManager
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel
import selrovik.zaldetec.com.remote20.databinding.ManualListItemBindingImpl
import standin.StandInServers
import standin.startWithProfile

/** A robot's manual, listed from the profile data, downloaded from the FTP stand-in and opened. */
@RunWith(RobolectricTestRunner::class)
@Config(application = it.valsavik.ambrogiolibrary.Config::class)
class ManualsTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * FileProvider keeps each authority's roots in a static map, which would hold another test's app folders (each
     * test here runs in an app of its own).
     */
    private fun forgetFileProviderRoots() =
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()

    @Before
    fun start() {
        forgetFileProviderRoots()
        StandInServers.start()
        startWithProfile(app)
    }

    @After
    fun stop() {
        forgetFileProviderRoots()
        stopKoin()
        StandInServers.stop()
    }

    @Test
    fun aManualIsListedDownloadedAndOpened() {
        // the query and rows the manual list makes for the robot of program id 14
        val cursor = app.contentResolver.query(ProfileProvider.getContentUri(app, "manuals/model"), null,
            "models.programid=?", arrayOf("14"), null)
        val models = cursor.use { ManualMowerRecyclerAdapter.buildFromCursor(it, GlobalContext.get().get<ManualManager>())!! }
        val manual = models.single().manuals.single()
        assertEquals(listOf("Robot 14", "en", "robot14_en.pdf"), listOf(models[0].name, manual.lang, manual.file))

        // a tap on the list's screen downloads it, the next one opens it
        val screen = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(screen)
        manual.openOrDownload(view)
        val until = System.currentTimeMillis() + 10_000
        while (!manual.downloaded && System.currentTimeMillis() < until) Thread.sleep(20)
        manual.openOrDownload(view)

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertArrayEquals(File("stubs/ftp/manuals/robot14_en.pdf").readBytes(),
            app.contentResolver.openInputStream(opened.data!!)!!.readBytes())
    }

    @Test
    fun aDeletedManualsRowOffersTheDownloadAgain() {
        val manager = GlobalContext.get().get<ManualManager>()
        runBlocking { manager.downloadManual("robot14_en.pdf") }
        val screen = Robolectric.buildActivity(Activity::class.java).apply { get().setTheme(R.style.AppTheme) }.setup().get()
        val row = ManualListItemBindingImpl(null, LayoutInflater.from(screen).inflate(R.layout.manual_list_item, null))
        row.manual = ManualItemViewModel(14, "robot14_en.pdf", "en", 0, manager)
        row.executePendingBindings()
        assertEquals(screen.getString(R.string.open), row.openOrDownload.text.toString())

        // the row's delete button removes the file, and the row offers the download again
        row.delete.performClick()
        row.executePendingBindings()
        assertEquals(screen.getString(R.string.download), row.openOrDownload.text.toString())
        assertEquals(View.GONE, row.delete.visibility)
    }
}
