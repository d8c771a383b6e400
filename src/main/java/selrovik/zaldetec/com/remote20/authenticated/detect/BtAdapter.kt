/*
 * Lists scanned Bluetooth devices and shows each one as a mower. Each device is matched by address
 * against the known mowers; when there is no match, a placeholder is built from the device's
 * address and its name, or "????" if it has none. Assigning devices or mowers rebinds every row.
 * addBluetoothDevice and clear change the devices list in place through a cast, so the list held
 * in devices must be mutable when they run.
 */
package selrovik.zaldetec.com.remote20.authenticated.detect

import android.bluetooth.BluetoothDevice
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class BtAdapter(
    val mListener: OnBtSelectedListener
) : RecyclerView.Adapter<BtHolder>() {

    var devices: List<BluetoothDevice> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var mowers: List<MowerFb> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BtHolder {
        return BtHolder.create(parent)
    }

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onBindViewHolder(holder: BtHolder, position: Int) {

        // The position comes from the holder and shadows the parameter, and the click listener
        // captures that value.
        val position = holder.adapterPosition
        val device = devices[position]

        // A mower whose btAddress equals the device address supplies the saved data for the row.
        val robot = findRobot(device.address)

        if (robot != null)
            holder.bindTo(MowerBindingModel(robot), null)
        else {
            val newRobotSearched = MowerFb()
            newRobotSearched.btAddress = device.address
            newRobotSearched.name = device.name ?: "????"
            holder.bindTo(MowerBindingModel(newRobotSearched), null)
        }

        holder.itemView.isClickable = true
        holder.itemView.setOnClickListener { mListener.onBtSelected(device, position) }
    }

    /**
     * Returns the index of the first device with this address, or -1 when none matches.
     */
    fun getDeviceIndex(address: String): Int {
        devices.firstOrNull { it.address == address }?.let {
            return devices.indexOf(it)
        }
        return -1
    }

    fun findRobot(btAdddress: String): MowerFb? {
        return mowers.firstOrNull { it.btAddress == btAdddress }
    }

    /**
     * A device whose address is already listed replaces that entry and refreshes only its row. Any
     * other device is appended, so with 3 devices listed the new one is inserted at index 3.
     */
    fun addBluetoothDevice(device: BluetoothDevice) {
        var bHandled = false
        devices.firstOrNull { it.address == device.address }?.let {
            devices.indexOf(it).let { position ->
                (devices as MutableList<BluetoothDevice>)[position] = device
                notifyItemChanged(position)
                bHandled = true
            }
        }

        if (!bHandled) {
            (devices as MutableList<BluetoothDevice>).add(device)
            notifyItemInserted(devices.size - 1)
        }
    }

    fun clear() {
        // The removal is notified before the clear because itemCount is still the old size at that
        // point.
        notifyItemRangeRemoved(0, itemCount)
        (devices as MutableList<BluetoothDevice>).clear()
    }
}
