/*
 * Fragment that lists amico entries. It binds AmicoGarageViewModel into the layout and gives the
 * list an AmicoAdapter built on the same view model. It turns the view model's one-shot events
 * into navigation to the form, navigation by destination id, or a delete confirmation dialog.
 * loadFriends runs each time the view is created, and again whenever a Boolean "reload" value of
 * true appears in this back stack entry's saved state.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.lifecycle.EventObserver

import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.amico.adapters.AmicoAdapter
import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.databinding.AmicoGarageBinding

class AmicoGarage : Fragment() {

    private val viewModel: AmicoGarageViewModel by viewModel()
    private lateinit var viewDataBinding: AmicoGarageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = AmicoGarageBinding.inflate(inflater, container, false).apply {
            viewmodel = viewModel
        }
        // Lets the bound layout observe the view model's LiveData, tied to the view's lifecycle
        // rather than the fragment's so those observers stop with the view.
        viewDataBinding.lifecycleOwner = viewLifecycleOwner

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a true value reloads. A false value, a missing back stack entry or a missing handle
        // does nothing.
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("reload")
            ?.observe(viewLifecycleOwner, Observer {
                if (it) { viewModel.loadFriends() }
            })


        viewDataBinding.amicoRv.adapter = AmicoAdapter(viewModel)

        viewModel.showForm.observe(viewLifecycleOwner, EventObserver{
            // The amico's address is the argument handed to the form destination.
            val directions = AmicoGarageDirections.actionAmicoGarageToAmicoFormFragment(it.address)
            findNavController().safeNavigate(directions)
        })

        viewModel.showTeamDeleteAlert.observe(viewLifecycleOwner, EventObserver{ amico ->
            showDeleteAlert(amico)
        })

        viewModel.navigateTo.observe(viewLifecycleOwner, EventObserver{ id ->
            findNavController().safeNavigate(id)
        })

        viewModel.loadFriends()

    }


    private fun showDeleteAlert(amico: Amico){
        // Only the OK button calls deleteAmico. Both buttons dismiss the dialog themselves.
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.are_you_sure)
            .setMessage(R.string.amico_delete_message)
            .setPositiveButton(android.R.string.ok){ di, _->
                viewModel.deleteAmico(amico)
                di.dismiss()
            }
            .setNegativeButton(android.R.string.cancel){ di, _->
                di.dismiss()
            }
            .show()
    }

}
