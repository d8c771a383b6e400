/*
 * Turns backend protocol v3, v4 and v5 state, message, fail and last-fail data for a mower into
 * the UI status held in mUiState. Each overload hands its data to the matching version's status
 * helper, passing the current status and whether there is a base station. Fails are reduced to an
 * integer code and routed through updateError. Message, error and last-fail updates call
 * notifyChange after replacing the status, while state updates only store the code and the new
 * status.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import android.content.Context
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v4.Backend
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.MethodIdDefs
import it.valsavik.ambrogiolibrary.robots.status.BackendMowerStatus
import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus
import selrovik.zaldetec.com.remote20.R

class AppBackendMowerStatus(context: Context, programId: Int) : BackendMowerStatus<MowerBindingModel>(context, programId)  {
	/**
	 * Returns true only when the mower has ZR video and info differs from the stored flags, and in
	 * that case it stores info. With infoFlags 3, info 3 returns false, and info 5 stores 5 and
	 * returns true.
	 */
	override fun updateInfo(mowerBindingModel: MowerBindingModel, info: Int): Boolean {

	    return if(mowerBindingModel.hasZrVideo && infoFlags != info) {
		    infoFlags = info
		    true
	    } else false


	}
	/**
	 * The unqualified Backend here is the v4 protocol from the import.
	 */
	override fun updateState(mower: MowerBindingModel, state: Backend.State, home: Boolean) {
		// toByte keeps the low 8 bits as a signed value, so an argument of 200 becomes a state
		// code of -56.
		mStateCode = state.stateArg.toByte().toInt()
		mUiState = BackendV4StatusHelper.updateState(mUiState, mower, state, home, mHasBaseStation)
	}

	override fun updateState(mower: MowerBindingModel, state: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.State, home: Boolean) {
		mStateCode = state.stateArg.toByte().toInt()
		mUiState = BackendV5StatusHelper.updateState(mUiState, mower, state, home, mHasBaseStation)
	}

	override fun updateState(mower: MowerBindingModel, state: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.State, home: Boolean) {
		mStateCode = state.stateArg.toByte().toInt()
		mUiState = BackendV3StatusHelper.updateState(mUiState, mower, state, home, mHasBaseStation)
	}

	override fun updateMessage(mower: MowerBindingModel, detailedState: Backend.Message, home: Boolean) {
		mUiState = BackendV4StatusHelper.updateStateByMessage(mUiState, mower, detailedState, home, mHasBaseStation)
		notifyChange()
	}

	override fun updateMessage(mower: MowerBindingModel, detailedState: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Message, home: Boolean) {
		mUiState = BackendV5StatusHelper.updateStateByMessage(mUiState, mower, detailedState, home, mHasBaseStation)
		notifyChange()
	}

	override fun updateMessage(mower: MowerBindingModel, detailedState: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.Message, home: Boolean) {
		mUiState = BackendV3StatusHelper.updateState(mUiState, mower, detailedState, home, mHasBaseStation)
		notifyChange()
	}

	override fun updateFail(mower: MowerBindingModel, fail: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v3.Backend.Fail) {
		// toShort keeps the low 16 bits signed, so 65535 becomes error code -1 before updateError.
		updateError(mower, fail.error_codeArg.toShort().toInt())
	}

	override fun updateFail(mower: MowerBindingModel, fail: Backend.Fail) {
		updateError(mower, fail.error_codeArg.toShort().toInt())
	}

	override fun updateFail(mower: MowerBindingModel, fail: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.Fail) {
		updateError(mower, fail.error_codeArg.toShort().toInt())
	}

	override fun updateError(mower: MowerBindingModel, errorCode: Int) {
		// The error status offers one command, PAUSE, shown with the pause label and play/pause
		// icon.
		mUiState = UiMowerStatus.UiError(
			R.string.error,
			errorCode,
			BaseRobotStatus.findErrorMessage(errorCode),
			listOf(
				IMowerMethodInterface.Command(
					mower,
					R.drawable.play_pause_work,
					R.string.pause,
					MethodIdDefs.PAUSE
				)
			)
		)
		notifyChange()
	}

	override fun lastFail(mower: MowerBindingModel, fail: Backend.LastFail) {
		// Builds a UiLastFail rather than a UiError, with the same single pause-labelled command
		// but method id 25. The raw code is converted with toInt without narrowing.
		val error = fail.error_codeArg
		mUiState = UiMowerStatus.UiLastFail(
			R.string.error,
			error.toInt(),
			BaseRobotStatus.findErrorMessage(error.toInt()),
			listOf(
				IMowerMethodInterface.Command(
					mower,
					R.drawable.play_pause_work,
					R.string.pause,
					25
				)
			)
		)
		notifyChange()
	}

	override fun lastFail(mower: MowerBindingModel, fail: com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend.LastFail) {
		val error = fail.error_codeArg
		mUiState = UiMowerStatus.UiLastFail(
			R.string.error,
			error.toInt(),
			BaseRobotStatus.findErrorMessage(error.toInt()),
			listOf(
				IMowerMethodInterface.Command(
					mower,
					R.drawable.play_pause_work,
					R.string.pause,
					25
				)
			)
		)
		notifyChange()
	}

	override fun hasCommands(): Boolean {
		// True when the current status lists at least one command.
		return !status.commands.isEmpty()
	}

}
