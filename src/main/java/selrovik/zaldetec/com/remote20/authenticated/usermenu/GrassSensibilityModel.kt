/*
 * Observable, parcelable holder for a grass sensitivity value with its min, max and step bounds,
 * written and restored as four floats in constructor order.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

data class GrassSensibilityModel(
    @get:Bindable var grassSesibility: Float,
    val min: Float,
    val max: Float,
    val step: Float
) : BaseObservable(), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here must match the positional constructor arguments in createFromParcel,
        // because all four values are floats and the Parcel cannot tell a swap apart.
        parcel.writeFloat(grassSesibility)
        parcel.writeFloat(min)
        parcel.writeFloat(max)
        parcel.writeFloat(step)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GrassSensibilityModel> {
        override fun createFromParcel(parcel: Parcel): GrassSensibilityModel {
            return GrassSensibilityModel(
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<GrassSensibilityModel?> {
            return arrayOfNulls(size)
        }
    }
}
