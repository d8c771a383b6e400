/*
 * A RecyclerView adapter that shows an array of DeviceInfo, one DeviceHolder per entry. Calling
 * updateDeviceList swaps in a whole new array and redraws the list.
 */
package selrovik.zaldetec.com.remote20.common.robot

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.valsavik.ambrogiolibrary.robots.DeviceInfo

class DeviceAdapter(devicesArray: Array<DeviceInfo>) :
    RecyclerView.Adapter<DeviceHolder>() {
    private var devices: Array<DeviceInfo> = devicesArray

    private fun setDevices(value: Array<DeviceInfo>) {
        devices = value
        // There is no diffing, so every visible row is rebound, even when only one device changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceHolder =
        DeviceHolder.create(parent)

    override fun getItemCount(): Int = devices.size

    override fun onBindViewHolder(holder: DeviceHolder, position: Int) {
        holder.bind(devices[holder.adapterPosition])
    }

    fun updateDeviceList(devicesArray: Array<DeviceInfo>) {
        setDevices(devicesArray)
    }
}
