package com.zaldetec.valdalor.commons.definitions.protocols

import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Remote
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.common.protocols.Boot
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY
import com.zaldetec.valdalor.commons.definitions.protocols.diy.structs.v2.DIY
import com.zaldetec.valdalor.commons.definitions.protocols.l60.RemoteL60
import com.zaldetec.valdalor.commons.definitions.protocols.toolbox.Serialslave
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import java.nio.ByteBuffer

class ProtocolFamiliesTest {
    private val remoteId = ProtocolObj.ProtocolArray(6, Byte::class.javaObjectType, 1, 2, 3, 4, 5, 6)

    @Test
    fun remoteMenuValueRoundTrip() {
        val get = Remote.OptionValueGet(remoteId, 9)
        assertArrayEquals(byteArrayOf(0x73, 1, 2, 3, 4, 5, 6, 9), get.encode())

        get.decode(byteArrayOf(0, 5, 0, 1, 0, 10, 0, 1) + "min".toByteArray() + ByteArray(7))
        assertEquals(5.toShort(), get.valueRep)
        assertEquals(10.toShort(), get.maxRep)
        assertEquals("min", String(get.descRep.array()).trimEnd('\u0000'))
    }

    @Test
    fun diyStatusDecodesTheThirteenBytesOfItsReply() {
        val status = RemoteDIY.Status(1234, 'P'.code.toByte())
        assertArrayEquals(byteArrayOf(0xAE.toByte(), 0x04, 0xD2.toByte(), 'P'.code.toByte()), status.encode())

        status.decode(byteArrayOf(0, 0, 1, 0, 80, 0, 25, 0, 0x40, 82, 3, 0, 7))
        assertEquals(256, status.datetime)
        assertEquals(0x40.toShort(), status.flags)
        assertEquals(82.toByte(), status.code)
        assertEquals(7.toShort(), status.blade_rmp)
    }

    @Test
    fun l60SettersTakeTheirValueAsNumberOrBoolean() {
        assertArrayEquals(byteArrayOf(0xBD.toByte(), 0, 7, 1), RemoteL60.SecurityLockSet(arrayOf<Any>(7.toShort(), true)).encode())
        assertArrayEquals(byteArrayOf(0xBB.toByte(), 0, 7, 3), RemoteL60.GrassSensibilitySet(7, 3).encode())
    }

    @Test
    fun blockReadFillsItsBufferWithTheBytesThatCame() {
        val read = Boot.Read(0x1000, 3)
        assertArrayEquals(byteArrayOf(0x25, 0, 0, 0x10, 0, 3), read.encode())

        read.decode(byteArrayOf(7, 8, 9))
        read.bytesRep.flip()
        val bytes = ByteArray(read.bytesRep.limit()).also { read.bytesRep.get(it) }
        assertArrayEquals(byteArrayOf(7, 8, 9), bytes)

        val transceive = Serialslave.Transceive(ByteBuffer.wrap(byteArrayOf(0x52)))
        assertArrayEquals(byteArrayOf(0x32, 0x52), transceive.encode())
        transceive.decode(byteArrayOf(-1, 0x11))
        assertEquals((-1).toByte(), transceive.okRep)
        assertEquals(1, transceive.bytesRep.position())
    }

    @Test
    fun diyConfigRoundTripsInItsSize() {
        val config = DIY.DIYConfig(null)
        config.areasArg.getItem(1).metersArg = 120
        config.workmode_autoArg = 1
        val bytes = config.encode()
        assertEquals(154, bytes.size)

        val copy = DIY.DIYConfig(bytes)
        assertEquals(120.toShort(), copy.areasArg.getItem(1).metersArg)
        assertEquals(1.toByte(), copy.workmode_autoArg)
    }
}
