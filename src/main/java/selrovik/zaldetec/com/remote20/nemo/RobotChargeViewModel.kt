/*
 * Runs a charge configuration on a NemoModel robot and exposes the outcome as observable UI state.
 * startChargeConfiguration marks the run as in progress and passes this object to the robot as the
 * listener for model setup. An EndModelSettings notification then posts either failure or success.
 * Every public LiveData is derived from the one private state holder, so the flags, title and
 * message always change together.
 */
package selrovik.zaldetec.com.remote20.nemo

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.zaldetec.valdalor.commons.definitions.protocols.NotificationRepository
import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj
import com.zaldetec.valdalor.commons.definitions.protocols.nemo.Robot

import it.valsavik.ambrogiolibrary.robots.modelli.NemoModel

import selrovik.zaldetec.com.remote20.R

class RobotChargeViewModel(application: Application, private val robot: NemoModel) :
  AndroidViewModel(application), NotificationRepository.NotificationListener {

  /**
   * Null means no run has started, and showAlert is false only in that case.
   */
  private val mUiState: MutableLiveData<UiState?> = MutableLiveData(null)
  val uiState: LiveData<UiState?> = mUiState

  val isLoading: LiveData<Boolean> = mUiState.map { it == UiState.InProgress }
  val isSuccess: LiveData<Boolean> = mUiState.map { it == UiState.Success }
  val isFailed: LiveData<Boolean> = mUiState.map { it == UiState.Failed }

  val showAlert: LiveData<Boolean> = mUiState.map { it != null }

  val title: LiveData<String?> = mUiState.map { uiState ->
    when (uiState) {
      is UiState.Failed -> string(R.string.attention)
      is UiState.Success -> string(R.string.congratulations)
      else -> null
    }
  }

  val message: LiveData<String> = mUiState.map { uiState ->
    when (uiState) {
      is UiState.Failed -> string(R.string.charge_configuration_fail)
      is UiState.Success -> string(R.string.charge_configuration_done)
      is UiState.InProgress -> string(R.string.operation_in_progress)
      else -> ""
    }
  }

  fun startChargeConfiguration() {
    // This is set synchronously, before setup starts, while results arrive through postValue,
    // which may be called from any thread.
    mUiState.value = UiState.InProgress
    robot.startModelSetup(this)
  }

  override fun onNewNotification(notification: ProtocolObj.ProtocolNotification?) {
    when (notification) {
      is Robot.EndModelSettings -> when (notification.modelArg?.toInt()) {
        // A modelArg of 0 posts Failed; any other value, such as 1, or a null modelArg posts
        // Success.
        0 -> mUiState.postValue(UiState.Failed)
        else -> mUiState.postValue(UiState.Success)
      }
    }
  }

  /**
   * Returns an empty string instead of throwing when the resource lookup fails.
   */
  fun string(id: Int) = try {
    getApplication<Application>().getString(id)
  } catch (ex: Exception) {
    ""
  }
}
