package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb4.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb4.Settings

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.SignalSettings

import kotlin.math.min

/**
 * Bit 0x8000 clear reads as air marker on, and bit 0x80000 set reads as no border, matching
 * updateSignalFlags below.
 */
private fun Settings.SettingsMisc.asSignalSettings(): SignalSettings {
    return SignalSettings(
        channelArg,
        (flagsArg and 0x8000) == 0,
        (flagsArg and 0x80000) != 0,
    )
}

object Pdb4Impl {
    // 0x80000 is set when there is no border, 0x8000 is set when the air marker is off
    private fun updateSignalFlags(flags: Int, noBorder: Boolean, airMarker: Boolean): Int {
        // Each bit is forced to the requested state and the other bits are kept. For example,
        // flags 0, noBorder true and airMarker false give 0x88000.
        val ret = if (noBorder) flags or 0x80000
        else flags and 0x80000.inv()
        return if (!airMarker) ret or 0x8000
        else ret and 0x8000.inv()
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getSignalSettings(client: Client): SignalSettings? {
        // Returns null when the reply is not a GetMiscSettings, for instance on a failed or
        // mismatched answer.
        val command = client.command(Pdb.GetMiscSettings(), 5)
        return (command as? Pdb.GetMiscSettings)?.settings_miscRep?.asSignalSettings()
    }

    fun setSignalSettings(
        client: Client,
        noBorder: Boolean,
        channel: Int,
        airMarker: Boolean,
    ): Boolean {
        // The current settings are read first and written back whole, so fields and flag bits not
        // touched here keep their values on the robot.
        return try {
            var ret = false
            val command0 = client.command(Pdb.GetMiscSettings(), 5)
            (command0 as? Pdb.GetMiscSettings)?.let { pdb ->
                pdb.settings_miscRep.channelArg = channel.toByte()
                pdb.settings_miscRep.flagsArg = updateSignalFlags(
                    pdb.settings_miscRep.flagsArg,
                    noBorder,
                    airMarker
                )
                val command =
                    client.command(Pdb.SetMiscSettings(pdb.settings_miscRep), 5)
                (command as? Pdb.SetMiscSettings)?.let { pdb ->
                    pdb.resultRep?.let {
                        // A result code of 1 is the only value treated as success. A missing reply
                        // or a missing result leaves false.
                        ret = it.toInt() == 1
                    }
                }
            }
            return ret
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getFollowWireDirection(client: Client): Boolean {
        val command = client.command(Pdb.GetMiscSettings(), 5)
        // Bit 0x10000 of flags1Arg clear means clockwise, the same mapping the setter writes. A
        // wrong reply type gives false.
        return (command as? Pdb.GetMiscSettings)?.let { pdb ->
            (pdb.settings_miscRep.flags1Arg and 0x10000).let {
                it == 0
            }
        } ?: false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun setFollowWireDirection(
        client: Client,
        clockwiseDirection: Boolean,
    ): Boolean {
        val command = client.command(Pdb.GetMiscSettings(), 5)
        var ret = false
        (command as? Pdb.GetMiscSettings)?.let { pdb ->
            pdb.settings_miscRep.flags1Arg = if (clockwiseDirection) {
                (pdb.settings_miscRep.flags1Arg and (0x10000.inv()))
            } else {
                (pdb.settings_miscRep.flags1Arg or (0x10000))
            }

            val command =
                client.command(Pdb.SetMiscSettings(pdb.settings_miscRep), 5)
            (command as? Pdb.SetMiscSettings)?.let { pdb ->
                pdb.resultRep?.let {
                    ret = it.toInt() == 1
                }
            }
        }
        return ret
    }


    fun setSignalChannel(client: Client?, channel: Int): Boolean {
        var ret = false
        // A null client skips both round trips and returns false.
        client?.let { client ->
            val command0 = client.command(Pdb.GetMiscSettings(), 5)
            (command0 as? Pdb.GetMiscSettings)?.let { pdb ->
                pdb.settings_miscRep.channelArg = channel.toByte()
                val command =
                    client.command(Pdb.SetMiscSettings(pdb), 5)
                (command as? Pdb.SetMiscSettings)?.let { pdb ->
                    pdb.resultRep?.let {
                        ret = it.toInt() == 1
                    }
                }
            }
        }
        return ret
    }

    fun changePassword(client: Client?, newPassword: String): Boolean {
        var ret = false
        client?.let { client ->
            val command0 = client.command(Pdb.GetMiscSettings(), 5)
            (command0 as? Pdb.GetMiscSettings)?.let { pdb ->
                pdb.settings_miscRep.pinArg = newPassword.toShort()
                val command =
                    client.command(Pdb.SetMiscSettings(pdb.settings_miscRep), 5)
                (command as? Pdb.SetMiscSettings)?.let { pdb ->
                    pdb.resultRep?.let {
                        ret = it.toInt() == 1
                    }
                }
            }
        }
        return ret
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getServiceDate(client: Client?): Int? {
        var ret: Int? = null
        // Null is returned both for a null client and for an unexpected reply.
        client?.let { client ->
            val command0 = client.command(Pdb.GetFactory(), 5)
            (command0 as? Pdb.GetFactory)?.let { pdb ->
                ret = pdb.factoryRep?.service_dateArg
            }
        }
        return ret
    }

    fun setServiceDate(client: Client?, serviceDate: Int): Boolean {
        var ret = false
        client?.let { client ->
            val command0 = client.command(Pdb.GetFactory(), 5)
            (command0 as? Pdb.GetFactory)?.let { pdb ->
                pdb.factoryRep.service_dateArg = serviceDate
                val command =
                    client.command(Pdb.SetFactory(pdb.factoryRep), 5)
                (command as? Pdb.SetFactory)?.let { pdb ->
                    pdb.resultRep?.let {
                        ret = it.toInt() == 1
                    }
                }
            }
        }
        return ret
    }

    fun setFactorySerial(client: Client?, serial: String): Boolean {
        try {
            var ret = false
            client?.let { client ->
                val command0 = client.command(Pdb.GetFactory(), 5)
                (command0 as? Pdb.GetFactory)?.let { pdb ->
                    val size = pdb.factoryRep.robot_serialArg.capacity()
                    // clear() only rewinds the write position, so bytes past the end of a shorter
                    // new serial are zeroed below.
                    pdb.factoryRep.robot_serialArg.clear()
                    val newSerial = serial.toByteArray(Charsets.UTF_8)
                    for (i in 0 until min(size, newSerial.count())) {
                        pdb.factoryRep.robot_serialArg.put(newSerial[i])
                    }
                    for (i in min(size, newSerial.count()) until size) {
                        pdb.factoryRep.robot_serialArg.put(i, 0.toByte())
                    }

                    val command =
                        client.command(Pdb.SetFactory(pdb.factoryRep), 5)
                    (command as? Pdb.SetFactory)?.let { pdb ->
                        pdb.resultRep?.let {
                            ret = it.toInt() == 1
                        }
                    }
                }
            }
            return ret
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getPassword(client: Client?): Short {
        var ret: Short? = null
        client?.let { client ->
            val command0 = client.command(Pdb.GetMiscSettings(), 5)
            (command0 as? Pdb.GetMiscSettings)?.let { pdb ->
                ret = pdb.settings_miscRep?.pinArg
            }
        }
        // Zero is returned on a null client or a failed read, so it cannot be told apart from a
        // stored pin of 0.
        return ret ?: 0
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getCurrentBladeHeight(client: Client?): Int {
        var ret: Int = 0
        client?.let { client ->
            val command0 = client.command(Pdb.GetMiscSettings(), 5)
            (command0 as? Pdb.GetMiscSettings)?.let { pdb ->
                val activeProfile = pdb.settings_miscRep.active_profileArg
                // Blade height is stored per profile, so the active profile index from the misc
                // settings selects which robot settings to read. On any failure the result is 0.
                val command1 = client.command(Pdb.GetRobotSettings(activeProfile), 5)
                (command1 as? Pdb.GetRobotSettings)?.let { robot ->
                    ret = robot.robotRep.blade_heightArg.toInt()
                }
            }
        }
        return ret
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getBladeHighRpm(client: Client): Boolean {
        val command = client.command(Pdb.GetMiscSettings(), 5)
        return (command as? Pdb.GetMiscSettings)?.let { pdb ->
            (pdb.settings_miscRep.flagsArg and 0x20000).let {
                it != 0
            }
        } ?: false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun setBladeHighRpm(client: Client, highRpm: Boolean): Boolean {
        val command = client.command(Pdb.GetMiscSettings(), 5)

        var ret = false
        (command as? Pdb.GetMiscSettings)?.let { pdb ->
            if (highRpm) {
                pdb.settings_miscRep.flagsArg = pdb.settings_miscRep.flagsArg or (0x20000)
            } else {
                pdb.settings_miscRep.flagsArg =
                    pdb.settings_miscRep.flagsArg and (0x20000.inv())
            }
            val command = client.command(Pdb.SetMiscSettings(pdb.settings_miscRep), 5)
            (command as? Pdb.SetMiscSettings)?.let { pdb ->
                pdb.resultRep?.let {
                    ret = it.toInt() == 1
                }
            }
        }
        return ret
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getDockForward(client: Client): Boolean {
        val command = client.command(Pdb.GetMiscSettings(), 5)
        return (command as? Pdb.GetMiscSettings)?.let { pdb ->
            (pdb.settings_miscRep.flags1Arg and 0x2000).let {
                it != 0
            }
        } ?: false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun setDockForward(client: Client, dockForward: Boolean): Boolean {
        val command = client.command(Pdb.GetMiscSettings(), 5)
        var ret = false
        (command as? Pdb.GetMiscSettings)?.let { pdb ->
            if (dockForward) {
                pdb.settings_miscRep.flags1Arg = pdb.settings_miscRep.flags1Arg or (0x2000)
            } else {
                pdb.settings_miscRep.flags1Arg =
                    pdb.settings_miscRep.flags1Arg and (0x2000.inv())
            }
            val command =
                client.command(Pdb.SetMiscSettings(pdb.settings_miscRep), 5)
            (command as? Pdb.SetMiscSettings)?.let { pdb ->
                pdb.resultRep?.let {
                    ret = it.toInt() == 1
                }
            }
        }
        return ret
    }
}
