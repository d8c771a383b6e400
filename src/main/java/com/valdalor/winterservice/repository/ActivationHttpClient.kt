package com.valdalor.winterservice.repository

import com.valdalor.winterservice.model.ActivationDateField
import java.util.Date

/**
 * Both setters share the null default for bluetoothAddress declared here, because overriding
 * implementations cannot redeclare defaults. Callers choose the format by passing either a Date or
 * a robot-format Int.
 */
interface ActivationHttpClient {
    /**
     * Set activation date
     * @param mowerSerial Serial number of the product
     * @param activationDate Date of activation
     * @param bluetoothAddress Mac address of bluetooth interface
     * @return true if the operation succeeds, false otherwise
     */
    suspend fun setActivationDate(
        mowerSerial: String,
        activationDate: Date,
        bluetoothAddress: String? = null,
    ): Boolean

    /**
     * Set activation date
     * @param mowerSerial Serial number of the product
     * @param robotActivationDate Activation date. This is a robot like activation date
     * @param bluetoothAddress Mac address of bluetooth interface
     * @return true if the operation succeeds, false otherwise
     */
    suspend fun setActivationDate(
        mowerSerial: String,
        robotActivationDate: Int,
        bluetoothAddress: String? = null,
    ): Boolean

    /**
     * Get activation date
     * @param mowerSerial Serial number of the product
     * @throws IllegalArgumentException if no activation date could be read
     */
    suspend fun getActivationDate(mowerSerial: String): ActivationDateField
}
