/*
 * Carries a left and a right AtomizerInfo plus an integer level across Android Parcels.
 * writeToParcel writes left, right, then level, and Creator must read them back in that same
 * order.
 */
package com.zaldetec.valdalor.commons.definitions

import android.os.Parcel
import android.os.Parcelable

class AtomizerTestData(
        var leftAtomizer: AtomizerInfo,
        var rightAtomizer: AtomizerInfo,
        var level: Int
) : TestModelDefinitions(), Parcelable {

    fun update(left: AtomizerInfo, right: AtomizerInfo, level: Int) {
        this.leftAtomizer = left
        this.rightAtomizer = right
        this.level = level
        // Runs only after all three assignments, so anything it triggers sees the complete new
        // state.
        notifyChange()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        leftAtomizer.writeToParcel(dest, flags)
        rightAtomizer.writeToParcel(dest, flags)
        dest.writeInt(level)
    }

    class Creator : Parcelable.Creator<AtomizerTestData> {
        override fun createFromParcel(source: Parcel): AtomizerTestData {
            val left = AtomizerInfo.CREATOR.createFromParcel(source)
            val right = AtomizerInfo.CREATOR.createFromParcel(source)
            val level = source.readInt()
            return AtomizerTestData(left, right, level)
        }

        override fun newArray(size: Int): Array<AtomizerTestData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AtomizerTestData> = Creator()
    }
}
