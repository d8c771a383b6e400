/*
 * Holds the content and behaviour of a tip popup: texts, image, an optional animation, dismissal
 * flags, an action button and callbacks. It is Parcelable, and writeToParcel and
 * Creator.createFromParcel must handle the thirteen fields in exactly the same order and encoding.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import selrovik.zaldetec.com.remote20.R

data class TipAndTrics(
    val title: String = "",
    val message: String = "",
    val image: Int = R.drawable.no_image_gray2,
    val showImage: Boolean = true,
    val animationSetup: TipAndTrickAnimation? = null,
    val isCancellable: Boolean = true,
    val isCloseable: Boolean = true,
    val actionBtnText: String? = null,
    val actionCallback: (() -> Unit)? = null,
    val closeCallback: (() -> Unit)? = null,
    val onDismissCallback: (() -> Unit)? = null,
    val hasNotShowAgain: Boolean = false,
    val notShowAgainAction: ((showAgain: Boolean) -> Unit)? = null
) : Parcelable{

    /**
     * False both when the image is left at the placeholder default and when showImage is off.
     */
    val hasImage: Boolean
    get() = image != R.drawable.no_image_gray2 && showImage

    /**
     * Only the button text decides this; an actionCallback without text does not count.
     */
    val hasAction: Boolean
    get() = !actionBtnText.isNullOrEmpty()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeInt(image)
        parcel.writeInt(if(showImage) 1 else 0)
        // A flag int comes first, 0 for none or 1 followed by the animation's two ints, so the
        // reader knows whether to read them.
        if(animationSetup == null)
            parcel.writeInt(0)
        else{
            parcel.writeInt(1)
            animationSetup.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if(isCancellable) 1 else 0)
        parcel.writeInt(if(isCloseable) 1 else 0)
        parcel.writeString(actionBtnText)
        // Each callback is cast to Serializable before writing, so a non-null one must be
        // Serializable; null is written as null.
        parcel.writeSerializable(actionCallback as Serializable?)
        parcel.writeSerializable(closeCallback as Serializable?)
        parcel.writeSerializable(onDismissCallback as Serializable?)
        parcel.writeInt(if(hasNotShowAgain) 1 else 0)
        parcel.writeSerializable(notShowAgainAction as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TipAndTrics> {
        override fun createFromParcel(parcel: Parcel): TipAndTrics {
            // Title and message are asserted non-null because they are always written from
            // non-null values, while actionBtnText may come back null.
            return TipAndTrics(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) TipAndTrickAnimation.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readSerializable() as (() -> Unit)?,
                parcel.readSerializable() as (() -> Unit)?,
                parcel.readSerializable() as (() -> Unit)?,
                parcel.readInt() != 0,
                parcel.readSerializable() as ((showAgain: Boolean) -> Unit)?
            )
        }

        override fun newArray(size: Int): Array<TipAndTrics?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TipAndTrics> = Creator()
    }

}
