/*
 * Holds one robot's warranty documents and loading status as an observable model for data binding.
 * isSameRobotId lets callers match incoming data to this model's robot. updateStatusWithData
 * replaces status and list together, then notifyChange makes every bound getter re-read. The
 * getters derive loading, error, count and latest report time from those two fields.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.valdalor.winterservice.model.LoadingStatus
import com.valdalor.winterservice.model.WarrantyDoc

class WinterServiceBindingModel constructor(
    private var _robotId: String? = null,
    private var _documents: List<WarrantyDoc> = emptyList(),
    private var _status: LoadingStatus = LoadingStatus.IDLE
) : BaseObservable() {

    fun isSameRobotId(robotId: String) = _robotId == robotId

    /**
     * Update the model with new [docs] and [status] to notify active UI bindings
     */
    fun updateStatusWithData(status: LoadingStatus, docs: List<WarrantyDoc> = emptyList()) {
        // docs defaults to empty, so a status-only update such as LOADING also clears the previous
        // list.
        _status = status
        _documents = docs
        notifyChange()
    }

    @Bindable
    fun isLoading(): Boolean =
        _status == LoadingStatus.LOADING

    @Bindable
    fun getError(): Boolean =
        _status == LoadingStatus.FAIL

    @Bindable
    fun getDocuments(): List<WarrantyDoc> = _documents

    @Bindable
    fun getDocumentsCount(): Int =
        _documents.size

    fun getDocAt(index: Int): WarrantyDoc? {
        // Indices at or past the size give null instead of throwing, e.g. index 3 on a two-item
        // list.
        return if (index < _documents.size) {
            _documents[index]
        } else
            null
    }

    @Bindable
    private fun getLastDocument(): WarrantyDoc? =
        if (_documents.isEmpty()) {
            null
        } else {
            // The first element is what getLastDocumentTime reports, so list order decides which
            // report time is shown.
            _documents[0]
        }

    @Bindable
    fun getLastDocumentTime(): String = getLastDocument()?.report_datetime ?: ""

}
