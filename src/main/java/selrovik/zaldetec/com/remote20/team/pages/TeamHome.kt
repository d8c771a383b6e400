/*
 * Data-binding adapters that hand a list of mower models to the adapter already attached to a
 * ViewPager2 or RecyclerView; a null list leaves the view unchanged.
 */
package selrovik.zaldetec.com.remote20.team.pages

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.team.adapter.TeamHomeAdapter
import selrovik.zaldetec.com.remote20.team.adapter.TeamMapAdapter

@BindingAdapter("teamMowers")
fun ViewPager2.setGarage(mowers: List<MowerBindingModel>?) {
  mowers?.let {
    (adapter as TeamHomeAdapter).submitList(it.toMutableList())
    // Returns the pager to page 0 with smooth scrolling after every new list.
    setCurrentItem(0, true)
  }
}

@BindingAdapter("mapMembers")
fun RecyclerView.setGarage(mowers: List<MowerBindingModel>?) {
  mowers?.let {
    (adapter as TeamMapAdapter).submitList(it.toMutableList())
  }
}
