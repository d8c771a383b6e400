/*
 * Holds a connection data plan's dates and usage for data binding, and derives display strings
 * from them. The setters for used and infinityExpirationDate refresh every bound property. The
 * other setters notify only their own id, so getters derived from them refresh only on a broader
 * notification. percent and dataThreshold both depend on threshold. The date strings fall back to
 * a dashed placeholder when their sources are empty.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import selrovik.zaldetec.com.remote20.BR
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.zaldetec.valdalor.commons.ConvertDateFromISO

class ConnectInfo(created_on: String,
                  expiration_date: String,
                  infinityExpirationDate: String,
                  percent: Double = 0.0 ,
                  threshold: DataPlanTh = DataPlanTh.UNKNOWN
) : BaseObservable( ){
    enum class DataPlanTh{ UNKNOWN, MB_5, MB_50 }
    var threshold: DataPlanTh = threshold
    @Bindable var used: Double = percent
        set(value) {field= value; notifyChange()}
    @Bindable var expired: Boolean = false
        set(value) {field = value;notifyPropertyChanged(BR.expired)}
    @Bindable var infinityExpirationDate: String = infinityExpirationDate
        set(value) {field = value;notifyChange()}

    @Bindable var expirationDate: String = expiration_date
    set(value) {field= value; notifyPropertyChanged(BR.expirationDate)}
    @Bindable
    var createdOn: String = created_on
    set(value) {field= value; notifyPropertyChanged(BR.createdOn)}

    /**
     * Divides used by the plan size, treating UNKNOWN as 2, then truncates. Example: used 2.5 with
     * MB_5 gives 2.5 / 5 * 100 = 50.
     */
    @get:Bindable val percent: Int get() = ((used / when(threshold){
        DataPlanTh.MB_5 -> 5f
        DataPlanTh.MB_50 -> 50f
        else -> 2f}) * 100).toInt()
    @get:Bindable val percentASString: String get() = "≈ $percent%"

    /**
     * Two 365-day years in milliseconds: 63,072,000,000.
     */
    companion object{const val EXPIRATION_TIME = 2 * 365 * 24 * 60 * 60 * 1000L
}


    /**
     * Prefers expirationDate. If it is empty, it converts createdOn with EXPIRATION_TIME, and if
     * both are empty it returns the dashed placeholder.
     */
    @get:Bindable val expirationAsString: String
        get() {
            return if (expirationDate.isNotEmpty())
                expirationDate.ConvertDateFromISO()
            else if (createdOn.isNotEmpty())
                createdOn.ConvertDateFromISO(EXPIRATION_TIME)
            else
                "-- -- -- --"

        }

    @get:Bindable val infinityExpirationDateAsString: String
    get(){
        return if (infinityExpirationDate.isNotEmpty())
             infinityExpirationDate.ConvertDateFromISO()
        else
            "-- -- -- --"
    }

    /**
     * Label matching the divisor used in percent, with UNKNOWN shown as 2 MB.
     */
    @get:Bindable val dataThreshold: String get() = when(threshold){
        DataPlanTh.MB_5 -> "5 MB"
        DataPlanTh.MB_50 -> "50 MB"
        else -> "2 MB"}

}
