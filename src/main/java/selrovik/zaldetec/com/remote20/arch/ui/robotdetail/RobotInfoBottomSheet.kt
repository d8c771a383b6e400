/*
 * Shows a bottom sheet of robot details whose layout is bound through data binding to two view
 * models shared with the hosting activity via Koin, so it reflects their state rather than holding
 * its own. The companion's show adds at most one instance per fragment manager, keyed by TAG, and
 * the close button dismisses it.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.databinding.RobotInfoViewpagerLayoutBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class RobotInfoBottomSheet : BottomSheetDialogFragment() {

    companion object{
        val TAG: String = RobotInfoBottomSheet::class.java.canonicalName!!

        /**
         * Skips showing when a fragment with TAG is already registered, so repeated calls don't
         * stack sheets.
         */
        fun show(fm: FragmentManager){
            if(fm.findFragmentByTag(TAG) == null){
                RobotInfoBottomSheet().show(fm, TAG)
            }
        }
    }

    val mowerViewModel: MowerViewModel by sharedViewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()
    private lateinit var viewBinding: RobotInfoViewpagerLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = RobotInfoViewpagerLayoutBinding.inflate(inflater, container, false)
        // Lets observable data bound in the layout update with the view's lifecycle, not the
        // fragment's.
        viewBinding.lifecycleOwner = viewLifecycleOwner
        viewBinding.viewmodel = mowerViewModel
        viewBinding.mainViewModel = mainViewModel
        return  viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.closeBtn.setOnClickListener {
            dismiss()
        }
    }
}
