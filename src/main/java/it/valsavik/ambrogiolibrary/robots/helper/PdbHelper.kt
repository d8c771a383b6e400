/*
 * Wraps a robot Client and routes each configuration call to one of Pdb2Impl through Pdb5Impl,
 * based on the protocol version the robot reports. Every public method first calls getVersion,
 * which sends a new version command each time, then picks the matching implementation in a when
 * block. Versions without the feature get a fixed fallback (null, false, 0, -1 or true), or an
 * IllegalArgumentException for the base-station and motor queries. Several methods take their own
 * client argument for the operation, but the version is still read through the constructor's
 * mClient.
 */
package it.valsavik.ambrogiolibrary.robots.helper

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.pdb5.Pdb

import it.valsavik.ambrogiolibrary.communication.Client
import it.valsavik.ambrogiolibrary.robots.SignalSettings

class PdbHelper(private val mClient: Client?) {


    fun getVersion(): Int {
        // Sends Pdb.GetVersion through the client and converts the reply's versionRep to Int. A
        // null client, null reply or null versionRep gives -1, which no when branch in this class
        // matches, so callers fall to their fallback. Nothing is cached, so each public method
        // costs one extra round trip.
        return mClient?.command(Pdb.GetVersion(), 5)?.versionRep?.toInt() ?: -1
    }

    //region ServiceDate
    fun getServiceDate(): Int? {
        val version = getVersion()
        return when {
            // Service date is handled only for versions 4 and 5; any other value, including -1,
            // returns null.
            version == 4 -> Pdb4Impl.getServiceDate(mClient)

            version == 5 -> Pdb5Impl.getServiceDate(mClient)

            else -> null
        }
    }

    fun setServiceDate(serviceDate: Int): Boolean {
        val version = getVersion()
        return when {
            version == 4 -> Pdb4Impl.setServiceDate(mClient, serviceDate)

            version == 5 -> Pdb5Impl.setServiceDate(mClient, serviceDate)

            else -> false
        }
    }
    //endregion

    fun setSignalChannel(channel: Int) {
        val version = getVersion()
        when {
            // Versions outside 2..5 fall through with no branch run, and nothing reports that the
            // channel was not set.
            version == 2 -> Pdb2Impl.setSignalChannel(mClient, channel)

            version == 3 -> Pdb3Impl.setSignalChannel(mClient, channel)

            version == 4 -> Pdb4Impl.setSignalChannel(mClient, channel)

            version == 5 -> Pdb5Impl.setSignalChannel(mClient, channel)
        }
    }

    fun changePassword(newPassword: String): Boolean {
        val version = getVersion()
        return when {
            version == 2 -> Pdb2Impl.changePassword(mClient, newPassword)

            version == 3 -> Pdb3Impl.changePassword(mClient, newPassword)

            version == 4 -> Pdb4Impl.changePassword(mClient, newPassword)

            version == 5 -> Pdb5Impl.changePassword(mClient, newPassword)

            else -> false
        }
    }

    fun setStationGap(distance: Int): Boolean {
        val version = getVersion()
        return when {
            // Station gap exists only on version 5; a version-4 robot, for example, gets false
            // back without any command beyond the version query.
            version == 5 -> Pdb5Impl.setStationGap(mClient, distance)

            else -> return false
        }
    }





    //region SignalSettings
    fun getSignalSettings(client: Client): SignalSettings? {
        // The version comes from mClient while the settings are read through the client argument,
        // so both must reach the same robot.
        val version = getVersion()

        return when {
            version == 2 -> Pdb2Impl.getSignalSettings(client)
            version == 3 -> Pdb3Impl.getSignalSettings(client)
            version == 4 -> Pdb4Impl.getSignalSettings(client)
            version == 5 -> Pdb5Impl.getSignalSettings(client)
            else -> null
        }
    }

    fun setSignalSettings(client: Client, noBorder: Boolean, channel: Int, airMarker: Boolean): Boolean {
        val version = getVersion()

        return when {
            version == 2 -> Pdb2Impl.setSignalSettings(client, noBorder, channel, airMarker)
            version == 3 -> Pdb3Impl.setSignalSettings(client, noBorder, channel, airMarker)
            version == 4 -> Pdb4Impl.setSignalSettings(client, noBorder, channel, airMarker)
            version == 5 -> Pdb5Impl.setSignalSettings(client, noBorder, channel, airMarker)
            else -> false
        }
    }
    //endregion

    //region Followwire direction
    fun getFollowWireDirection(client: Client): Boolean {
        val version = getVersion()
        return when {
            version == 4 -> Pdb4Impl.getFollowWireDirection(client)
            // Any version other than 4 or 5 reports true, so a caller cannot tell a true reading
            // from an unsupported robot.
            version == 5 -> Pdb5Impl.getFollowWireDirection(client)
            else -> true
        }

    }

    fun setFollowWireDirection(client: Client, clockwise: Boolean): Boolean {
        val version = getVersion()
        return when {
            version == 4 -> Pdb4Impl.setFollowWireDirection(client, clockwise)
            version == 5 -> Pdb5Impl.setFollowWireDirection(client, clockwise)
            else -> false
        }

    }
    //endregion

    //region Factory Serial
    fun setFactorySerial(client: Client, serial: String): Boolean {
        val version = getVersion()
        return  when {
            version == 3 -> Pdb3Impl.setFactorySerial(client,serial)
            version == 4 -> Pdb4Impl.setFactorySerial(client,serial)
            version == 5 -> Pdb5Impl.setFactorySerial(client,serial)
            else -> false
        }
    }
    //endregion

    //region VTC5Battery
    fun getVTC5Battery(client: Client): Boolean? {
        // Returns null rather than false for non-5 versions, so an unsupported robot differs from
        // one reporting the battery absent.
        return when (getVersion()) {
            5 -> Pdb5Impl.getVTC5Battery(client)
            else -> null
        }
    }

    fun setVTC5Battery(client: Client, hasVTC5: Boolean): Boolean {
        return when (getVersion()) {
            5 -> Pdb5Impl.setVTC5Battery(client, hasVTC5)
            else -> false
        }
    }
    //endregion

    //region BluetoothBattery
    fun getBluetoothBatteryNeeded(client: Client): Boolean? {
        return when (getVersion()) {
            5 -> Pdb5Impl.getBluetoothBatteryNeeded(client)
            else -> null
        }
    }

    fun setBluetoothBatterNeeded(client: Client, hasBtBattery: Boolean): Boolean {
        return when (getVersion()) {
            5 -> Pdb5Impl.setBluetoothBatteryNeeded(client, hasBtBattery)
            else -> false
        }
    }
    //endregion

    fun getPassword(client: Client): Short {
        // The fallback 0 is a Short because the when expression takes the declared return type
        // Short.
        return when (getVersion()) {
            2 -> Pdb2Impl.getPassword(client)
            3 -> Pdb3Impl.getPassword(client)
            4 -> Pdb4Impl.getPassword(client)
            5 -> Pdb5Impl.getPassword(client)
            else -> 0
        }
    }


    /**
     * client is nullable here and is handed unchanged to the version-specific implementation.
     */
    fun getCurrentBladeHeight(client: Client?): Int {
        val version = getVersion()
        return when {
            version == 4 -> Pdb4Impl.getCurrentBladeHeight(client)
            version == 5 -> Pdb5Impl.getCurrentBladeHeight(client)
            else -> 0
        }

    }

    fun getBladeHighRpm(client: Client): Boolean {
        val version = getVersion()
        return when {
            version == 4 -> Pdb4Impl.getBladeHighRpm(client)
            version == 5 -> Pdb5Impl.getBladeHighRpm(client)
            else -> false
        }
    }

    fun setBladeHighRpm(client: Client, highRpm: Boolean): Boolean {
        val version = getVersion()

        return when {
            version == 4 -> Pdb4Impl.setBladeHighRpm(client, highRpm)
            version == 5 -> Pdb5Impl.setBladeHighRpm(client, highRpm)
            else -> false
        }
    }

    fun getDockForward(client: Client): Boolean {
        val version = getVersion()
        return when {
            version == 4 -> Pdb4Impl.getDockForward(client)
            version == 5 -> Pdb5Impl.getDockForward(client)
            else -> false
        }
    }

    fun setDockForward(client: Client, dockForward: Boolean): Boolean {
        val version = getVersion()
        return when {
            version == 4 -> Pdb4Impl.setDockForward(client, dockForward)
            version == 5 -> Pdb5Impl.setDockForward(client, dockForward)
            else -> false
        }
    }

    //region Activation
    fun activateRobot(client: Client?, datetime: Long): Boolean{
        return when (getVersion()) {
            5 -> Pdb5Impl.activateRobot(client, datetime)
            else -> false
        }
    }

    fun isRobotActivated(client: Client?): Boolean {
        return when (getVersion()) {
            // Robots on any version other than 5 count as already activated, so activation checks
            // pass for them.
            5 -> Pdb5Impl.isRobotActivated(client)
            else -> true
        }
    }

    fun getActivationDate(client: Client?): Int {
        // The try covers both the version query and the read, so an exception from either becomes
        // -1, the same value returned for unsupported versions.
        return try {
            when {
                getVersion() == 5 -> Pdb5Impl.getActivationDate(client)
                else -> -1
            }
        } catch (e: Exception) {
            -1
        }
    }
    //endregion

    //region BaseStation
    fun hasBaseStation(client: Client?): Boolean {
        // Unlike most methods here, an unsupported version throws instead of returning a fallback,
        // so callers must check the version or catch IllegalArgumentException.
        if (getVersion() != 5)
            throw IllegalArgumentException("BaseStation is not Supported on this configuration!")
        return Pdb5Impl.getHasBaseStation(client)
    }
    //endregion

    fun getMotorsInfo(): ShortArray {
        if (getVersion() != 5)
            throw IllegalArgumentException("MotorsInfo are not Supported on this configuration!")
        // Uses the constructor's mClient, since this method takes no client argument.
        return Pdb5Impl.getMotorsInfo(mClient)
    }

    companion object {

        const val PDB_VERSION = 5
        const val SUCCESS = 1.toByte()


    }
}
