/*
 * Observable, parcelable holder of six grass-sensor readings, three front and three rear. The
 * properties are @Bindable, and update replaces all six before calling notifyChange once.
 * writeToParcel writes the readings in a fixed order, and Creator reads them back in that same
 * order.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.Bindable

class GrassSensorInfo(
    frontLeft: Int = 0,
    frontMiddle: Int = 0,
    frontRight: Int = 0,
    rearLeft: Int = 0,
    rearMiddle: Int = 0,
    rearRight: Int = 0
): TestModelDefinitions(), Parcelable {

    /**
     * Assigning a property directly does not notify observers; only update triggers a change
     * notification.
     */
    @get:Bindable
    var frontLeft: Int = frontLeft
    @get:Bindable
    var frontMiddle: Int = frontMiddle
    @get:Bindable
    var frontRight: Int = frontRight
    @get:Bindable
    var rearLeft: Int = rearLeft
    @get:Bindable
    var rearMiddle: Int = rearMiddle
    @get:Bindable
    var rearRight: Int = rearRight

    fun update(frontLeft: Int, frontMiddle: Int, frontRight: Int, rearLeft: Int, rearMiddle: Int, rearRight: Int) {
        this.frontLeft = frontLeft
        this.frontMiddle = frontMiddle
        this.frontRight = frontRight
        this.rearLeft = rearLeft
        this.rearMiddle = rearMiddle
        this.rearRight = rearRight

        // Called after all six assignments so observers see one consistent set of readings.
        notifyChange()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(frontLeft)
        out.writeInt(frontMiddle)
        out.writeInt(frontRight)
        out.writeInt(rearLeft)
        out.writeInt(rearMiddle)
        out.writeInt(rearRight)
    }

    class Creator : Parcelable.Creator<GrassSensorInfo> {
        override fun createFromParcel(parcel: Parcel): GrassSensorInfo {
            // Reads in the order writeToParcel writes, which is also the constructor's parameter
            // order; reordering either side would swap readings.
            return GrassSensorInfo(parcel.readInt(), parcel.readInt(), parcel.readInt(),
                parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GrassSensorInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Parcelable mechanism requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GrassSensorInfo> = Creator()
    }


}
