/*
 * Shows a bottom sheet of garden areas taken from the navigation arguments, and lets the user open
 * any area in a setup page. A lazily built AreaManager holds the working list, and its callback
 * navigates to setup. An edited area returned under "area" is written into a copy of the list,
 * which is then rebound. Save hands the list back under "areas" and pops, while close dismisses
 * without saving.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.AreaManager
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SecondaryAreaViewModel
import selrovik.zaldetec.com.remote20.databinding.AreaStatLayoutBinding

class GardenSettingsFragment : BottomSheetDialogFragment() {




   companion object{
       const val TAG = "GardenSettingsFragment"
   }
    private lateinit var binding : AreaStatLayoutBinding

    private val args : GardenSettingsFragmentArgs by navArgs()
    /**
     * Built lazily so that navArgs is read only on first use, once the fragment has its arguments.
     * toList copies the argument array, so edits never touch it.
     */
    private val mAreaManager : AreaManager by lazy {
        AreaManager{ area,index ->
            navigateToAreaSetup(area,index)
        }.apply {
            areas = args.areas.toList()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AreaStatLayoutBinding.inflate(inflater, container, false)

        binding.header.closeBtn.setOnClickListener {
            dismiss()
        }
        binding.header.saveBtn.setOnClickListener {
            saveChanges()
        }
        return binding.root
    }

    private fun saveChanges() {
        findNavController().previousBackStackEntry?.savedStateHandle
                ?.set("areas", mAreaManager.areas)
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and taps outside cannot dismiss the sheet, so the only ways out are save or
        // close.
        this.setCancelable(false)
        binding.areaManager = mAreaManager
        binding.areaList = mAreaManager.areas
        // An area edited in the setup page comes back here and replaces the entry at its index
        (findNavController().currentBackStackEntry?.savedStateHandle)?.getLiveData<SecondaryAreaViewModel>(
                "area")?.observe(viewLifecycleOwner, Observer {
            // it.index must lie within the manager's areas, or this throws IndexOutOfBoundsException.
            mAreaManager.areas = mAreaManager.areas.toMutableList().also { areas -> areas[it.index] = it }
            binding.areaList = mAreaManager.areas
        })

    }

    /**
     * The index parameter is not forwarded. The area that comes back must carry its own index so
     * the observer can place it.
     */
    internal fun navigateToAreaSetup(area: SecondaryAreaViewModel,index:Int){
        val navDirection = GardenSettingsFragmentDirections.actionGardenSettingsFragmentToSecondaryAreaSetupFragment(area,args.wireOptionCount)
        findNavController().navigate(navDirection)
    }


}
