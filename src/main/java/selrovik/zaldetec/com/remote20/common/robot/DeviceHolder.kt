/*
 * A row holder for one DeviceInfo that wraps a data-binding layout: create inflates it and bind
 * fills it.
 */
package selrovik.zaldetec.com.remote20.common.robot

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import it.valsavik.ambrogiolibrary.robots.DeviceInfo

import selrovik.zaldetec.com.remote20.databinding.DeviceInfoItemLayoutBinding

class DeviceHolder(private val binding: DeviceInfoItemLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the row view to the parent itself.
         */
        fun create(parent: ViewGroup): DeviceHolder = DeviceHolder(DeviceInfoItemLayoutBinding.inflate(
            LayoutInflater.from(parent.context), parent, false))
    }

    fun bind(info: DeviceInfo) {
        binding.apply {
            device = info
            // Applying the binding immediately keeps a recycled row from briefly showing the
            // previous device.
            executePendingBindings()
        }
    }

}
