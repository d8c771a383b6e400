package com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.Syslog
import it.valsavik.ambrogiolibrary.SyslogNtfTable
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.ByteBuffer
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v2.Backend as V2
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend as V3
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend as V4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend as V5
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb3.Pdb as Pdb3
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb as Pdb4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings as Settings4
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.PdbStruct

class Robot4000ProtocolTest {

    private fun reply(vararg bytes: Int) = bytes.map { it.toByte() }.toByteArray()

    @Test
    fun backendCommandsGoOutWithTheirArgumentsAndReadTheirReplies() {
        // v2 work until: area 2 until 18:30
        val workuntil = V2.Workuntil(2, 18, 30)
        assertArrayEquals(byteArrayOf(workuntil.encode()[0], 2, 18, 30), workuntil.encode())
        workuntil.decode(reply(0xFF))
        assertEquals((-1).toByte(), workuntil.okRep)

        // v3 registration: the client id goes in a 32-byte buffer, the robot key comes back
        val id = ByteBuffer.allocate(32).put("123456789012345".toByteArray())
        val addclient = V3.Addclient(id)
        assertEquals(33, addclient.encode().size)
        addclient.decode(reply(2, *"KEY".map { it.code }.toIntArray(), *IntArray(29)))
        assertEquals(2.toByte(), addclient.status_codeRep)
        assertEquals("KEY", String(addclient.robot_keyRep.array()).trimEnd('\u0000'))

        // v4 wheel test: the reply carries one motor status per wheel
        val wheels = V4.TestWheels(0, 100)
        assertArrayEquals(byteArrayOf(wheels.encode()[0], 0, 0, 0, 100), wheels.encode())
        wheels.decode(reply(*IntArray(24), 0, 0, 0x01, 0x2C, 0, 0, 0, 5, 0, 0, 0, 40, 0, 0, 0, 35, 0, 0, 0, 100, 0, 0, 0, 0))
        assertEquals(300, wheels.rstatusRep.speedArg)
        assertEquals(40, wheels.rstatusRep.motor_temperatureArg)

        // v5 robot config
        val config = V5.GetConfig()
        config.decode(reply(*"B040".map { it.code }.toIntArray(), *IntArray(12),
            0, 0, 0, 1, 0, 0, 0x08, 0x02, 0, 0, 0x0B, 0xB8, 0, 0, 0, 8, 0, 0, 0, 20, 0, 0, 0, 60))
        assertEquals("B040", String(config.modelTypeRep.array()).trimEnd('\u0000'))
        assertEquals(0x802, config.sensorsMaskRep)
        assertEquals(3000, config.areaDimensionRep)
        assertEquals(8, config.nAreasRep)
        assertEquals(60, config.desiredSpeedMaxRep)
    }

    @Test
    fun pdbCommandsCarryTheDatabaseStructs() {
        // pdb4: the misc settings read are written back by handing the reply itself to SetMiscSettings
        val get = Pdb4.GetMiscSettings()
        get.decode(Settings4.SettingsMisc().apply { pinArg = 1234; flags1Arg = 0x10 }.encode())
        assertEquals(1234.toShort(), get.settings_miscRep.pinArg)
        get.settings_miscRep.flags1Arg = get.settings_miscRep.flags1Arg or 0x4000
        val sent = Pdb4.SetMiscSettings(get).encode()
        assertArrayEquals(byteArrayOf(sent[0], *get.settings_miscRep.encode()), sent)
        assertArrayEquals(byteArrayOf(0, 0, 0x40, 0x10), sent.copyOfRange(5, 9))

        // pdb4: a day of a profile, four cycles
        val schedule = Pdb4.GetScheduleSettings(1, 6)
        assertArrayEquals(byteArrayOf(schedule.encode()[0], 1, 6), schedule.encode())
        schedule.decode(reply(1, 6, 9, 0, 12, 30, 0x03, 0, *IntArray(18)))
        with(schedule.scheduleRep.cyclesArg.getItem(0)) {
            assertEquals(9.toByte(), starthArg)
            assertEquals(30.toByte(), stopmArg)
            assertEquals(3.toByte(), areasArg)
        }

        // pdb3: the factory block with the serial text
        val factory = Pdb3.GetFactory()
        factory.decode(reply(0, 0, 0, 7, 0, 0, 0, 0, *IntArray(16), *"SN42".map { it.code }.toIntArray(),
            *IntArray(12), 0, 0, 0, 0, 0, 0, 0, 9))
        assertEquals(7, factory.factory_v3Rep.activation_dateArg)
        assertEquals(9, factory.factory_v3Rep.validation_dateArg)
        assertEquals("SN42", String(factory.factory_v3Rep.robot_serialArg.array()).trimEnd('\u0000'))
    }

    @Test
    fun pdbStructDecodesAndEncodesTheSameBytes() {
        val pdb = PdbStruct.Pdb()
        pdb.versionArg = 5
        pdb.settingsArg.miscArg.flagsArg = 0x80000000.toInt()
        pdb.settingsArg.areasArg.getItem(7).dimensionArg = 1500
        pdb.settingsArg.profilesArg.getItem(2).weekArg.getItem(6).cyclesArg.getItem(3).stophArg = 22
        pdb.machineArg.tilt_zeroArg.getItem(1).xyzArg.setItem(2, -12)
        pdb.factoryArg.robot_serialArg.put("A1".toByteArray())
        val bytes = pdb.encode()

        val copy = PdbStruct.Pdb(bytes)
        assertArrayEquals(bytes, copy.encode())
        assertEquals(1500.toShort(), copy.settingsArg.areasArg.getItem(7).dimensionArg)
        assertEquals(22.toByte(), copy.settingsArg.profilesArg.getItem(2).weekArg.getItem(6).cyclesArg.getItem(3).stophArg)
        assertEquals((-12).toShort(), copy.machineArg.tilt_zeroArg.getItem(1).xyzArg.getItem(2))
    }

    @Test
    fun syslogNotificationReachesItsSubscriber() {
        val received = mutableListOf<ProtocolObj.ProtocolNotification?>()
        val repository = NotificationRepository()
        repository.subscribe({ received += it }, SyslogNtfTable(), 0x70)

        // SEQ | SRV | code 38 (State), timestamp, state code, area | CRC
        repository.processNotification(byteArrayOf(1, 0x70, 38, 0, 0, 0, 0, 0, 0, 0x01, 0x00, 5, 2, 0))
        val state = received.single() as Syslog.State
        assertEquals(256L, state.timestampArg)
        assertEquals(5.toByte(), state.state_codeArg)
        assertEquals(2.toByte(), state.area_indexArg)
    }

    @Test
    fun radarFeaturesRecordCarriesFieldsNotNamedArg() {
        // the garden eye trace file holds radar features records, read back as notifications
        val features = ProtocolObj.ProtocolArray(26, Int::class.javaObjectType).apply { setItem(25, 77) }
        val bytes = V5.RadarFeatures(3, features).encode()
        assertEquals(1 + 26 * 4, bytes.size)
        val back = V5.RadarFeatures(bytes)
        assertEquals(3.toByte(), back.index)
        assertEquals(77, back.features.getItem(25))
    }
}
