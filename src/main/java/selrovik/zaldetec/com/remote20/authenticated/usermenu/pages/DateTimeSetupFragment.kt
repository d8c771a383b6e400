/*
 * Bottom sheet for sending a date and time to the mower. It inflates the date/time layout and
 * binds a SetDatetimeModel to it. On save, it passes that model to the activity-scoped
 * MowerViewModel, but only while the view model reports a connection. Save and close both dismiss
 * the sheet, and onDismiss resets the view model's command status.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel
import com.valdalor.usermenulibrary.databinding.RobotDatetimeSetupBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class DateTimeSetupFragment : BottomSheetDialogFragment() {

  /**
   * The same instance goes to the binding and, on save, to setDatetime, so whatever the binding
   * leaves in it is what gets sent.
   */
  private val model = SetDatetimeModel("")
  private lateinit var binding: RobotDatetimeSetupBinding

  // Shared with the hosting activity
  private val mowerViewModel by lazy(LazyThreadSafetyMode.NONE) {
    // NONE skips locking, which works because the value is first read in click and dismiss
    // callbacks on the main thread. requireActivity throws if that first read happens while the
    // fragment is detached.
    getViewModel<MowerViewModel>(
      owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToRoot is false because the fragment machinery adds the returned root itself.
    binding = RobotDatetimeSetupBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.model = model
    binding.header.saveBtn.setOnClickListener {
      // When not connected, saving just closes the sheet without sending anything.
      if (mowerViewModel.isConnected) {
        mowerViewModel.setDatetime(model)
      }
      this.dismiss()
    }
    binding.header.closeBtn.setOnClickListener {
      this.dismiss()
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    // The reset runs before super.onDismiss, while the fragment still holds its activity.
    mowerViewModel.resetCommandStatus()
    super.onDismiss(dialog)
  }
}
