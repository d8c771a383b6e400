/*
 * Shows a two-page tutorial in a pager that cannot be swiped, so pages change only through the
 * page buttons and the back key. The first page's button moves forward one page. The second page's
 * button opens the terms screen with the termsUrl argument. Back steps one page backward, or on
 * the first page asks before finishing the activity. The page callbacks read binding, so they must
 * only run after onCreateView has set it.
 */
package selrovik.zaldetec.com.remote20.navigation.splash_tutorial

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.databinding.SplashTutorialFragmentBinding
import selrovik.zaldetec.com.remote20.ktx.showAlert

class SplashTutorialMainFragment : Fragment() {

    private lateinit var binding: SplashTutorialFragmentBinding
    /**
     * Read lazily from the fragment arguments; it is first needed when the terms button is
     * clicked.
     */
    val args: SplashTutorialMainFragmentArgs by navArgs()
    private val txtColor = R.color.sync_text_color
    private val pages = listOf(
        TutorialResource(
            title = R.string.sync_your_robot,
            image = R.drawable.ic_app_logo,
            message = R.string.sync_guide,
            btnLabel = R.string.next,
            txtColor = txtColor,
            callback = {
                binding.pager.setCurrentItem(binding.pager.currentItem + 1)
            }
        ),
        TutorialResource(
            title = R.string.protect_your_privacy,
            image = R.drawable.ic_app_logo,
            message = R.string.privacy_guide,
            btnLabel = R.string.show_terms,
            txtColor = txtColor,
            callback = {
                SplashTutorialMainFragmentDirections.actionSplashTutorialMainFragmentToTermsAndCondintions(
                    url = args.termsUrl
                ).run {
                    // it is the clicked button, so the nav controller is found from that view.
                    it.findNavController().safeNavigate(this)
                }
            }
        )
    )

    /**
     * Created on first access in onViewCreated and kept for the fragment's lifetime, so a
     * recreated view reuses the same adapter.
     */
    private val adapter by lazy {
        SplashTutorialAdapter(data = pages)
    }

    /**
     * For example, on page 1 back moves to page 0, and a second back shows the exit dialog.
     */
    private val backCb = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (binding.pager.currentItem == 0)
                showAlert(
                    R.string.attention,
                    R.string.do_you_really_want_to_exit,
                    positiveText = R.string.yes,
                    positive = { di, _ ->
                        di.dismiss()
                        activity!!.finish()
                    },
                )
            else
                binding.pager.setCurrentItem(binding.pager.currentItem - 1)

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.splash_tutorial_fragment,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pager.adapter = adapter
        binding.pagerIndicator.setupWithViewPager(binding.pager)
        // Blocks swiping, so setCurrentItem calls from the buttons and back key are the only way
        // to move.
        binding.pager.isUserInputEnabled = false

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Bound to this fragment's lifecycle, so the callback only fires while the fragment is
        // started and is removed once it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCb)
    }

}
