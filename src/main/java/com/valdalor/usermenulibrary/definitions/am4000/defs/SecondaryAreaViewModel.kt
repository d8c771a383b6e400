/*
 * Holds the editable settings of one secondary area for data binding: size, distance, wire
 * distance, turn direction and eco mode. Raw values live in the underscore fields. When
 * meters_unit is false, the bindable getters scale them by 3.28084 or divide them by 2.54 for
 * display, while the setters store whatever they are given and notify bound views. Typed text goes
 * through dimValidation and distValidation, which clamp it against max and distanceMax before it
 * reaches the setters. The same raw fields are compared by equals and hashCode and carried through
 * a Parcel in one fixed order.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.valdalor.usermenulibrary.BR

class SecondaryAreaViewModel(
        @get: Bindable var index: Int,
        var _dimension: Int,
        var _distance: Int,
        var _wireDistance: Int,
        var _anticlockwise: Boolean,
        var _ecomode: Boolean,
        var meters_unit: Boolean,
        var max: Int,
        val distanceMax: Int = 500
) : BaseObservable(), Cloneable, Parcelable {

    @get: Bindable
    /**
     * Reads the stored value unchanged in meters mode; otherwise it is multiplied by 3.28084 and
     * truncated, so 100 stored reads as 328.
     */
    var dimension: Int
        set(value) {
            // Also notifies when the value equals max even if nothing changed, so a field where an
            // over-large number was typed is redrawn with the clamped max. Example: max 100,
            // stored 100, the user types 150, dimValidation sets 100 and views are still told.
            // notifyChange refreshes every bindable, including percent, which derives from
            // _dimension.
            if (this._dimension != value || value == this.max) {
                this._dimension = value
                notifyChange()
            }
        }
        get() = if (meters_unit) _dimension else (_dimension * METERS_TO_FEETS_K).toInt()

    @get: Bindable
    var distance: Int
        set(value) {
            // Same re-notify rule as dimension, checked against distanceMax, but only the distance
            // property is refreshed.
            if (this._distance != value || value == this.distanceMax) {
                this._distance = value
                notifyPropertyChanged(BR.distance)
            }
        }
        get() {
            return if (meters_unit) _distance else (_distance * METERS_TO_FEETS_K).toInt()
        }

    @get: Bindable
    var wireDistance: Int
        set(value) {
            if (this._wireDistance != value) {
                this._wireDistance = value
                notifyPropertyChanged(BR.wireDistance)
            }
        }
        get() {
            // Divides rather than multiplies: 254 stored reads as 100 when meters_unit is false.
            return if (meters_unit) _wireDistance else (_wireDistance / CM_TO_IN_K).toInt()
        }

    @get: Bindable
    var anticlockwise: Boolean
        set(value) {
            if (this._anticlockwise != value) {
                this._anticlockwise = value
                notifyPropertyChanged(BR.anticlockwise)
            }
        }
        get() = _anticlockwise

    @get: Bindable
    var ecomode: Boolean
        set(value) {
            if (this._ecomode != value) {
                this._ecomode = value
                notifyPropertyChanged(BR.ecomode)
            }
        }
        get() = _ecomode

    @get: Bindable
    /**
     * Uses the stored dimension, in max's unit whatever unit is shown: max 100 with 50 stored gives
     * 0.5. With max 0 the float division yields NaN or Infinity.
     */
    val percent: Float
        get() = this._dimension / this.max.toFloat()

    /**
     * Goes through the anticlockwise setter, so bound views hear of it only when the direction
     * really changes.
     */
    fun enableAnticlockwise() {
        this.anticlockwise = true
    }

    fun enableClockwise() {
        this.anticlockwise = false
    }

    /**
     * Parses the text, clamps it to 0..max, stores it through the dimension setter and returns the
     * displayed dimension. Null text changes nothing. Text that is not an integer sets 0. The
     * typed number is compared with max before any unit conversion, so in feet mode "150" with max
     * 100 stores 100 and returns 328.
     */
    fun dimValidation(charSequence: CharSequence?): Int {
        charSequence?.let {
            try {
                val value = charSequence.toString().toInt()
                when {
                    value < 0 -> this.dimension = 0
                    value > this.max -> this.dimension = this.max
                    else -> this.dimension = value
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                this.dimension = 0
            }
        }
        return dimension
    }

    /**
     * Same steps as dimValidation, clamping to 0..distanceMax, which is 500 unless given.
     */
    fun distValidation(charSequence: CharSequence?): Int {
        charSequence?.let {
            try {
                val value = charSequence.toString().toInt()
                when {
                    value < 0 -> this.distance = 0
                    value > this.distanceMax -> this.distance = this.distanceMax
                    else -> this.distance = value
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                this.distance = 0
            }
        }
        return distance
    }

    /**
     * Reads and writes the bindable property, so the flip notifies bound views.
     */
    fun toggleEcomode() {
        ecomode = !ecomode
    }

    // Two models are considered equal when the fields used by hashCode match
    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        val o = other as? SecondaryAreaViewModel ?: return false
        return index == o.index && _dimension == o._dimension && _distance == o._distance &&
                _wireDistance == o._wireDistance && _anticlockwise == o._anticlockwise &&
                _ecomode == o._ecomode && meters_unit == o.meters_unit && max == o.max
    }

    /**
     * Object.clone copies every field shallowly, including those inherited from BaseObservable;
     * callers must cast the result.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    /**
     * Hashes exactly the fields equals compares; distanceMax takes part in neither, so equal
     * models hash alike.
     */
    override fun hashCode(): Int {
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

    /**
     * The write order must match the constructor argument order read back in createFromParcel;
     * booleans go as 1 or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(index)
        dest.writeInt(_dimension)
        dest.writeInt(_distance)
        dest.writeInt(_wireDistance)
        dest.writeInt(if (_anticlockwise) 1 else 0)
        dest.writeInt(if (_ecomode) 1 else 0)
        dest.writeInt(if (meters_unit) 1 else 0)
        dest.writeInt(max)
        dest.writeInt(distanceMax)
    }

    companion object {
        /**
         * Exposed as a static field so the Parcelable framework can find CREATOR by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SecondaryAreaViewModel> = object : Parcelable.Creator<SecondaryAreaViewModel> {

            override fun createFromParcel(source: Parcel): SecondaryAreaViewModel {
                return source.run {
                    // Reads arguments in the order writeToParcel wrote them; any nonzero int
                    // becomes true.
                    SecondaryAreaViewModel(
                            readInt(),
                            readInt(),
                            readInt(),
                            readInt(),
                            readInt() != 0,
                            readInt() != 0,
                            readInt() != 0,
                            readInt(),
                            readInt()
                    )
                }
            }

            override fun newArray(size: Int): Array<SecondaryAreaViewModel?> {
                return arrayOfNulls(size)
            }

        }

        private const val CM_TO_IN_K = 2.54f
        private const val METERS_TO_FEETS_K = 3.28084f

        /**
         * Measures back from the far end: offset 10, maxValue 200, percent 0.25 gives 10 + 200 ×
         * 0.75 = 160; percent 1 gives just offset.
         */
        @JvmStatic
        fun formatDimension(offset: Float, maxValue: Float, percent: Float): Float {
            return offset + maxValue * (1 - percent)
        }
    }

}
