/*
 * Builds the mower info screen by inflating a data-binding layout and handing it view models
 * shared with the host activity plus an injected descriptor, so the layout reads its values from
 * them.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.databinding.MowerMenuInfoBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class RobotInfoFragment : Fragment() {
    /**
     * Koin's sharedViewModel scopes these to the activity, so sibling fragments see the same
     * instances.
     */
    private val viewModel: MainViewModel by sharedViewModel()
    private val mowerViewModel: MowerViewModel by sharedViewModel()
    private val appFunctionalityDescriptor: ApplicationFunctionalityDescriptor by inject()

    private lateinit var viewDataBinding: MowerMenuInfoBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        viewDataBinding = MowerMenuInfoBinding.inflate(inflater,container,false).also {
            // Binding to the view lifecycle stops LiveData updates once the view is destroyed.
            it.lifecycleOwner = viewLifecycleOwner
            it.viewmodel = mowerViewModel
            it.mainViewmodel = viewModel
            it.app = appFunctionalityDescriptor
            it.page = 0
        }
        return viewDataBinding.root
    }
}
