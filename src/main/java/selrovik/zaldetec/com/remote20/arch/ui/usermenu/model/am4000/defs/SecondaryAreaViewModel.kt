/*
 * Models one secondary area's settings for data binding, keeping dimension, distance and wire
 * distance as stored and converting them on read when meters_unit is false. Input text passes
 * through dimValidation or distValidation, which clamp the parsed number and call the setters. The
 * setters notify bound views, normally only on change. equals, hashCode and the parcel code all
 * cover the same eight constructor fields.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * index is bindable, but assigning it notifies no view. max bounds the dimension and also scales
 * getPercent.
 */
class SecondaryAreaViewModel(
    @get:Bindable var index: Int,
    var _dimension: Int,
    var _distance: Int,
    var _wireDistance: Int,
    var _anticlockwise: Boolean,
    var _ecomode: Boolean,
    var meters_unit: Boolean,
    var max: Int
) : BaseObservable(), Cloneable, Parcelable {


    @Bindable
    fun getDimension(): Int {
        // With meters_unit false, the stored value is multiplied by 3.28084 and truncated, so 100
        // reads as 328.
        return if (meters_unit) _dimension else (_dimension * METERS_TO_FEETS_K).toInt()
    }

    fun setDimension(dimension: Int) {
        // The equality test skips needless notifies, except at max. There, notifyChange runs even
        // when nothing changed and refreshes every bound property of this object.
        if (_dimension != dimension || dimension == max) {
            _dimension = dimension
            notifyChange()
        }
    }

    @Bindable
    fun getDistance(): Int {
        return if (meters_unit) _distance else (_distance * METERS_TO_FEETS_K).toInt()
    }

    fun setDistance(distance: Int) {
        // This follows the setDimension pattern, with 500 as the value that always notifies,
        // matching the cap in distValidation.
        if (_distance != distance || distance == 500) {
            _distance = distance
            notifyPropertyChanged(82)
        }
    }

    @Bindable
    fun getWireDistance(): Int {
        // With meters_unit false, the stored value is divided by 2.54 and truncated, so 100 reads
        // as 39.
        return if (meters_unit) _wireDistance else (_wireDistance / CM_TO_IN_K).toInt()
    }

    fun setWireDistance(wireDistance: Int) {
        if (_wireDistance != wireDistance) {
            _wireDistance = wireDistance
            notifyPropertyChanged(339)
        }
    }

    @Bindable
    fun getAnticlockwise(): Boolean {
        return _anticlockwise
    }

    fun setAnticlockwise(anticlockwise: Boolean) {
        if(_anticlockwise != anticlockwise) {
            _anticlockwise = anticlockwise
            notifyPropertyChanged(8)
        }
    }

    @Bindable
    fun getEcomode(): Boolean {
        return _ecomode
    }

    fun setEcomode(ecomode: Boolean) {
        if (_ecomode != ecomode) {
            _ecomode = ecomode
            notifyPropertyChanged(91)
        }
    }

    @Bindable
    fun getPercent(): Float {
        // Float division of the stored dimension, in max's unit whatever unit is shown: dimension
        // 50 with max 200 gives 0.25. A max of 0 gives Infinity, or NaN when the dimension is also 0.
        return _dimension.toFloat() / max
    }

    fun enableAnticlockwise() {
        setAnticlockwise(true)
    }

    fun enableClockwise() {
        setAnticlockwise(false)
    }

    /**
     * The negated value always differs from the current one, so setEcomode always notifies.
     */
    fun toggleEcomode() {
        setEcomode(!getEcomode())
    }

    /**
     * Null leaves the dimension untouched, non-integer text such as "" or "12a" sets 0, and
     * numbers are clamped to 0..max. The result comes from getDimension, so "250" with max 200 in
     * feet mode stores 200 and returns 656.
     */
    fun dimValidation(charSequence: CharSequence?): Int {
        charSequence?.let {
            try {
                val parseInt = Integer.parseInt(it.toString())
                if (parseInt < 0)
                    setDimension(0)
                else if (parseInt > max)
                    setDimension(max)
                else
                    setDimension(parseInt)
            } catch (e: Exception) {
                e.printStackTrace()
                setDimension(0)
            }
        }
        return getDimension()
    }

    /**
     * This is the same flow over 0..500: "600" stores 500 and returns 1640 in feet mode, and a
     * parse failure stores 0.
     */
    fun distValidation(charSequence: CharSequence?): Int {
        charSequence?.let {
            try {
                val parseInt = Integer.parseInt(it.toString())
                if (parseInt < 0)
                    setDistance(0)
                else if (parseInt > 500)
                    setDistance(500)
                else
                    setDistance(parseInt)
            } catch (e: Exception) {
                e.printStackTrace()
                setDistance(0)
            }
        }
        return getDistance()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    override fun equals(other: Any?): Boolean {
        return if (other == null) {
            false
        } else {
            // An object of another type fails the safe cast and gives false.
            val otherAreaVM = other as? SecondaryAreaViewModel ?: return false
            index == otherAreaVM.index && _dimension == otherAreaVM._dimension &&
                _distance == otherAreaVM._distance && _wireDistance == otherAreaVM._wireDistance &&
                _anticlockwise == otherAreaVM._anticlockwise && _ecomode == otherAreaVM._ecomode &&
                meters_unit == otherAreaVM.meters_unit && max == otherAreaVM.max
        }
    }

    override fun hashCode(): Int {
        // Uses the same eight fields as equals, so equal objects hash alike. The fields are
        // mutable, so changing one changes the hash.
        var result = index
        result = 31 * result + _dimension
        result = 31 * result + _distance
        result = 31 * result + _wireDistance
        result = 31 * result + _anticlockwise.hashCode()
        result = 31 * result + _ecomode.hashCode()
        result = 31 * result + meters_unit.hashCode()
        result = 31 * result + max
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeInt(_dimension)
        parcel.writeInt(_distance)
        parcel.writeInt(_wireDistance)
        parcel.writeInt(if(_anticlockwise) 1 else 0)
        parcel.writeInt(if(_ecomode) 1 else 0)
        parcel.writeInt(if(meters_unit) 1 else 0)
        parcel.writeInt(max)
    }

    class Creator : Parcelable.Creator<SecondaryAreaViewModel> {
        /**
         * Reads in the exact order writeToParcel wrote: four ints, three booleans as ints, then
         * max.
         */
        override fun createFromParcel(`in`: Parcel) = SecondaryAreaViewModel(
            `in`.readInt(),
            `in`.readInt(),
            `in`.readInt(),
            `in`.readInt(),
            `in`.readInt() != 0,
            `in`.readInt() != 0,
            `in`.readInt() != 0,
            `in`.readInt()
        )

        override fun newArray(size: Int): Array<SecondaryAreaViewModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SecondaryAreaViewModel> = Creator()

        private const val METERS_TO_FEETS_K = 3.28084f
        private const val CM_TO_IN_K = 2.54f
    }

}
