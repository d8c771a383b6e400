/*
 * Lists one row per entry in a single ManualViewModel's manuals, each bound by ManualsVH.LangVH
 * with a null second argument.
 */
package selrovik.zaldetec.com.remote20.authenticated.manuals

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel

class ManualLangAdapter : RecyclerView.Adapter<ManualsVH.LangVH>() {
    /**
     * Stays null until setManual; until then getItemCount reports 0, so onBindViewHolder and its
     * !! are never reached.
     */
    internal var manual: ManualViewModel? = null
    fun setManual(manual: ManualViewModel) {
        if (this.manual != null) {
            notifyItemMoved(0, this.manual!!.manuals.size)
        }
        this.manual = manual
        // Redraws every row for the new group.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            ManualsVH.LangVH {
        return ManualsVH.LangVH.create(parent)
    }

    override fun onBindViewHolder(holder: ManualsVH.LangVH, position: Int) {
        val manual = this.manual!!.manuals[position]
        holder.bindTo(manual, null)
    }

    override fun getItemCount(): Int {
        return manual?.manuals?.size ?: 0
    }
}
