/*
 * Callback contract with one method taking a Backend.Message and one taking a Backend.State.
 */
package selrovik.zaldetec.com.remote20.drive

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend

interface OnFakeStatus {
    fun onFakeMessage(state: Backend.Message)

    fun onFakeState(state: Backend.State)
}
