/*
 * Awaits a Retrofit response in a background coroutine and reports it through LiveData, first as
 * loading, then as success with the raw body or as error.
 */
package selrovik.zaldetec.com.remote20.api

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response

class SimpleCallHandler<RESPONSE, DATA> {
    lateinit var client: Deferred<Response<RESPONSE>>

    fun makeCall(): MutableLiveData<Resource<DATA>> {
        val data: MutableLiveData<Resource<DATA>> = MutableLiveData()
        // This is set synchronously, so observers see loading at once. setValue needs the main
        // thread, which is why the coroutine uses postValue.
        data.value = Resource.loading(null)

        GlobalScope.launch {
            try {
                val result = client.await()
                withContext(Dispatchers.IO) {
                    println("SIMPLE NETWORK $result")

                    // A non-2xx status gives an error with null data, and the body is not read.
                    if (result.isSuccessful) {
                        data.postValue(Resource.success(result.body() as DATA))
                    } else {
                        data.postValue(Resource.error(null))
                    }
                }
            } catch (ex: Exception) {
                // This also catches a client that was never assigned, because accessing an
                // uninitialized lateinit property throws.
                ex.printStackTrace()
                data.postValue(Resource.error(null))
            }
        }
        return data
    }
}
