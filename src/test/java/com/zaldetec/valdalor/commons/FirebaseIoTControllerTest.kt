package com.zaldetec.valdalor.commons

import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import com.zaldetec.valdalor.commons.connect.RobotEntities
import com.zaldetec.valdalor.commons.definitions.RobotAlarms
import com.zaldetec.valdalor.commons.definitions.ThingAlarm
import com.zaldetec.valdalor.commons.definitions.ThingRobot
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController
import com.zaldetec.valdalor.commons.firebase.Result
import com.zaldetec.valdalor.commons.firebase.SnapNotExists
import com.zaldetec.valdalor.commons.firebase.getAsync
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirebaseIoTControllerTest {

    private val things = FirebaseDatabase.getInstance().getReference("things")

    @Test
    fun followsTheRobotRecordAndItsChanges() {
        things.child("111").setValue(ThingRobot(key = "111", alarms = RobotAlarms(
            robot_state = ThingAlarm(ts = "2024-05-01T10:00:00.000Z", state = 3, msg = "12"),
            connection_state = ThingAlarm(state = 1))))
        val controller = FirebaseIoTController("111")
        val statuses = mutableListOf<RobotEntities.Status?>()
        controller.status.observeForever { statuses += it }
        controller.isOnline.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(3, statuses.last()!!.status)
        assertEquals(12, statuses.last()!!.errorCode)
        assertTrue(controller.isOnline.value!!)

        // a connection_state of 0 marks the robot offline
        things.child("111/alarms/connection_state/state").setValue(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(controller.isOnline.value!!)
    }

    @Test
    fun aMissingRobotIsAnError() {
        val controller = FirebaseIoTController("999")
        controller.thing.observeForever { }
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue((controller.thing.value as Result.Error).exception is SnapNotExists)
        val failure = runCatching { runBlocking { things.child("999").getAsync<ThingRobot>().await() } }
        assertTrue(failure.exceptionOrNull() is NoSuchElementException)
    }
}
