package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.structs.pdb5.Settings

import it.valsavik.ambrogiolibrary.robots.SignalSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb.GetFactory
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb.GetMachineParameters
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb.GetMiscSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb.GetMiscStatistics
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb.GetRobotSettings
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb.SetFactory
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb.SetMiscSettings
import it.valsavik.ambrogiolibrary.communication.Client
import kotlin.math.min

private fun Settings.SettingsMisc.asSignalSettings(): SignalSettings {
    return SignalSettings(
        channelArg,
        (flagsArg and 0x8000) == 0,
        (flagsArg and 0x80000) != 0,
    )
}

/**
 * True only when every bit of flag is set.
 */
private fun Int.isSet(flag: Int): Boolean {
    return (this and flag) == flag
}

/**
 * A result code of 1 means success.
 */
private fun Byte.isSuccess(): Boolean {
    return this.toInt() == 1
}

/**
 * Every setter here reads the current record, changes only its own field or bits, and writes the
 * whole record back, so the other settings keep their values. A write counts as successful only
 * when the robot answers with result 1.
 */
object  Pdb5Impl {

    fun getSignalSettings(client: Client): SignalSettings? {
        return client.command(GetMiscSettings(), 5)?.settings_miscRep?.let {
            it.asSignalSettings()
        }
    }

    /**
     * Returns false when either the read or the write fails. Any exception is printed and also
     * reported as false.
     */
    fun setSignalSettings(client: Client, noBorder: Boolean, channel: Int, airMarker: Boolean): Boolean {
        return try {
            client.command(GetMiscSettings(), 5)?.let {
                // toByte keeps only the low 8 bits, so 300 is sent as 44.
                it.settings_miscRep.channelArg = channel.toByte()
                it.settings_miscRep.flagsArg = it.settings_miscRep.flagsArg.updateSignalFlags(noBorder, airMarker)
                client.command(SetMiscSettings(it.settings_miscRep), 5)?.resultRep?.let {
                    it == 1.toByte()
                } ?:false
            } ?: return false
        } catch (e:Exception){
            e.printStackTrace()
            false
        }
    }

    /**
     * A null client or a failed read or write returns false. Exceptions are not caught here.
     */
    fun setSignalChannel(client: Client?, channel: Int): Boolean {
        return client?.let {
            client.command(GetMiscSettings(), 5)?.let {
                it.settings_miscRep.channelArg = channel.toByte()
                client.command(SetMiscSettings(it.settings_miscRep), 5)?.resultRep?.let {
                    it == 1.toByte()
                } ?: false
            } ?:false
        } ?: false
    }

    fun getFollowWireDirection(client: Client): Boolean {
        client.command(GetMiscSettings(), 5)?.let {
            // A clear 0x10000 bit means clockwise, matching setFollowWireDirection. A failed read
            // also returns false, so it looks the same as counterclockwise.
            return (it.settings_miscRep.flags1Arg and 0x10000) == 0
        }
        return false
    }

    fun setFollowWireDirection(client: Client, clockwiseDirection: Boolean): Boolean {
        client.command(GetMiscSettings(), 5)?.let {
            it.settings_miscRep.flags1Arg = it.settings_miscRep.flags1Arg.let {
                if (clockwiseDirection) it and 0x10000.inv() else it or 0x10000
            }
            return client.command(SetMiscSettings(it.settings_miscRep), 5)?.resultRep?.let {
                it == 1.toByte()
            } ?: false
        } ?: return false
    }

    fun setStationGap(client: Client?, distance: Int): Boolean {
        try {
            client?.let {
                client.command(GetMiscSettings(), 5)?.let {
                    // Only the low 8 bits of distance are stored, so 256 becomes 0.
                    it.settings_miscRep.station_gapArg = distance.toByte()
                    return client.command(SetMiscSettings(it.settings_miscRep), 5)?.resultRep?.let {
                        it == 1.toByte()
                    } ?: false
                } ?:return false
            } ?: return false
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    fun changePassword(client: Client?, newPassword: String): Boolean {
        client?.let {
            client.command(GetMiscSettings(), 5)?.let {
                // toShort throws NumberFormatException for non-numeric text or values outside
                // -32768..32767. That exception is not caught and reaches the caller.
                it.settings_miscRep.pinArg=newPassword.toShort()
                return client.command(SetMiscSettings(it.settings_miscRep), 5)?.resultRep?.let {
                    it == 1.toByte()
                }?:false
            } ?: return false
        } ?: return false
    }

    fun getServiceDate(client: Client?): Int? {
        //retrieves the factory data
        client?.let {
            it.command(GetFactory(), 5)?.let {
                // Returns null when the client is null or the factory read fails.
                return it.factoryRep?.service_dateArg
            }
        }
        return null
    }

    fun setServiceDate(client: Client?, serviceDate: Int): Boolean {
        client?.let {
            it.command(GetFactory(), 5)?.let {
                it.factoryRep.service_dateArg = serviceDate
                return client.command(SetFactory(it.factoryRep), 5)?.resultRep?.let {
                    it == 1.toByte()
                }?:false
            } ?: return false
        } ?: return false
    }

    fun setFactorySerial(client: Client?, serial: String): Boolean {
        try {
            client?.let {
                it.command(GetFactory(), 5)?.let {
                    // clear() resets the position to 0, so the serial is written from the start of
                    // the buffer. Bytes past the capacity are dropped: a capacity of 8 with
                    // "ABCDEFGHIJ" stores "ABCDEFGH".
                    val bufferSize = it.factoryRep.robot_serialArg.capacity()
                    it.factoryRep.robot_serialArg.clear()
                    // toByteArray encodes as UTF-8, so a non-ASCII character takes more than one
                    // byte of the buffer.
                    val serial_chars: ByteArray = serial.toByteArray()
                    val limit = min(bufferSize, serial_chars.size)
                    for (i: Int in 0 until limit) {
                        it.factoryRep.robot_serialArg.put(serial_chars[i])
                    }
                    for (i: Int in limit until bufferSize) {
                        it.factoryRep.robot_serialArg.put(i, 0.toByte())
                    }
                    return client.command(SetFactory(it.factoryRep), 5)?.resultRep?.let {
                        it == 1.toByte()
                    } ?: false
                } ?: return false
            } ?: return false
        } catch (x: Exception) {
            x.printStackTrace()
            return false
        }
    }

    /**
     * Returns null when the settings cannot be read, so an unknown state stays separate from
     * false.
     */
    fun getVTC5Battery(client: Client): Boolean? {
        return client.command(GetMiscSettings(), 5)?.let {
            return (it.settings_miscRep.flags1Arg and 0x1000000)!=0
        }
    }

    fun setVTC5Battery(client: Client, hasVTC5: Boolean): Boolean {
        client.command(GetMiscSettings(), 5)?.let {
            if(hasVTC5) it.settings_miscRep.flags1Arg=it.settings_miscRep.flags1Arg or 0x1000000
            else it.settings_miscRep.flags1Arg=it.settings_miscRep.flags1Arg and 0xfeffffff.toInt()
            return client.command(SetMiscSettings(it.settings_miscRep), 5)?.resultRep?.let {
                it == 1.toByte()
            } ?: false
        }
        return false
    }

    fun getBluetoothBatteryNeeded(client: Client): Boolean? {
        return client.command(GetMiscSettings(), 5)?.let {
            return (it.settings_miscRep.flags1Arg and 0x40000000)!=0
        }
    }

    fun setBluetoothBatteryNeeded(client: Client, hasBtBattery: Boolean): Boolean {
        client.command(GetMiscSettings(), 5)?.let {
            if(hasBtBattery) it.settings_miscRep.flags1Arg=it.settings_miscRep.flags1Arg or 0x40000000
            else it.settings_miscRep.flags1Arg=it.settings_miscRep.flags1Arg and 0xbfffffff.toInt()
            return client.command(SetMiscSettings(it.settings_miscRep), 5)?.resultRep?.let {
                it == 1.toByte()
            } ?: false
        }
        return false
    }

    fun getPassword(client: Client?): Short {
        // Returns 0 when the client is null or the read fails.
        return client?.command(GetMiscSettings(), 5)?.settings_miscRep?.pinArg ?: 0
    }

    fun getCurrentBladeHeight(client: Client?): Int {
        client?.command(GetMiscSettings(), 5)?.let {
            // The blade height comes from the robot settings of the currently active profile. Any
            // failed read returns 0.
            val activeProfile = it.settings_miscRep.active_profileArg
            client!!.command(GetRobotSettings(activeProfile), 5)?.let {
                return it.robotRep.blade_heightArg.toInt()

            }?:return 0
        }?:return 0
    }

    fun getBladeHighRpm(client: Client): Boolean {
        return client.command(GetMiscSettings(), 5)?.let {
            (it.settings_miscRep.flagsArg and 0x20000) != 0
        }?:false
    }

    fun setBladeHighRpm(client: Client, highRpm: Boolean): Boolean {
        client.command(GetMiscSettings(), 5)?.let {
            if(highRpm) it.settings_miscRep.flagsArg=it.settings_miscRep.flagsArg or 0x20000
            else it.settings_miscRep.flagsArg=it.settings_miscRep.flagsArg and 0x20000.inv()
            return client.command(SetMiscSettings(it.settings_miscRep), 5)?.resultRep?.let {
                it == 1.toByte()
            } ?: false
        }
        return false
    }

    fun getDockForward(client: Client): Boolean {
        return client.command(GetMiscSettings(), 5)?.let {
            (it.settings_miscRep.flags1Arg and 0x2000) != 0
        }?:false
    }

    fun setDockForward(client: Client, dockForward: Boolean): Boolean {
        (client.command(GetMiscSettings(), 5) as?GetMiscSettings)?.let {
            if(dockForward) it.settings_miscRep.flags1Arg=it.settings_miscRep.flags1Arg or 0x2000
            else it.settings_miscRep.flags1Arg=it.settings_miscRep.flags1Arg and 0x2000.inv()
            return client.command(SetMiscSettings(it.settings_miscRep), 5)?.resultRep?.let {
                it == 1.toByte()
            } ?: false
        }
        return false
    }

    fun activateRobot(client: Client?, activationDate : Long): Boolean {
        client?.let {
            client.command(GetMiscSettings(), 5)?.let {
                // Clearing bit 1 of flags2 marks the robot as activated. The date is written only
                // after this write succeeds. If the factory write then fails, false is returned
                // even though the flag is already cleared.
                it.settings_miscRep.flags2Arg = it.settings_miscRep.flags2Arg and 1.inv()
                if(client.command(SetMiscSettings(it.settings_miscRep),5)?.resultRep?.isSuccess() == true){
                    //activation
                    client.command(GetFactory(), 5)?.let {
                        // Only the low 32 bits of the Long are kept.
                        it.factoryRep.activation_dateArg = activationDate.toInt()
                        return client.command(SetFactory(it.factoryRep), 5)?.resultRep?.isSuccess() ?: false
                    }
                }
            }
        }
        return false
    }

    fun isRobotActivated(client: Client?) : Boolean {
        // A failed read counts as activated. Callers therefore never treat an unreachable robot as
        // needing activation.
        return client?.command(GetMiscSettings(), 5)?.let {
            !it.settings_miscRep.flags2Arg.isSet(1)
        } ?: true //if the request fails, the robot is considered activated
    }

    fun getActivationDate(client: Client?) : Int {
        // Throws when either the factory or the statistics read fails, instead of returning a
        // fallback.
        val factory = client?.command(GetFactory(), 5)?.factoryRep
        factory?: kotlin.run { throw Exception("Invalid activation date!!!") }
        val stats = client!!.command(GetMiscStatistics(), 5)?.statistics_miscRep
        stats?: kotlin.run { throw Exception("Invalid first charge date!!!") }

        // falls back to the first charge date when no activation date is stored
        val activationDate = factory.activation_dateArg
        val firstChargeDate = stats.first_charge_dateArg
        return if (activationDate == 0) firstChargeDate else activationDate
    }

    fun getHasBaseStation(client: Client?): Boolean {
        // A set 0x2000000 bit means there is no base station. A failed read throws, not only a
        // null client.
        return client?.command(GetMiscSettings(), 5)?.
                    settings_miscRep?.
                    let{ !it.flags1Arg.isSet(0x2000000)}
                ?: throw IllegalArgumentException("Client Cannot be null")
    }

    /**
     * Returns the first two motor type entries. Throws when the client is null or the read fails.
     */
    fun getMotorsInfo(client: Client?): ShortArray = if(client==null)throw IllegalArgumentException("Cannot be null!!") else {
        val getMachine = client.command(GetMachineParameters(), 5)
        if(getMachine == null) throw IllegalArgumentException("Cannot be null!!")
        else
            ShortArray(2){i->
                getMachine.machineRep.motor_typeArg.getItem(i).toShort()
            }
    }

    /**
     * Bit 0x80000 follows noBorder directly. Bit 0x8000 is inverted: with flags 0, noBorder true
     * and airMarker false, the result is 0x88000.
     */
    private fun Int.updateSignalFlags(noBorder:Boolean, airMarker: Boolean): Int {
        return (if(noBorder) this or 0x80000
        else this and 0x80000.inv()) //turn the flag to zero
        .let {
            // the bit is set when the air marker is off
            if(!airMarker) it or 0x8000
            else it and 0x8000.inv() //turn the flag to zero
        }
    }
}
