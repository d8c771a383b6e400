/*
 * Runs two background flows and reports both through one status stream of Event-wrapped values.
 * The first renews a data plan with a voucher for an IMEI. The second finds the catalog item,
 * called the prize zone, that covers the country of the SIM. Each call first sets LOADING on the
 * calling thread, then does its remote work on the IO dispatcher and posts ERROR or SUCCESS. Both
 * flows write the same status, so observers see whichever result came last. getPrizeZone and
 * getCountry read what the latest findPrizeZone left behind.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valdalor.telithttplibrary.mowers.MowerHttpClient
import com.zaldetec.valdalor.commons.lifecycle.Event
import com.zaldetec.valdalor.renewal.RenewalSafeRepository
import com.zaldetec.valdalor.renewal.model.CatalogItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.api.Status

class RenewalViewModel(
    private val repo: RenewalSafeRepository,

    private val mowerHttClient: MowerHttpClient,

    val creditCardAppId: String,

    val creditCardUrl : String,

    val creditCardUser : String,

    val creditCardPassword : String


) : ViewModel() {


    private var _imei: String? = null

    private lateinit var _mCountry: String

    private var _zone: CatalogItem? = null




    /**
     * Holds the last voucher sent, and clearReply resets it to an empty string.
     */
    private val _voucher = MutableLiveData<String>()

    private val _status = MutableLiveData<Event<Status>>()

    val status: LiveData<Event<Status>> get() = _status



    fun renewalDataPlan(imei: String, voucher: String) {

        _imei = imei

        _voucher.value = voucher

        // Set synchronously with value, so this must be called on the main thread; the coroutine
        // below uses postValue instead.
        _status.value = Event(Status.LOADING)

        viewModelScope.launch(Dispatchers.IO) {

            val renewal = repo.renew(imei, voucher)

            // A missing reply and a reply whose type is "error" both end as ERROR.
            if (renewal == null || renewal.type == "error") {
                _status.postValue(Event(Status.ERROR))
            } else {
                _status.postValue(Event(Status.SUCCESS))
            }

        }


    }

    /**
     * Resets the status to NONE so that an earlier result no longer reads as current.
     */
    fun clearReply(){
        _status.value = Event(Status.NONE)
        _voucher.value = ""
    }

    fun renewalInProgress(): Boolean {
        // True only between a start call and the posting of its result.
        return _status.value?.keepValue() == Status.LOADING
    }

    fun findPrizeZone(imei: String, infinity: Boolean = false) {

        // Cleared first, so a failed lookup leaves null instead of the previous zone.
        _zone = null

        _status.value = Event(Status.LOADING)

        viewModelScope.launch(Dispatchers.IO) {
            val simInfo = mowerHttClient.simInfo(imei)
            val mLocCard = simInfo?.locAddress

            if(mLocCard == null){
                _status.postValue(Event(Status.ERROR))
            }else{

                val catalog : List<CatalogItem>? = repo.getAvailableItems(infinity)

                if(catalog == null || catalog.size <= 0){
                    _status.postValue(Event(Status.ERROR))
                }else{

                    _mCountry = mLocCard.country

                    // countries is split on bare commas with exact matching, so for "IT,FR" the
                    // country "FR" matches, but for "IT, FR" the piece " FR" does not.
                    val filteredList = catalog.filter { catalogItem -> catalogItem.countries.split(",").contains(_mCountry) }
                    if(filteredList.isEmpty()){
                        _status.postValue(Event(Status.ERROR))
                    }else{
                        _status.postValue(Event(Status.SUCCESS))
                        // When several items match, the first one in catalog order is used.
                        _zone = filteredList[0]
                    }

                }

            }

        }


    }

    fun getPrizeZone() : CatalogItem?{
        return _zone
    }

    /**
     * _mCountry is lateinit, so this throws until a lookup has received a non-empty catalog.
     */
    fun getCountry() : String{
        return _mCountry
    }





}
