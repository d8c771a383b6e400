/*
 * Blade height with its min and max bounds, as a data-binding observable that can be sent in a
 * Parcel. writeToParcel and CREATOR must keep the same field order, or values land in the wrong
 * fields.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class BladeHeightModel(
    val min: Int,
    val max: Int,
    @field:Bindable
    var bladeHeight: Int
) : BaseObservable(), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order is min, max, bladeHeight, and createFromParcel reads in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(min)
        parcel.writeInt(max)
        parcel.writeInt(bladeHeight)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BladeHeightModel> {
            // Positional arguments follow the write order, so the first read Int becomes min, the
            // second max and the third bladeHeight.
            override fun createFromParcel(parcel: Parcel): BladeHeightModel {
                return BladeHeightModel(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BladeHeightModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
