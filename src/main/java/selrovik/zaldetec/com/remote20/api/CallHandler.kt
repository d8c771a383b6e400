package selrovik.zaldetec.com.remote20.api

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Expects client to be assigned before makeCall; the response body must implement DataResponse.
 */
class CallHandler<RESPONSE, DATA> {
    lateinit var client: Deferred<Response<RESPONSE>>

    fun makeCall(): MutableLiveData<Resource<DATA>> {
        val data: MutableLiveData<Resource<DATA>> = MutableLiveData()
        // setValue runs synchronously, so makeCall must be called on the main thread.
        data.value = Resource.loading(null)

        GlobalScope.launch {
            try {
                // A client left unassigned throws here and is caught below, like any other
                // failure, which ends as an error with null data.
                val result = client.await()
                withContext(Dispatchers.IO) {
                    println("DATARESPONSE ${result}")
                    // postValue is used because this runs off the main thread.
                    data.postValue(Resource.success((result.body() as DataResponse<DATA>).retrieveData()))
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                data.postValue(Resource.error(null))
            }
        }

        return data
    }
}
