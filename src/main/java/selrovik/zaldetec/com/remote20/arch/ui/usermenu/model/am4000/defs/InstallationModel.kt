/*
 * Holds one program's installation values for data binding and carries them between Android
 * components as a Parcelable. writeToParcel and Creator must keep the same order of five ints,
 * with the boolean stored as 1 or 0.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class InstallationModel(
    val programId: Int,
    val bleMarkerAvailable: Boolean = true,
    @get:Bindable var bleMarker: Int,
    @get:Bindable var wireShift: Int,
    @get:Bindable var stepBeyondWire: Int
) : BaseObservable(), Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(programId)
        // The boolean goes out as 1 or 0 and comes back through != 0, so any nonzero int reads as
        // true.
        parcel.writeInt(if(bleMarkerAvailable) 1 else 0)
        parcel.writeInt(bleMarker)
        parcel.writeInt(wireShift)
        parcel.writeInt(stepBeyondWire)
    }

    class Creator : Parcelable.Creator<InstallationModel> {
        override fun createFromParcel(`in`: Parcel) = InstallationModel(
            `in`.readInt(),
            `in`.readInt() != 0,
            `in`.readInt(),
            `in`.readInt(),
            `in`.readInt()
        )
        override fun newArray(size: Int) = arrayOfNulls<InstallationModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InstallationModel> = Creator()
    }

    /**
     * These give bound text views string forms of the ints. Assigning the vars doesn't itself
     * notify, so these refresh only when a change is signalled some other way.
     */
    @Bindable fun getBleMarkerText() = bleMarker.toString()
    @Bindable fun getWireShiftText() = wireShift.toString()

}
