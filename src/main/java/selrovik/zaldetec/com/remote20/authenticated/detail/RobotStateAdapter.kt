package selrovik.zaldetec.com.remote20.authenticated.detail

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.detail.features.MowerFeaturesFragment
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.controller.ControllerInterface

/**
 * The robot page's tabs: the robot's home (the cloud one over the network, the Bluetooth one, or the
 * DIY one for DIY robots), its features and its information. Only the visible page is resumed.
 */
class RobotStateAdapter(
    private val context: Context,
    private var mower: MowerBindingModel,
    fm: FragmentManager
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private var channel = ControllerInterface.Channel.BLUETOOTH

    override fun getCount(): Int = 3

    override fun getItem(position: Int): Fragment = when (position) {
        0 -> when {
            channel == ControllerInterface.Channel.NETWORK -> RobotFragment()
            mower.isDIY -> DiyBluetoothFragment()
            else -> BluetoothHomeFragment()
        }
        1 -> MowerFeaturesFragment()
        else -> RobotInfoFragment()
    }

    /**
     * The home page changes with the channel, so it is rebuilt; the other pages stay.
     */
    override fun getItemPosition(item: Any): Int = when (item) {
        is RobotFragment -> if (channel == ControllerInterface.Channel.NETWORK) POSITION_UNCHANGED else POSITION_NONE
        is BluetoothHomeFragment, is DiyBluetoothFragment ->
            if (channel == ControllerInterface.Channel.NETWORK) POSITION_NONE else POSITION_UNCHANGED
        else -> POSITION_UNCHANGED
    }

    /**
     * firstTime is true while the tabs are first built from the adapter.
     */
    fun getTitle(position: Int, firstTime: Boolean = false): String = context.getString(
        when (position) {
            0 -> R.string.home
            1 -> R.string.menu
            else -> R.string.more_info
        }
    )

    override fun getPageTitle(position: Int): CharSequence = getTitle(position)

    fun updateMower(mower: MowerBindingModel) {
        this.mower = mower
        notifyDataSetChanged()
    }

    /**
     * NONE keeps the current home page.
     */
    fun updateCommunicationChannel(channel: ControllerInterface.Channel) {
        if (channel == ControllerInterface.Channel.NONE || channel == this.channel) return
        this.channel = channel
        notifyDataSetChanged()
    }
}
