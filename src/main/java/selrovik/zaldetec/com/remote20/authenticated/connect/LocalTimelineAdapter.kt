/*
 * Holds the syslog entries for a timeline list; assigning data swaps in the new list and tells the
 * RecyclerView to redraw.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect

import com.zaldetec.valdalor.commons.base.BindableRecyclerAdapter
import com.zaldetec.valdalor.commons.base.BindableViewHolder

import it.valsavik.ambrogiolibrary.database.model.syslog.BaseSyslog

class LocalTimelineAdapter : BindableRecyclerAdapter<BaseSyslog>() {

    override var data: List<BaseSyslog> = emptyList()
        set(value) {
            field = value
            // Full refresh, so every visible row rebinds after the list is swapped.
            notifyDataSetChanged()
        }

    override fun getLayoutId(viewType: Int): Int = 0

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) {

    }
}
