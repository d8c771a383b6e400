/*
 * Gives a concrete status for an untyped mower and sends each protocol version to its matching V3,
 * V4 or V5 helper. State updates store the numeric code and let the helper compute the next UI
 * state. Message updates skip the code and always notify. Fail and LastFail reports turn into
 * error states with a message from findErrorMessage and no commands.
 */
package it.valsavik.ambrogiolibrary.robots.status

import android.content.Context

import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend as V3Backend
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend as V5Backend

import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiError
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiLastFail

class BaseBackendMowerStatus(context: Context, programId: Int) :
        BackendMowerStatus<Any>(context, programId) {
    override fun updateState(mower: Any, state: Backend.State, home: Boolean) {
        // Stores the raw code first, so mStateCode matches the latest state even if the helper
        // returns an equal UI state.
        mStateCode = state.stateArg.toInt()
        // The helper always gets false for forHome here, whatever home was passed. The setter
        // notifies only if the result differs.
        mUiState = BaseBackendV4StatusHelper.updateState(mUiState, mower, state, false, mHasBaseStation)
    }

    override fun updateState(mower: Any, state: V5Backend.State, home: Boolean) {
        mStateCode = state.stateArg.toInt()
        mUiState = BaseBackendV5StatusHelper.updateState(mUiState, mower, state, false, mHasBaseStation)
    }

    override fun updateState(mower: Any, state: V3Backend.State, home: Boolean) {
        mStateCode = state.stateArg.toInt()
        mUiState = BaseBackendV3StatusHelper.updateState(mUiState, mower, state, false, mHasBaseStation)
    }

    override fun updateMessage(mower: Any, detailedState: Backend.Message, home: Boolean) {
        // Does not touch mStateCode. The home flag is passed through to the helper, unlike in
        // updateState.
        mUiState = BaseBackendV4StatusHelper.updateStateByMessage(mUiState, mower, detailedState, home, mHasBaseStation)
        // Notifies even when the helper returned an equal state.
        notifyChange()
    }

    override fun updateMessage(mower: Any, detailedState: V5Backend.Message, home: Boolean) {
        mUiState = BaseBackendV5StatusHelper.updateStateByMessage(mUiState, mower, detailedState, home, mHasBaseStation)
        notifyChange()
    }

    override fun updateMessage(mower: Any, detailedState: V3Backend.Message, home: Boolean) {
        mUiState = BaseBackendV3StatusHelper.updateStateByMessage(mUiState, mower, detailedState, home, mHasBaseStation)
        notifyChange()
    }

    /**
     * All three Fail versions reduce to their error code and share updateError.
     */
    override fun updateFail(mower: Any, fail: V3Backend.Fail) = updateError(mower, fail.error_codeArg.toInt())
    override fun updateFail(mower: Any, fail: Backend.Fail) = updateError(mower, fail.error_codeArg.toInt())
    override fun updateFail(mower: Any, fail: V5Backend.Fail) = updateError(mower, fail.error_codeArg.toInt())
    override fun updateError(mower: Any, errorCode: Int) {
        // Error states carry an empty command list, so hasCommands is false while they are shown.
        mUiState = UiError(R.string.error, errorCode, findErrorMessage(errorCode), emptyList())
        notifyChange()
    }

    override fun lastFail(mower: Any, fail: Backend.LastFail) {
        val code = fail.error_codeArg.toInt()
        // Builds UiLastFail rather than UiError, and isError counts both.
        mUiState = UiLastFail(R.string.error, code, findErrorMessage(code), emptyList())
        notifyChange()
    }

    override fun lastFail(mower: Any, fail: V5Backend.LastFail) {
        val code = fail.error_codeArg.toInt()
        mUiState = UiLastFail(R.string.error, code, findErrorMessage(code), emptyList())
        notifyChange()
    }

    /**
     * Ignores the info value and leaves infoFlags unchanged, always reporting false.
     */
    override fun updateInfo(mowerBindingModel: Any, info: Int): Boolean = false
}
