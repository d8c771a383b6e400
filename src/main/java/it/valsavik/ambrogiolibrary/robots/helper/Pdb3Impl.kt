/*
 * Reads and changes robot settings through a Client with Pdb commands, each sent with the argument
 * 5. Each setter fetches the current misc or factory struct, edits some fields, and sends it back,
 * so fields it does not touch keep the robot's values. A Set command succeeds only when its result
 * byte equals 1.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb3.Pdb

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.SignalSettings

import kotlin.math.min

object Pdb3Impl {

    /**
     * Returns null when no reply arrives; otherwise maps the struct through asSignalSettings.
     */
    fun getSignalSettings(client: Client): SignalSettings?{
        val settings = client.command(Pdb.GetMiscSettings(), 5)?.settings_misc_v3Rep
        return settings?.asSignalSettings()
    }
	
    fun setSignalSettings(client: Client, noBorder: Boolean, channel: Int, airMarker: Boolean) = try {
        val gms = client.command(Pdb.GetMiscSettings(), 5)
        gms?.let {
            // toByte keeps the low 8 bits, so channel 300 is sent as 44.
            gms.settings_misc_v3Rep.channelArg = channel.toByte()
            // Example: flags 0 with noBorder true and airMarker false become 0x88000.
            gms.settings_misc_v3Rep.flagsArg = updateSignalFlags(gms.settings_misc_v3Rep.flagsArg, noBorder, airMarker)
            val set = client.command(Pdb.SetMiscSettings(gms.settings_misc_v3Rep), 5)
            set?.resultRep != null && set.resultRep == 1.toByte()
        } ?: false
    } catch (e: Exception){
        // An exception from either command is printed here and the call returns false.
        e.printStackTrace()
        false
    }
	
    fun setSignalChannel(client: Client?, channel: Int): Boolean {
        client?.let {
            val gms = client.command(Pdb.GetMiscSettings(), 5)
            gms?.let{
                gms.settings_misc_v3Rep.channelArg = channel.toByte()
                val set = client.command(Pdb.SetMiscSettings(gms), 5)
                return set?.resultRep != null && set.resultRep == 1.toByte()
            }
        }
        return false
    }
	
    fun changePassword(client: Client?, newPassword: String): Boolean {
        client?.let {
            val gms = client.command(Pdb.GetMiscSettings(), 5)
            gms?.let{
                // toShort throws for non-numeric text or values outside -32768..32767, and nothing
                // in this method catches it.
                gms.settings_misc_v3Rep.pinArg = newPassword.toShort()
                val set = client.command(Pdb.SetMiscSettings(gms.settings_misc_v3Rep), 5)
                return set?.resultRep != null && set.resultRep == 1.toByte()
            }
        }
        return false
    }
	
    fun setFactorySerial(client: Client?, serial: String) = try {
        client?.let {
            val gf = it.command(Pdb.GetFactory(), 5)
            gf?.let { fac ->
                val maxLen =  fac.factory_v3Rep.robot_serialArg.capacity()
                // clear resets the position to 0, so the relative puts below write from the first
                // byte after every byte has been zeroed.
                fac.factory_v3Rep.robot_serialArg.clear()
                for (i in 0 until maxLen) {
                    fac.factory_v3Rep.robot_serialArg.put(i, 0.toByte())
                }
                val sent = serial.toByteArray()

                // A serial longer than the buffer is cut short; with capacity 16, a 5-byte serial
                // leaves 11 trailing zeros.
                for (i in 0 until min(maxLen, sent.size)) {
                    fac.factory_v3Rep.robot_serialArg.put(sent[i])
                }

                val sf = client.command(Pdb.SetFactory(fac.factory_v3Rep), 5)
                sf?.resultRep == 1.toByte()
            } ?: false
        } ?: false
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
	
    fun getPassword(client: Client?): Short {
        client?.let {
            // A stored pin of 0 looks the same as a missing client or reply.
            return client.command(Pdb.GetMiscSettings(), 5)?.settings_misc_v3Rep?.pinArg ?: 0
        }
        return 0
    }
	
	/**
	 * Only the two named bits change; all other bits of flags are kept.
	 */
	private fun updateSignalFlags(flags: Int, noBorder: Boolean, airMarker: Boolean): Int {
        // bit 0x80000 is set when there is no border
        val withBorder = if (noBorder) flags or 0x80000 else flags and 0x80000.inv()
        // bit 0x8000 disables the air marker, so it is set when the marker is off
        return if (!airMarker) withBorder or 0x8000 else withBorder and 0x8000.inv()
    }
}
