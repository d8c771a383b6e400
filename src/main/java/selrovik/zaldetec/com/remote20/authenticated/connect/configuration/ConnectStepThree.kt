/*
 * A bottom sheet that runs one connect-module setup step. On view creation it binds the shared
 * mower view model, calls enableConnect and re-renders on each UiState emitted. The latest mower
 * binding model is cached in mMower for later click handlers. Depending on the state, the close
 * button is rebound to launch an update or to confirm the connection with the reported IMEI, or an
 * error alert or a renewal request ends the sheet.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.update.UpdateActivity
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.ConnectScreen3Binding
import selrovik.zaldetec.com.remote20.ktx.showAlert
import selrovik.zaldetec.com.remote20.ktx.updateAnimation
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class ConnectStepThree : BottomSheetDialogFragment() {

    /**
     * Both view models are obtained with Koin's sharedViewModel, so they are scoped to the host
     * activity and shared with other screens rather than owned by this sheet.
     */
    val mainViewModel: MainViewModel by sharedViewModel()
    val mowerViewModel: MowerViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Assigned first because the binding is lateinit and both onViewCreated and updateUi read
        // it.
        viewDataBinding = ConnectScreen3Binding.inflate(inflater, container, false)
        // Lets the layout's binding expressions observe LiveData on mowerViewModel within the
        // view's lifecycle.
        this.viewDataBinding.lifecycleOwner = viewLifecycleOwner
        viewDataBinding.mowerViewModel = mowerViewModel
        // The status starts as Home until uiState emits its first value.
        viewDataBinding.status = UiState.Home
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (viewDataBinding.closeBtn.setOnClickListener { dismiss() })
        // mMower may still be null when a state arrives, so the state handlers use safe calls on
        // it.
        mowerViewModel.mowerBindingModel.observe(viewLifecycleOwner) {
            mMower = it
        }

        mowerViewModel.uiState.observe(viewLifecycleOwner, Observer { state ->
            updateUi(state)
        })
        mowerViewModel.enableConnect()
    }

    /**
     * Status and animation are updated for every state, then only the listed states add side
     * effects; any other state changes only the view.
     */
    fun updateUi(uiState: UiState) {
        viewDataBinding.status = uiState
        updateAnimation(viewDataBinding.animation, uiState.animation)

        when (uiState) {

            is UiState.DisconnectionError -> {
                showDisconnectionError(uiState.title, uiState.message)
            }

            is UiState.MowerNeedToBeUpdated -> {
                // Disconnects at once, while the update starts only when the user taps close and
                // the cached mower reports canUpdate.
                mowerViewModel.disconnectClient()
                viewDataBinding.closeBtn.setOnClickListener {
                    dismiss()
                    mMower?.let {
                        if (it.canUpdate()) {
                            val intent = Intent(activity, UpdateActivity::class.java)
                            // The robot id goes under the "_RobotIdKey_" extra, and the result
                            // returns with request code UPDATE_RC.
                            intent.putExtra("_RobotIdKey_", mMower!!.robotId)
                            startActivityForResult(intent, UpdateActivity.UPDATE_RC)
                        }
                    }
                }
            }

            is UiState.ConnectModuleDone -> {
                // The IMEI is stored on the cached model and in the view model right away, but
                // mainViewModel.enableConnect runs only on the close tap.
                mMower?.imeiAddress = uiState.imei
                mowerViewModel.updateImeiAddress(uiState.imei)
                viewDataBinding.closeBtn.setOnClickListener {
                    // robotId is null here if no mower model has been observed yet.
                    mainViewModel.enableConnect(mMower?.robotId, uiState.imei)
                    dismiss()
                }
            }

            is UiState.ConnectModuleSubscriptionExpired -> {
                // Infinity counts as supported only when both the module reports it and
                // mainViewModel has it enabled.
                showExpiredError(uiState.imei, uiState.infinitySupported && mainViewModel.isInfinityEnabled())
            }

            else -> Unit

        }
    }

    /**
     * The alert cannot be cancelled, and its only button closes both the alert and this sheet.
     */
    private fun showDisconnectionError(@StringRes title: Int, @StringRes message: Int) {
        showAlert(
            getString(title),
            getString(message),
            null,
            this@ConnectStepThree.getString(R.string.close),
            DialogInterface.OnClickListener { dialog, _ ->
                dialog.dismiss()
                this@ConnectStepThree.dismiss()
            },
            cancelable = false
        )
    }

    /**
     * Set in onCreateView; any access before that throws.
     */
    private lateinit var viewDataBinding: ConnectScreen3Binding

    companion object {
        const val TAG = "CONNECT_CONFIGURATION"
        fun show(fm: FragmentManager) {
            // The tag lookup keeps a second sheet from stacking on top of one already shown.
            if (fm.findFragmentByTag(TAG) != null) return //Already shown, don't show it again
            val configuration = ConnectStepThree()
            // Back presses and outside touches do not close it; only the code paths above call
            // dismiss.
            configuration.isCancelable = false
            configuration.show(fm, TAG)
        }
    }

    private fun showExpiredError(imei: String?, infinitySupported: Boolean) {
        // A null IMEI is sent as an empty string, and the renewal is left to mainViewModel before
        // the sheet closes.
        mainViewModel.requestMowerSubscriptionRenew(Pair(imei.orEmpty(), infinitySupported))
        dismiss()
    }

    /**
     * Stays null until mowerBindingModel first emits.
     */
    var mMower: MowerBindingModel? = null

}
