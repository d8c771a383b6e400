/*
 * Observable, parcelable pair of a bindable time cycle and its cycle limit; writeToParcel and
 * CREATOR store the cycle first, then the limit, and each side must keep that order.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.TimeCycleViewModel

data class AutoFunctionModel(
    @field:Bindable var cycle: TimeCycleViewModel,
    val cycleLimit: Int
) : BaseObservable(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The cycle is written before the limit because createFromParcel reads the cycle through
        // TimeCycleViewModel.CREATOR first; swapping either side would misread the Int as cycle
        // data.
        cycle.writeToParcel(parcel, 0)
        parcel.writeInt(cycleLimit)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoFunctionModel> {
        override fun createFromParcel(parcel: Parcel): AutoFunctionModel {
            return AutoFunctionModel(
                TimeCycleViewModel.CREATOR.createFromParcel(parcel),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AutoFunctionModel?> {
            return arrayOfNulls(size)
        }
    }
}
