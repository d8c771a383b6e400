/*
 * Sends a mower's activation date to a remote service and reads it back, running each request on
 * the injected dispatcher, which defaults to IO. Both setters build the same SetActivationDate
 * body around an ISO date string and reduce the reply to a Boolean success flag. The getter throws
 * when no activation record comes back.
 */
package com.valdalor.winterservice.repository

import com.valdalor.winterservice.http.ActivationService
import com.valdalor.winterservice.model.ActivationDateField
import com.valdalor.winterservice.model.GetActivationDate
import com.valdalor.winterservice.model.MowerSerial
import com.valdalor.winterservice.model.SetActivationDate
import com.zaldetec.valdalor.commons.convertDateToISO
import com.zaldetec.valdalor.commons.fromRobot
import com.zaldetec.valdalor.networking.base.BaseHttpSafeClient
import java.util.Date
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ActivationHttpApiImpl internal constructor(
    private val service: ActivationService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseHttpSafeClient(), ActivationHttpClient {

    override suspend fun setActivationDate(
        mowerSerial: String,
        activationDate: Date,
        bluetoothAddress: String?,
    ): Boolean {
        return withContext(dispatcher) {
            // If the date cannot be converted to ISO, an empty date string is still sent rather
            // than failing.
            val dateToIso = activationDate.convertDateToISO() ?: ""
            val activation = ActivationDateField(mowerSerial, dateToIso, bluetoothAddress)
            val body = SetActivationDate(activation)
            val api = service.setActivationDate(body)

            // A null response or a missing result or success value counts as failure and returns
            // false.
            safeApiCall({ api.await() }, "").let { m ->
                m?.result?.success ?: false
            }
        }
    }

    override suspend fun setActivationDate(
        mowerSerial: String,
        robotActivationDate: Int,
        bluetoothAddress: String?,
    ): Boolean {
        return withContext(dispatcher) {
            // The robot-format integer becomes epoch milliseconds so it can follow the same
            // Date-to-ISO path as the other overload.
            val activationMillis = robotActivationDate.fromRobot()
            val dateToIso = Date(activationMillis).convertDateToISO() ?: ""
            val activation = ActivationDateField(mowerSerial, dateToIso, bluetoothAddress)
            val body = SetActivationDate(activation)
            val api = service.setActivationDate(body)

            safeApiCall({ api.await() }, "").let { m ->
                m?.result?.success ?: false
            }
        }
    }

    override suspend fun getActivationDate(mowerSerial: String): ActivationDateField {
        return withContext(dispatcher) {
            val getActivation = GetActivationDate(MowerSerial(mowerSerial))
            val api = service.getActivationDate(getActivation)

            // Unlike the setters, a null response is not mapped to a default here; the caller gets
            // an IllegalArgumentException naming the serial.
            safeApiCall({ api.await() }, "").let { m ->
                m?.activation ?: throw IllegalArgumentException("Cannot get activation date for serial: $mowerSerial")
            }
        }
    }
}
