/*
 * The block configures a handler, normally by assigning client, before makeCall starts the
 * request. networkCall unwraps the body through retrieveData, while simpleNetworkCall casts the
 * body directly.
 */
package selrovik.zaldetec.com.remote20.api

import androidx.lifecycle.MutableLiveData

fun <RESPONSE : DataResponse<*>, DATA> networkCall(block: CallHandler<RESPONSE, DATA>.() -> Unit): MutableLiveData<Resource<DATA>> {
    val args = CallHandler<RESPONSE, DATA>()
    args.block()
    return args.makeCall()
}

fun <RESPONSE, DATA> simpleNetworkCall(block: SimpleCallHandler<RESPONSE, DATA>.() -> Unit): MutableLiveData<Resource<DATA>> {
    val args = SimpleCallHandler<RESPONSE, DATA>()
    args.block()
    return args.makeCall()
}
