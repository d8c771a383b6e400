package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import com.google.android.material.datepicker.MaterialDatePicker
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import java.time.Instant
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import standin.IotPortal
import standin.StandInServers
import standin.await

/** A robot's statistics and timeline from the cloud API (IoT portal stand-in), as the statistics pages load them. */
@RunWith(RobolectricTestRunner::class)
class CloudStatisticsTest {

    @Before
    fun start() = StandInServers.start()

    @After
    fun stop() {
        stopKoin()
        StandInServers.stop()
    }

    @Test
    fun theStatisticsAndTimelineOfARobotComeFromThePortal() {
        // three days ago it charged for a day, then it worked
        val day = 24 * 3600_000L
        val today = MaterialDatePicker.todayInUtcMilliseconds()
        IotPortal.robot("111").alarms["robot_state"] = mutableListOf(
            IotPortal.Record(IotPortal.CHARGE, Instant.ofEpochMilli(today - 3 * day).toString(), "0"),
            IotPortal.Record(IotPortal.WORK, Instant.ofEpochMilli(today - 2 * day).toString(), "0"))
        GlobalContext.get().get<MowerHttpClient>().setAuthParams("user1", "user1") // as the sign-in does
        val stats = GlobalContext.get().get<ConnectHistoryViewModel>()

        // the statistics page: the week up to today, in whole days
        stats.setImei("111")
        val summary = stats.summaries.await { !it.isNullOrEmpty() }!!
        assertEquals(listOf(IotPortal.CHARGE to 1, IotPortal.WORK to 2), summary.map { it.state to (it.duration / 86400).toInt() })

        // the timeline page: the last seven days
        stats.loadTimelineFor("7d")
        val timeline = stats.timeline.await { !it.isNullOrEmpty() }!!
        assertEquals(listOf(IotPortal.CHARGE, IotPortal.WORK), timeline.map { it._statusCode })
    }

    @Test
    fun anUnreachablePortalGivesAnEmptyTimelineAndAnError() {
        GlobalContext.get().get<MowerHttpClient>().setAuthParams("user1", "user1")
        IotPortal.stop() // offline: the sign-in to the portal fails
        val stats = GlobalContext.get().get<ConnectHistoryViewModel>()
        stats.setImei("111")
        stats.loadTimelineFor("7d")
        assertEquals(emptyList<Any>(), stats.timeline.await { it != null })
        assertTrue(stats.error.value!!.keepValue().first)
    }
}
