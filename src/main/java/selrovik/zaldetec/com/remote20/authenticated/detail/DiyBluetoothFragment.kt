/*
 * Shows the DIY robot's status screen through data binding, fed by a MowerViewModel shared with
 * the host activity. The binding is inflated in onCreateView before onViewCreated subscribes,
 * because the connection observer writes to it. Each connection update sets the layout's online
 * flag, and a stored pending action runs once when the mower reports READY.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.databinding.RobotDiyhomeLayoutBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class DiyBluetoothFragment : Fragment() {

    private lateinit var binding: RobotDiyhomeLayoutBinding
    private var pendingAction: (() -> Unit)? = null
    private var mOnline = false

    /**
     * Scoping the view model to the activity gives this fragment the same instance as other
     * fragments of that activity.
     */
    private val mowerViewModel: MowerViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(requireActivity(), requireActivity())
    })

    private val mainViewModel: MainViewModel by sharedViewModel(owner = {
        ViewModelOwner.from(requireActivity(), requireActivity())
    })


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RobotDiyhomeLayoutBinding.inflate(inflater, container, false)
        binding.run {
            // With the view's lifecycle owner set, LiveData bound in the layout refreshes while
            // the view is alive and stops when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
            viewModel = mowerViewModel
            states = resources.getStringArray(R.array.diy_robot_status)
            // The icons go in as an array resource id, while the status labels are resolved to
            // strings here.
            images = R.array.robot_diy_status_icons
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribe()
    }

    private fun subscribe(){
        with(mowerViewModel){

            // The action is cleared right after it runs, so later READY updates do not repeat it,
            // and it does nothing if none is stored.
            status.observe(viewLifecycleOwner, { if (it == MowerConnectionStatus.READY) { pendingAction?.invoke(); pendingAction = null } })

            connectionStatus.observe(viewLifecycleOwner, { updateConnectionStatus(it) })
        }
    }

    private fun updateConnectionStatus(status: ConnectionStatus){
        // Only a Connected status counts as online; every other status sets the flag to false.
        mOnline = status is ConnectionStatus.Connected
        binding.run {
            onLine = mOnline
        }

    }

}
