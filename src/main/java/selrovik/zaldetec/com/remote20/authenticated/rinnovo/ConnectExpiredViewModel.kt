package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map

import com.zaldetec.valdalor.commons.lifecycle.Event

class ConnectExpiredViewModel : ViewModel() {
    private val _infinitySupported = MutableLiveData(false)
    private val _selectedPlan = MutableLiveData(PlanOptions.NONE)
    private val _payWithCard = MutableLiveData<Event<Boolean>>()
    private val _payWithVoucher = MutableLiveData<Event<Unit>>()

    val infinitySupported: LiveData<Boolean> = _infinitySupported
    /**
     * Emits the enum ordinal, so the value follows the declaration order in PlanOptions: INFINITY
     * is 0, STANDARD is 2 and NONE is 3. Reordering the enum changes what observers receive.
     */
    val selectedPlan = _selectedPlan.map { it.ordinal }
    /**
     * Also true while nothing is selected, because isInfinity only excludes STANDARD.
     */
    val isInfinityPlan = _selectedPlan.map { it.isInfinity }
    val isPlanSelected = _selectedPlan.map { it != PlanOptions.NONE }
    val payWithCard: LiveData<Event<Boolean>> = _payWithCard
    val payWithVoucher: LiveData<Event<Unit>> = _payWithVoucher

    var imei: String = ""
        private set

    /**
     * Setup the viewModel.
     * So far the only thing that needs setup is to enable or disable the infinity plan
     * and set the Imei
     */
    fun setupViewModel(imei: String, hasInfinity: Boolean) {
        // When hasInfinity is true the current selection is left as it is, so a first call keeps
        // NONE until setStdPlan or setInfinityPlan runs.
        _infinitySupported.value = hasInfinity
        this.imei = imei

        // If the infinity plan is not supported
        if (!hasInfinity)
        // Select the standard as the default option
            _selectedPlan.value = PlanOptions.STANDARD
    }

    fun setStdPlan() {
        _selectedPlan.value = PlanOptions.STANDARD
    }

    fun setInfinityPlan() {
        _selectedPlan.value = PlanOptions.INFINITY
    }

    fun creditCardPayment(infinityPlan: Boolean = false) {
        // Every call posts a new Event, even with the same flag, so a repeated request still
        // reaches observers.
        _payWithCard.value = Event(infinityPlan)
    }

    fun voucherPayment() {
        _payWithVoucher.value = Event(Unit)
    }
}
