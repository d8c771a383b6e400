package selrovik.zaldetec.com.remote20.promotions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.databinding.MktListLayoutBinding

class MktHistoryFragment : Fragment() {

  companion object {
    const val LAST_MODE = "_LAST_MODE_"
  }

  private lateinit var binding: MktListLayoutBinding

  private val viewmodel: MktViewModel by viewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = MktListLayoutBinding.inflate(inflater, container, false)
    // This lets LiveData in the layout update only while the fragment's view is alive.
    binding.lifecycleOwner = viewLifecycleOwner
    binding.viewModel = viewmodel
    return binding.root
  }
}

/**
 * This methods binds a [List] of [MktItem] into a recycler view.
 * When no adapter is attached yet, a [ScaleLayoutManager] is set as [RecyclerView.LayoutManager].
 *
 * @param viewModel The [MktViewModel], passed as an argument of the [MktAdapter]
 * @param data The list of the items that will populate this adapter
 */
@BindingAdapter(requireAll = true, value = ["viewModel", "newsPromo"])
fun RecyclerView.setNewsPromo(viewModel: MktViewModel, data: List<MktItem>?) {
  // The adapter and layout manager are created only once. Later calls just swap the item list.
  if (adapter == null) {
    adapter = MktAdapter(viewModel)
    layoutManager = ScaleLayoutManager(context)
  }
  (adapter as MktAdapter).items = data ?: emptyList()
  // After every update the list scrolls back to the first item.
  smoothScrollToPosition(0)
}
