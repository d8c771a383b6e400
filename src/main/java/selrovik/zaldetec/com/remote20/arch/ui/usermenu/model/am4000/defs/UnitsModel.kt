/*
 * Holds a language index and three unit choices (date order, 12- or 24-hour clock, feet or metres)
 * for binding and parcelling. Each pair of methods sets one flag false or true, without sending a
 * change notice.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs

import android.os.Parcelable
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import kotlinx.android.parcel.Parcelize

@Parcelize
class UnitsModel(
        @Bindable var langIndex: Int = 0,
        @Bindable var mmdd: Boolean,
        @Bindable var h12: Boolean,
        @Bindable var ft: Boolean) : BaseObservable(), Parcelable {

    fun ddmmUnit() {
        mmdd = false
    }

    fun mmddUnit() {
        mmdd = true
    }

    fun h24Unit() {
        h12 = false
    }

    fun h12Unit() {
        h12 = true
    }

    fun mtUnit() {
        ft = false
    }

    fun ftUnit() {
        ft = true
    }
}
