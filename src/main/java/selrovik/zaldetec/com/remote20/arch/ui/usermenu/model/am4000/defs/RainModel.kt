/*
 * Wraps a single rain-delay int as a bindable model that can travel in a Parcel.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class RainModel(
    @get:Bindable var rainDelay: Int
) : BaseObservable(), Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rainDelay)
    }

    class Creator : Parcelable.Creator<RainModel> {
        /**
         * This reads the one int writeToParcel wrote, so a new field has to be added to both in
         * the same order.
         */
        override fun createFromParcel(`in`: Parcel) = RainModel(
            `in`.readInt()
        )

        override fun newArray(size: Int): Array<RainModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RainModel> = Creator()
    }
}
