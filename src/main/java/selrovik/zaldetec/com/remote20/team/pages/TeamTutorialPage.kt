/*
 * Shows a swipeable tutorial whose pages come from TeamTutorialProvider for the navigation
 * argument's type, and reports the result to the previous back-stack entry's SavedStateHandle
 * under TUTORIAL_DONE. onViewCreated resets that key to null. The system back press and the
 * toolbar home item write false, and the done button writes true before popping. On the last page
 * the tab indicator is hidden and the buttons group is shown; every other page does the reverse.
 * The back callback is registered in onCreate and is enabled only between onResume and onPause.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.invisible
import com.zaldetec.valdalor.commons.show
import selrovik.zaldetec.com.remote20.databinding.TeamTutorialContainerBinding
import selrovik.zaldetec.com.remote20.team.helpers.TeamTutorialProvider

class TeamTutorialPage : Fragment() {
    private val args by navArgs<TeamTutorialPageArgs>()
    private lateinit var viewDataBinding: TeamTutorialContainerBinding
    private lateinit var savedStateHandle: SavedStateHandle
    /**
     * Built on first use in onViewCreated from args.type, and its size also decides which pager
     * position counts as the last page.
     */
    private val tutorialPages by lazy {
        TeamTutorialProvider.provideTutorial(args.type)
    }

    companion object {

        /**
         * Key read by the previous destination: null while the tutorial is open, false when it is
         * left without finishing, true after the done button.
         */
        const val TUTORIAL_DONE = "TUTORIAL_DONE"

    }

    private val backListener = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // The double-bang throws if this page is the bottom of the back stack, so a previous
            // entry must exist.
            findNavController().previousBackStackEntry!!.savedStateHandle.apply {
                savedStateHandle = this
                set(TUTORIAL_DONE, false)
            }
            findNavController().popBackStack()
        }

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment, so the dispatcher drops it when the fragment is destroyed;
        // onResume and onPause toggle it.
        requireActivity().onBackPressedDispatcher.addCallback(this, backListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewDataBinding = TeamTutorialContainerBinding.inflate(inflater, container, false)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // Needed so the home item reaches onOptionsItemSelected.
        setHasOptionsMenu(true)
        return viewDataBinding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // Uses the handle assigned in onViewCreated, so the view must already be created.
                // Returning the super result means this item is not consumed here.
                savedStateHandle.set(TUTORIAL_DONE, false)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing to null at open means a result left by an earlier run is not read again.
        findNavController().previousBackStackEntry!!.savedStateHandle.apply {
            savedStateHandle = this
            set(TUTORIAL_DONE, null)
        }

        viewDataBinding.pager.adapter = TutorialAdapter(tutorialPages)
        // Tab callbacks fired while the mediator attaches must not move the pager
        var initialized = false
        TabLayoutMediator(viewDataBinding.tab, viewDataBinding.pager) { _, position ->
            if (initialized) {
                viewDataBinding.pager.setCurrentItem(position, true)
            }
        }.attach()
        // Set only after attach, so only tab configuration done after this point moves the pager.
        initialized = true
        viewDataBinding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // With four pages, only position 3 hides the tabs and shows the buttons group.
                if (position == tutorialPages.size - 1) {
                    viewDataBinding.tab.invisible()
                    viewDataBinding.buttonsGroup.show()
                } else {
                    viewDataBinding.tab.show()
                    viewDataBinding.buttonsGroup.hide()
                }
            }
        })

        viewDataBinding.doneBtn.setOnClickListener {
            // The result is written before popping so it is already in the handle when the
            // previous destination resumes.
            savedStateHandle.set(TUTORIAL_DONE, true)
            findNavController().popBackStack()
        }
    }

    override fun onResume() {
        super.onResume()
        backListener.isEnabled = true
    }

    override fun onPause() {
        // Disabled before super.onPause, so a paused page never handles back presses.
        backListener.isEnabled = false
        super.onPause()
    }
}
