/*
 * Shows app information from AppInfoViewModel through data binding. Once the view exists, it gives
 * the view model the package name and starts each intent the view model emits, finishing the
 * activity when the event asks for it. It loads the info once the fragment is resumed.
 */
package selrovik.zaldetec.com.remote20.authenticated.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.databinding.AppInfoLayoutBinding

class AppInfoFragment : Fragment() {
    private lateinit var binding: AppInfoLayoutBinding
    val viewModel : AppInfoViewModel by viewModel()
    var updateAvailable = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AppInfoLayoutBinding.inflate(inflater, container, false).apply { setViewModel(this@AppInfoFragment.viewModel) }
        // Binding to the view's lifecycle lets LiveData-bound fields refresh while the view lives
        // and stop observing once it is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The package name is set here, ahead of loadAppInfo, which waits until the fragment is
        // resumed.
        viewModel.setPackageName(requireActivity().packageName)
        // Each event pairs an Intent with a flag. When the flag is true, the host activity is
        // finished right after the intent is started.
        viewModel.intent.observe(viewLifecycleOwner, EventObserver {
            startActivity(it.first)
            if(it.second){
                activity?.finish()
            }
        })
        // The block starts only once the fragment is resumed and is suspended whenever it drops
        // below that state. It follows the fragment's lifecycle, not the view's.
        lifecycleScope.launchWhenResumed {
            viewModel.loadAppInfo()
        }
    }
}
