/*
 * Displays the warranty documents of the shared winter service model in a vertical list and opens
 * a detail screen when one is tapped. The binding is created in onCreateView and wired in
 * onViewCreated. After that, each emission of the observed model refreshes both the adapter's
 * documents and the binding's service variable.
 */
package selrovik.zaldetec.com.remote20.winterservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.valdalor.winterservice.model.WarrantyDoc
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.databinding.WinterServiceListFragmentBinding

class WinterServiceListFragment : Fragment(){
    private lateinit var binding: WinterServiceListFragmentBinding
    /**
     * sharedViewModel scopes the MainViewModel to the host activity, so this fragment observes the
     * same instance as the activity's other fragments.
     */
    private val viewmodel: MainViewModel by sharedViewModel()
    /**
     * Built lazily, once per fragment instance, so it outlives view recreation; each item tap is
     * routed to showDetail.
     */
    private val adapter by lazy {WinterServiceAdapter{showDetail(it)} }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WinterServiceListFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so the lateinit binding is already set here.
        binding.winterServiceList.adapter = adapter
        binding.winterServiceList.layoutManager = LinearLayoutManager(this.requireContext())

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callback never writes to a stale binding.
        viewmodel.winterServiceModel.observe(viewLifecycleOwner){
            adapter.docs = it.getDocuments()
            binding.service = it
        }
    }

    private fun showDetail(doc: WarrantyDoc) {
        findNavController().navigate(
            WinterServiceListFragmentDirections.actionWinterServiceListFragmentToWinterServiceDetailFragment(
               doc
            )
        )
    }

}
