/*
 * A fragment that binds the please_wait layout through BindingFragment. TAG holds its canonical
 * class name for tagged transactions such as addAsChild.
 */
package selrovik.zaldetec.com.remote20.drive

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment
import selrovik.zaldetec.com.remote20.databinding.PleaseWaitBinding

class PleaseWaitFragment : BindingFragment<PleaseWaitBinding>() {
    override fun getLayoutResId() = R.layout.please_wait

    companion object {
        val TAG = PleaseWaitFragment::class.java.canonicalName
    }
}
