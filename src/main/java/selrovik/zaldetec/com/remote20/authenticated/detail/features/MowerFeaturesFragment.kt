package selrovik.zaldetec.com.remote20.authenticated.detail.features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.databinding.MowerFeaturesFragmentBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class MowerFeaturesFragment : Fragment(R.layout.mower_features_fragment) {

    private var mMower: MowerBindingModel? = null
    private var mPager: ViewPager? = null
    private var pendingAction: (() -> Unit)? = null
    private lateinit var viewDataBinding: MowerFeaturesFragmentBinding
    /**
     * Both view models come from Koin's sharedViewModel, scoped to the host activity rather than
     * this fragment.
     */
    private val mowerViewModel: MowerViewModel by sharedViewModel()
    private val mainViewmodel: MainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = MowerFeaturesFragmentBinding.inflate(inflater, container, false)
            .apply {
                lifecycleOwner = viewLifecycleOwner
                viewModel = mainViewmodel
            }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
        subscribe()
    }

    private fun setupViews(view: View) {
        // A null parent yields null, but a parent that is not a ViewPager makes the cast throw.
        mPager = view.parent as ViewPager?
    }

    fun subscribe() {

        // pendingAction runs at most once, on a READY status seen while the view lifecycle is
        // active, and is then cleared.
        mowerViewModel.status.observe(viewLifecycleOwner) { status ->
            if (status == MowerConnectionStatus.READY) {
                pendingAction?.invoke()
                pendingAction = null
            }
        }
    }

}
