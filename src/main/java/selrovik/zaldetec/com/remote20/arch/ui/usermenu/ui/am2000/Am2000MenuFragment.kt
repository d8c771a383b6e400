/*
 * Shows an AM2000 user menu as a list built from the activity-scoped Am2000ViewModel, and lets the
 * user save or leave. When the view model's menu LiveData emits, the fragment asks MenuManager for
 * the item definitions that match the program ID and config version. It wraps them in a
 * MenuItemAdapter and reveals the content. The save button and the No answer of the exit dialog
 * both call enableWrite. Status events then turn the button on or off, and both the home button
 * and back open the save dialog.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingFragment
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.MenuItemAdapter
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.Am2000ViewModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.MenuManager
import selrovik.zaldetec.com.remote20.databinding.Am2000MenuLayoutBinding

class Am2000MenuFragment : BindingFragment<Am2000MenuLayoutBinding>(), ItemClickSupport.OnItemClickListener{

    companion object {
        @JvmStatic
        fun newInstance() : Am2000MenuFragment{
            val bundle = Bundle()
            val fragment = Am2000MenuFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var mAdatper : MenuItemAdapter? = null

    /**
     * The owner is the activity, so fragments of that activity asking for this type share one
     * instance and its menu data.
     */
    val viewModel : Am2000ViewModel by sharedViewModel(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }  )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onOptionsItemSelected would not receive the home (up) button.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = super.onCreateView(inflater, container, savedInstanceState)

        setupView()

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.menu.observe(viewLifecycleOwner){ am ->
            val menuItems = MenuManager.getMenuItems(viewModel.getProgramId(), viewModel.getConfigVersion())
            mAdatper = MenuItemAdapter(am, menuItems)
            binding.menu.adapter = mAdatper
            // The adapter and layout manager are replaced on each emission, so every new menu
            // value rebuilds the list from scratch.
            binding.menu.layoutManager = LinearLayoutManager(context)
            binding.content.show()
        }

        viewModel.status.observe(viewLifecycleOwner, EventObserver{
            // The button is enabled for every status code other than BUSY.
            binding.saveBtn.isEnabled = it != BaseMenuViewmodel.Status.BUSY.code
        })


    }


    override fun getLayoutResId(): Int { return R.layout.am2000_menu_layout }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            showSaveAlert()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun write(){
        viewModel.enableWrite()
    }

    private fun setupView(){



        with(binding){

            saveBtn.setOnClickListener { view ->
                write()
                // Disabled at once so that repeated taps start no further writes until a non-BUSY
                // status event enables it again.
                view.isEnabled = false
            }

            ItemClickSupport.addTo(menu).setOnItemClickListener(this@Am2000MenuFragment)

        }

    }

    private fun showSaveAlert(){
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.save_alert_title)
            .setIcon(R.drawable.interrorgativo)
            .setMessage(getString(R.string.save_alert_message))
            .setPositiveButton(getString(R.string.yes) ){d, _->
                d.dismiss()
                // Yes closes the activity without writing, while No writes and stays on this
                // screen.
                requireActivity().finish()
            }
            .setNegativeButton(getString(R.string.no) ){d, _ ->
                d.dismiss()
                write()
            }
            .show()
    }

    /**
     * Opens the same dialog as the home button, so back and up behave alike.
     */
    fun onBackPressed(){
        showSaveAlert()
    }
}
