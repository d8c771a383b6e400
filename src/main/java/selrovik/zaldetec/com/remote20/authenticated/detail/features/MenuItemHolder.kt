/*
 * Renders one FeatureItem row: create inflates the menu item layout unattached, and bindTo hands
 * the item to the binding.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.features

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder
import selrovik.zaldetec.com.remote20.databinding.F1RobotFeatureMenuitemBinding

class MenuItemHolder(itemView: View) : BaseHolder<F1RobotFeatureMenuitemBinding>(itemView) {
    /**
     * as? gives null for any other data, so both steps are skipped and a recycled view keeps the
     * item it showed before; otherwise the binding is flushed at once.
     */
    override fun bindTo(data: Any?, handler: Any?) {
        (data as? FeatureItem)?.also { binding.item = it}?.also{ binding.executePendingBindings()}
    }

    companion object{
        fun create(parent: ViewGroup): MenuItemHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemLayout = layoutInflater.inflate(R.layout.f1_robot_feature_menuitem,parent, false)
            return MenuItemHolder(itemLayout)
        }
    }

}
