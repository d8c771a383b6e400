/*
 * Data binding adapters used by layouts: one fills a RecyclerView with a robot's device list, the
 * other sets a TextView's text to the name looked up for a device id.
 */
@file:JvmName("RobotInfoBottomSheetKt")

package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.widget.TextView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo
import com.zaldetec.valdalor.commons.definitions.getDeviceName
import it.valsavik.ambrogiolibrary.robots.DeviceInfo
import selrovik.zaldetec.com.remote20.common.robot.DeviceAdapter
import selrovik.zaldetec.com.remote20.promotions.ScaleLayoutManager

@BindingAdapter(
    requireAll = true,
    value = ["devices"])
/**
 * A null info leaves the list untouched; the adapter and layout manager are created once, on the
 * first non-null info, and later calls only replace the device array.
 */
fun RecyclerView.devices(info: Pd4RobotInfo?){
    if(info != null){
        if(adapter == null){
            adapter = DeviceAdapter(emptyArray<DeviceInfo>())
            layoutManager = ScaleLayoutManager(context = this.context)
        }
        (adapter as DeviceAdapter).updateDeviceList(info.devices.toTypedArray())
    }
}

@BindingAdapter("deviceName")
fun TextView.setDeviceName(deviceId: Int) {
    this.text = getDeviceName(this.context, deviceId)
}
