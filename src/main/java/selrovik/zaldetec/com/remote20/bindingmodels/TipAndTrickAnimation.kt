/*
 * Parcelable pair of an animation id and a repeat count. writeToParcel writes the two ints, and
 * Creator reads them back in the same order, which also lets TipAndTrics embed it inline.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import android.os.Parcel
import android.os.Parcelable

data class TipAndTrickAnimation(
    val animationId: Int,
    val repeatCount: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(animationId)
        parcel.writeInt(repeatCount)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TipAndTrickAnimation> {
        override fun newArray(size: Int): Array<TipAndTrickAnimation?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel) = TipAndTrickAnimation(
            parcel.readInt(),
            parcel.readInt()
        )

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TipAndTrickAnimation> = Creator()
    }
}
