/*
 * Sends one mower command through the MainViewModel shared with the activity and shows how it
 * ended. A companion factory puts a mode code and the mower's imeiAddress in arguments and keeps
 * any payload in a field. onCreate restores mode and IMEI, and onViewCreated observes
 * commandResult and sends the command once. updateUi then switches between waiting, success and
 * failure text, and the button dismisses the dialog in every state.
 */
package selrovik.zaldetec.com.remote20.connect

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valdalor.mowercontrollerlibrary.mower.model.ChargeUntil
import com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.connect.ConnectViewModel
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.databinding.MqttCommandDialogLayoutBinding

/**
 * T is the payload type; factories without a payload leave it open and pass null.
 */
class MqttCommandDialog<T> : DialogFragment() {

    lateinit var binding: MqttCommandDialogLayoutBinding

    /**
     * Factory codes: 0 charge, 1 charge until, 2 work, 10 profile, 19 border cut, 27 work until;
     * sendCommand also handles 9.
     */
    private var mode = 0

    private var mImei: String? = null

    /**
     * The payload lives only in this field, not in arguments or saved state, so a recreated dialog
     * has null here, but sendCommand is not run then.
     */
    private var data: T? = null

    /**
     * Koin gives the activity-scoped instance, so the model that sends the command is also the one
     * whose result is observed.
     */
    private val mqttViewModel: MainViewModel by sharedViewModel()

    companion object {

        const val TAG = "MqttCommandDialog"
        const val MqttCommand = "_MqttCommand_"
        const val MqttImei = "_MqttImei_"

        fun <T> charge(mower: MowerBindingModel): MqttCommandDialog<T> = create(mower, null, 0)
        fun chargeUntilInstance(
            mower: MowerBindingModel,
            chargeUntil: ChargeUntil
        ): MqttCommandDialog<ChargeUntil> = create(mower, chargeUntil, 1)

        fun <T> work(mower: MowerBindingModel): MqttCommandDialog<T> = create(mower, null, 2)

        fun workUntilInstance(
            mower: MowerBindingModel,
            workUntil: WorkUntil
        ): MqttCommandDialog<WorkUntil> = create(mower, workUntil, 27)

        fun <T> borderCut(mower: MowerBindingModel): MqttCommandDialog<T> = create(mower, null, 19)

        fun profileInstance(
            mower: MowerBindingModel,
            profile: SetProfileModel
        ): MqttCommandDialog<SetProfileModel> = create(mower, profile, 10)

        // Example: chargeUntilInstance(mower, until) calls this with mode 1, so arguments hold 1
        // and the IMEI, and data holds until.
        fun <T> create(
            mower: MowerBindingModel,
            item: T?,
            mode: Int
        ): MqttCommandDialog<T> {
            val args = Bundle().also {
                it.putInt(MqttCommand, mode)
                it.putString(MqttImei, mower.imeiAddress)
            }
            val dialog = MqttCommandDialog<T>()
            dialog.arguments = args
            dialog.data = item
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Saved state wins over arguments; with neither, mode stays 0 and mImei null, so
        // sendCommand dismisses.
        if (savedInstanceState != null) {
            mode = savedInstanceState.getInt(MqttCommand)
            mImei = savedInstanceState.getString(MqttImei)
        } else if (args != null) {
            mode = args.getInt(MqttCommand)
            mImei = args.getString(MqttImei)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(MqttCommand, mode)
        outState.putString(MqttImei, mImei)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.mqtt_command_dialog_layout,
            container,
            false
        )
        binding.button.setOnClickListener { dismiss() }
        binding.description.setText(R.string.please_wait)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mqttViewModel.commandResult.observe(viewLifecycleOwner) {
            updateUi(it)
        }
        // A dialog recreated with saved state shows the command already sent, without sending it
        // again.
        if (savedInstanceState == null) sendCommand()
    }

    /**
     * Null, or any result other than FAIL and SUCCESS, shows the progress bar and the waiting text
     * and leaves the button label as it was.
     */
    fun updateUi(result: ConnectViewModel.CommandResult?) {
        when (result) {
            ConnectViewModel.CommandResult.FAIL -> {
                binding.progressBar.visibility = View.GONE
                binding.description.setText(R.string.mower_off_)
                binding.button.setText(R.string.close)
            }

            ConnectViewModel.CommandResult.SUCCESS -> {
                binding.progressBar.visibility = View.GONE
                binding.description.setText(R.string.command_success)
                binding.button.setText(R.string.close)
            }

            else -> {
                binding.progressBar.visibility = View.VISIBLE
                binding.description.setText(R.string.please_wait)
            }
        }
    }

    private fun sendCommand() {
        val imei = mImei
        // No command can be addressed without an IMEI, so the dialog closes without sending.
        if (imei == null) {
            dismiss()
            return
        }
        when {
            // The payload type is tested before mode, so a payload picks the call;
            // chargeUntilInstance sets mode 1 but reaches this branch through its ChargeUntil
            // data.
            data is ChargeUntil -> mqttViewModel.chargeUntil(imei, data as ChargeUntil)
            data is WorkUntil -> mqttViewModel.workUntil(imei, data as WorkUntil)
            data is SetProfileModel -> mqttViewModel.setProfile(imei, data as SetProfileModel)
            // Commands without payload are selected by mode code
            else -> when (mode) {
                0 -> {
                    mqttViewModel.charge(imei)
                }

                // Example: work(mower) gives mode 2 and null data, so no type test matches and
                // this branch calls work(imei).
                2 -> {
                    mqttViewModel.work(imei)
                }

                9 -> {
                    mqttViewModel.tracePosition(imei)
                }

                19 -> {
                    mqttViewModel.borderCut(imei)
                }

                else -> {
                    // Reached for unlisted codes, and for modes 1, 10 or 27 when data is null; the
                    // dialog closes without sending.
                    dismiss()
                }
            }
        }
    }
}
