/*
 * Reads and changes the robot's misc settings over the Pdb protocol. Each setter reads the current
 * SettingsMisc with GetMiscSettings, changes only its channel, flags or pin, and sends the whole
 * object back with SetMiscSettings, so the other fields keep the robot's values. A write counts as
 * done only when okRep equals -1. updateSignalFlags packs two signal bits into flagsArg, and
 * asSignalSettings unpacks them with the same masks.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.protocols.Pdb
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v2.structs.Settings

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.SignalSettings

object Pdb2Impl {
    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getSignalSettings(client : Client) : SignalSettings?{
        // Yields null when the reply is not a GetMiscSettings answer.
        val res = client.command(Pdb.GetMiscSettings(), 5)
        return (res as? Pdb.GetMiscSettings)?.settings_miscRep?.asSignalSettings()
    }

    /**
     * Sets the channel and both flags in one write, and any exception or unexpected reply gives
     * false.
     */
    fun setSignalSettings(client : Client,noBorder : Boolean,channel:Int,airMarker: Boolean) : Boolean{
        try {
            val res = client.command(Pdb.GetMiscSettings(), 5)
            val resGetMiscSett = res as? Pdb.GetMiscSettings ?: return false
            // toByte keeps only the low 8 bits, so channel 300 is stored as 44.
            resGetMiscSett.settings_miscRep.channelArg = channel.toByte()
            resGetMiscSett.settings_miscRep.flagsArg = updateSignalFlags(resGetMiscSett.settings_miscRep.flagsArg.toInt(),noBorder,airMarker)
            val resSetMiscSett = client.command(Pdb.SetMiscSettings(resGetMiscSett.settings_miscRep), 5)
            val resSetMiscSettRep = (resSetMiscSett as? Pdb.SetMiscSettings ?: return false).okRep ?:  return false
            // Any okRep value other than -1, or a null okRep, means failure.
            return resSetMiscSettRep.toInt() == -1
        }catch (e : Exception){
            e.printStackTrace()
            return false
        }
    }

    /**
     * Changes only the channel and keeps the flags. A null client returns false without sending,
     * and exceptions from command reach the caller.
     */
    fun setSignalChannel(client: Client?,channel : Int) : Boolean {
        if(client != null) {
            val res = client.command(Pdb.GetMiscSettings(), 5)
            val resGetMiscSett = res as? Pdb.GetMiscSettings ?: return false

            resGetMiscSett.settings_miscRep.channelArg = channel.toByte()
            val resSetMiscSett = client.command(Pdb.SetMiscSettings(resGetMiscSett.settings_miscRep), 5)
            val resSetMiscSettRep = (resSetMiscSett as? Pdb.SetMiscSettings ?: return false).okRep
                ?: return false

            return resSetMiscSettRep.toInt() == -1
        }
        return false
    }

    fun changePassword(client: Client?, newPassword : String) : Boolean{
        if(client != null){
            val res = client.command(Pdb.GetMiscSettings(), 5)
            val resGetMiscSett = res as? Pdb.GetMiscSettings ?: return false
            // toShort throws NumberFormatException for text such as "12a4" or values above 32767,
            // and nothing here catches it.
            resGetMiscSett.settings_miscRep.pinArg = newPassword.toShort()
            val resSetMiscSett = client.command(Pdb.SetMiscSettings(resGetMiscSett.settings_miscRep), 5)
            val resSetMiscSettRep = (resSetMiscSett as? Pdb.SetMiscSettings ?: return false).okRep ?:  return false
            return resSetMiscSettRep.toInt() == -1
        }

        return false
    }

    @Throws(IllegalAccessException::class, InstantiationException::class)
    fun getPassword(client: Client?) : Short{
        val res = client?.command(Pdb.GetMiscSettings(), 5)

        return (res as? Pdb.GetMiscSettings)?.settings_miscRep?.pinArg ?: 0
    }

    /**
     * Bit 0x80000 set means noBorder, and air marker is on when 0x8000 is clear. Flags 0 with
     * noBorder true and airMarker false give 0x88000.
     */
    private fun updateSignalFlags(flags : Int,noBorder: Boolean,airMarker: Boolean) : Int{
        var resFlags = flags
        if(noBorder)
            resFlags = resFlags or  0x80000
        else
            resFlags = resFlags and 0x80000.inv()

        // the air marker flag is active when the bit is cleared
        if(airMarker)
            resFlags = resFlags and 0x8000.inv()
        else
            resFlags = resFlags or 0x8000
        return resFlags
    }


}

/**
 * Flags 0x88000 decode to false for the second argument (0x8000 is set) and true for the third
 * (0x80000 is set), with channelArg passed through unchanged.
 */
fun Settings.SettingsMisc.asSignalSettings() : SignalSettings =
    SignalSettings(channelArg, (flagsArg and 0x8000) == 0, (flagsArg and 0x80000) != 0)
