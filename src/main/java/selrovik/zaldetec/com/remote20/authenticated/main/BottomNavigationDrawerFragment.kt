/*
 * Shows the app's main menu as a bottom sheet dialog wrapping a NavigationView, where each item
 * tap navigates through this fragment's NavController and then dismisses the sheet. onViewCreated
 * first wires the item listener. It then adds a header bound to LoginViewModel, sets badge text on
 * two items, observes the view model's events, and hides menu entries according to
 * ApplicationFunctionalityDescriptor flags. Logout goes through a confirmation sheet, and once the
 * view model reports loggedOut, MainActivity is restarted and the current task's activities are
 * finished.
 */
package selrovik.zaldetec.com.remote20.authenticated.main

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor
import selrovik.zaldetec.com.remote20.MainGraphDirections
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.FragmentBottomsheetBinding
import selrovik.zaldetec.com.remote20.databinding.NavUserHeaderMainBinding
import selrovik.zaldetec.com.remote20.navigation.MainActivity
import selrovik.zaldetec.com.remote20.navigation.mower.AlertBottomSheet

class BottomNavigationDrawerFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FragmentBottomsheetBinding
    private lateinit var mHeaderBinding: NavUserHeaderMainBinding

    /**
     * Resolved lazily with the hosting activity as a Koin parameter, so it can only be read while
     * attached; it is first read when the logout confirmation is accepted.
     */
    private val googleSignInClient: GoogleSignInClient by inject { parametersOf(requireActivity()) }
    private val appPreference: ApplicationFunctionalityDescriptor by inject()
    private val viewModel: LoginViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBottomsheetBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The garage item uses a global action with a null argument, while every other item
        // navigates by its own menu id, so those ids must exist as destinations or actions in the
        // graph. Returning true marks the item as handled.
        binding.navigationView.setNavigationItemSelectedListener { menuItem ->
            if (menuItem.itemId == R.id.garageFragment) {
                findNavController().navigate(
                    MainGraphDirections.actionGlobalGarageFragment(
                        null
                    )
                )
            } else
                findNavController().navigate(menuItem.itemId)
            dismiss()
            true
        }
        setupNavHeader()
        setupViews()
        setupNavigation()
        setupNavigationMenu()
    }

    private fun setupNavHeader() {
        // The NavigationView is passed only for layout params; attachToRoot is false because
        // addHeaderView attaches the header. Using viewLifecycleOwner makes the header's data
        // bindings stop when the view is destroyed.
        mHeaderBinding = NavUserHeaderMainBinding.inflate(
            LayoutInflater.from(requireContext()),
            binding.navigationView,
            false
        )
        mHeaderBinding.lifecycleOwner = viewLifecycleOwner
        mHeaderBinding.viewmodel = viewModel
        mHeaderBinding.accountBtn.setOnClickListener {
            findNavController().navigate(R.id.accountSettingsFragment2)
            dismiss()
        }
        binding.navigationView.addHeaderView(mHeaderBinding.root)
    }

    private fun setupNavigationMenu() {
        with(binding.navigationView.menu) {
            findItem(R.id.dealersSubMenu).isVisible = appPreference.hasDealers
            // Both flags are required; for example, hasTeam true with hasInfinitySupport false
            // hides the team entry.
            findItem(R.id.teamNavigation).isVisible =
                appPreference.hasTeam && appPreference.hasInfinitySupport
            findItem(R.id.amicoSubMenu).isVisible = appPreference.hasFriends
            findItem(R.id.videos).isVisible = appPreference.hasYoutubeVideo
            findItem(R.id.ar_fragment).isVisible = appPreference.hasArSupport
        }
    }

    private fun setupNavigation() {
        // These observers are tied to the fragment itself rather than its view lifecycle, and they
        // ignore the event value.
        viewModel.userDetail.observe(this, EventObserver {
            findNavController().navigate(R.id.accountSettingsFragment2)
            dismiss()
        })

        viewModel.showLogoutConfirmation.observe(this, EventObserver {
            // The tag lookup keeps a second confirmation sheet from stacking if the event fires
            // while one is already showing.
            if (childFragmentManager.findFragmentByTag(AlertBottomSheet.TAG) == null) {
                AlertBottomSheet.newInstance(
                    getString(R.string.attention),
                    getString(R.string.logout_alert),
                    getString(R.string.logout)
                ) {
                    viewModel.logout(googleSignInClient)
                }
                    .show(childFragmentManager, AlertBottomSheet.TAG)
            }
        })

        viewModel.loggedOut.observe(this, EventObserver {
            Intent(requireContext(), MainActivity::class.java).also {
                startActivity(it)
                // finishAffinity closes this activity and those below it in the task with the same
                // affinity, so Back cannot return to screens that required login.
                requireActivity().finishAffinity()
            }
        })

    }

    private fun setupViews() {
        // Both items get the same news label; the view model flags are read only once, when the
        // view is set up.
        hilightMenuItem(R.id.dealersFragment, viewModel.showDealersNews, R.string.news)
        hilightMenuItem(R.id.mainAmicoActivity, viewModel.showPetsNews, R.string.news)
    }

    private fun hilightMenuItem(id: Int, hilight: Boolean, textResId: Int) {
        val text = getString(textResId)
        hilightMenuItem(id, hilight, text)
    }

    // Shows a badge text in the item's action view, or removes the action view when not highlighted
    private fun hilightMenuItem(id: Int, hilight: Boolean, text: String) {
        // If the id is missing from the menu, findItem returns null and the resulting exception is
        // caught and printed, leaving the menu unchanged.
        try {
            if (!hilight)
                binding.navigationView.menu.findItem(id).actionView = null
            else {
                // The safe cast means an item without a TextView action view is skipped silently.
                val actionView = binding.navigationView.menu.findItem(id).actionView as? TextView
                actionView?.run {
                    gravity = android.view.Gravity.CENTER_VERTICAL
                    setTypeface(null, Typeface.BOLD)
                    setTextColor(resources.getColor(R.color.badge_background_color))
                    setText(text)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val TAG = "BottomNavigationDrawerFragment"
    }
}
