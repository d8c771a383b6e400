/*
 * Keeps the live state of one atomizer as observable, parcelable values. The two update methods
 * overwrite fields and then call notifyChange once. hasError turns the status code into an error
 * flag using the errorsStatus list in the companion. The parcel writer and CREATOR move the six
 * integers in constructor order.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.Bindable

class AtomizerInfo(@get:Bindable var atomizerLabel: Int,
                   var ampMultiplier: Int = 0,
                   var rpmMultiplier: Int = 0,
                   var status: Int = 0,
                   @get:Bindable var frequency: Int = 0,
                   @get:Bindable var current: Int = 0) : TestModelDefinitions(), Parcelable {

    /**
     * Leaves atomizerLabel untouched; the parameters start with current, then frequency, unlike
     * the constructor order.
     */
    fun update(current: Int, frequency: Int, status: Int, ampMul:Int, rpmMul:Int) {
        this.frequency = frequency
        this.current = current
        this.status = status
        this.ampMultiplier = ampMul
        this.rpmMultiplier = rpmMul
        this.notifyChange()
    }

    /**
     * Copies all six fields from another instance, including the label, then notifies once.
     */
    fun update(atomizerInfo: AtomizerInfo) {
        this.atomizerLabel = atomizerInfo.atomizerLabel
        this.status = atomizerInfo.status
        this.frequency = atomizerInfo.frequency
        this.current = atomizerInfo.current
        this.ampMultiplier = atomizerInfo.ampMultiplier
        this.rpmMultiplier = atomizerInfo.rpmMultiplier

        this.notifyChange()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the fields in the same order as the constructor parameters; createFromParcel reads
     * them back positionally, so both orders must change together.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(atomizerLabel)
            writeInt(ampMultiplier)
            writeInt(rpmMultiplier)
            writeInt(status)
            writeInt(frequency)
            writeInt(current)
        }
    }

    /**
     * True only for status 5, 7, 8 or 9; for example status 4 gives false, and so does the default
     * 0.
     */
    @get:Bindable
    val hasError
        get() = errorsStatus.contains(status)

    companion object {
        const val ATOMIZER_EMPTY = 1
        const val ATOMIZER_STOPPED = 2
        const val ATOMIZER_SCANNING = 3
        const val ATOMIZER_WORKING = 4
        const val ATOMIZER_ERROR = 5
        const val ATOMIZER_PAUSE = 6
        const val ATOMIZER_HOT = 7
        const val ATOMIZER_NO_LEVEL_SNS = 8
        const val ATOMIZER_ROLL_HI = 9
        val errorsStatus = arrayOf( ATOMIZER_ERROR ,
                ATOMIZER_HOT,
                ATOMIZER_NO_LEVEL_SNS,
                ATOMIZER_ROLL_HI)

        @JvmField
        val CREATOR: Parcelable.Creator<AtomizerInfo> =
                object : Parcelable.Creator<AtomizerInfo> {

                    override fun createFromParcel(source: Parcel): AtomizerInfo = AtomizerInfo(
                            source.readInt(),
                            source.readInt(),
                            source.readInt(),
                            source.readInt(),
                            source.readInt(),
                            source.readInt())
                    override fun newArray(size: Int): Array<AtomizerInfo?> = arrayOfNulls(size)
                }
    }
}
