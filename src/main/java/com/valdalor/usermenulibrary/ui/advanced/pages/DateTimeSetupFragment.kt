/*
 * Bottom sheet that shows a date and time form through data binding on a SetDatetimeModel held for
 * the fragment's life. Both header buttons close the sheet.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.mowercontrollerlibrary.mower.model.SetDatetimeModel
import com.valdalor.usermenulibrary.databinding.RobotDatetimeSetupBinding

class DateTimeSetupFragment : BottomSheetDialogFragment() {

  private lateinit var binding: RobotDatetimeSetupBinding
  /**
   * Created once per fragment instance, so the model is rebuilt if the fragment is recreated.
   */
  private val model = SetDatetimeModel("")

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // attachToRoot is false because the dialog fragment adds the returned root view itself.
    binding = RobotDatetimeSetupBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // binding is lateinit and only set in onCreateView, so it must not be touched before that
    // call.
    binding.model = model
    binding.header.saveBtn.setOnClickListener {
      dismiss()
    }
    binding.header.closeBtn.setOnClickListener {
      dismiss()
    }
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }
}
