/*
 * Wraps an item view in a RecyclerView holder whose binding logic comes entirely from a
 * caller-supplied lambda.
 */
package selrovik.zaldetec.com.remote20.nemo

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class Holder(view: View) : RecyclerView.ViewHolder(view), Bindable {

    override fun onBind(bindingDeclaration: (Holder) -> Unit) {
        // Passes itself so the lambda can reach itemView.
        bindingDeclaration(this)
    }
}
