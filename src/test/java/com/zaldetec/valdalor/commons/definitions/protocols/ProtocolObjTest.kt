package com.zaldetec.valdalor.commons.definitions.protocols

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Bridge
import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.Settings
import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.TimeType
import com.zaldetec.valdalor.commons.definitions.protocols.nemo.Robot
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer

class ProtocolObjTest {

    @Test
    fun commandEncodesCodeAndArgsAndDecodesItsReply() {
        val select = Bridge.Select(ByteBuffer.wrap(byteArrayOf(5)))
        assertArrayEquals(byteArrayOf(0x30, 5, 0, 0, 0, 0, 0, 0, 0), select.encode())

        val version = Boot.Version()
        version.decode(byteArrayOf(0x12, 0, 0x01, 0x02))
        assertEquals(0x12000102, version.idRep)
    }

    @Test(expected = BufferUnderflowException::class)
    fun shortReplyIsRefused() {
        Boot.Version().decode(byteArrayOf(0x12, 0))
    }

    @Test
    fun arrayOfStructsRoundTrips() {
        val schedule = Settings.Schedule()
        schedule.startArg.setItem(1, TimeType(9, 30, 0))
        schedule.workWeekMaskArg = 0x7f
        val bytes = schedule.encode()
        assertEquals(2 * 3 * 2 + 2, bytes.size)

        val copy = Settings.Schedule(bytes)
        assertEquals(30.toByte(), copy.startArg.getItem(1).minArg)
        assertEquals(0x7f.toByte(), copy.workWeekMaskArg)
    }

    @Test
    fun notificationGoesToTheSubscriberOfItsService() {
        val received = mutableListOf<ProtocolObj.ProtocolNotification>()
        val table = object : NotificationRepository.NotificationTable {
            override fun lookForNotification(code: Byte, payload: ByteArray) =
                if (code == (-2).toByte()) Robot.EndModelSettings(payload) else null
            override fun service(): Byte = 0xFF.toByte()
        }
        val listener = NotificationRepository.NotificationListener { received += it }
        val repository = NotificationRepository()
        repository.subscribe(listener, table, table.service())

        // SEQ | SRV | CODE | ARGS | CRC
        repository.processNotification(byteArrayOf(1, -1, -2, 7, 0))
        repository.processNotification(byteArrayOf(2, 0x70, -2, 8, 0))
        repository.processNotification(byteArrayOf(3, -1, -2, 0))
        assertEquals(1, received.size)
        assertEquals(7.toByte(), (received[0] as Robot.EndModelSettings).modelArg)

        repository.unsubscribe(listener, table.service())
        repository.processNotification(byteArrayOf(4, -1, -2, 9, 0))
        assertEquals(1, received.size)
    }
}
