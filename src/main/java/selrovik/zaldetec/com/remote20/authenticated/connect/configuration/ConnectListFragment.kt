/*
 * Shows the clients registered to the IMEI passed as a navigation argument and lets the user
 * delete one after confirming. onCreateView inflates the binding, and onViewCreated attaches the
 * adapter before subScribe. subScribe observes the clients list, asks the view model to load, then
 * maps uiState to a progress dialog, a result sheet or an empty-list sheet. A delete goes from the
 * row button through the adapter delegate to a confirmation dialog, then to the view model, whose
 * UiDeleted state brings up the result sheet. Each dialog and sheet is looked up by tag in
 * childFragmentManager before being added, so only one of each is open at a time.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.connect.ClientInfo
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.databinding.ActivityConnectClientListBinding
import selrovik.zaldetec.com.remote20.databinding.ClientinfoListItemBinding
import selrovik.zaldetec.com.remote20.navigation.InfoBottomSheet

class ConnectListFragment : Fragment() {

    private val connectListViewModel: ConnectListViewModel by viewModel()
    private val args: ConnectListFragmentArgs by navArgs()

    private lateinit var binding: ActivityConnectClientListBinding

    /**
     * The adapter is built with the fragment, but its callback only runs on a row click, when the
     * fragment is attached and requireContext is valid. clientName is used only in the dialog
     * text, and attrName is what the view model deletes by.
     */
    private val adapter = Adapter{ deleteClient(it.clientName, it.attrName) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root. binding
        // is lateinit, so it must not be read before this line runs.
        binding = ActivityConnectClientListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before subScribe, so the first clients emission already has a
        // list to fill.
        binding.list.adapter = adapter
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        subScribe()
    }

    private fun loadClients(): Boolean {
        // With an empty IMEI, no load is requested and the no-module sheet is shown instead. In
        // both branches subScribe goes on to observe uiState.
        if(args.imei.isNotEmpty()) {
            connectListViewModel.loadThingClient(args.imei)
            return true
        }
        noModuleConnect()
        return true
    }

    private fun subScribe() {
        connectListViewModel.clients.observe(viewLifecycleOwner, Observer {
            // A null list is turned into an empty one, which clears the rows rather than keeping
            // stale ones.
            adapter.updateClients(it ?: emptyList())
        })
        if(!loadClients()) return
        connectListViewModel.uiState.observe(viewLifecycleOwner, Observer {
            when(it) {
                // UiLoading carries a string resource id, which showProgress resolves into the
                // dialog text.
                UiConnectState.UiLoading -> showProgress(it.message)
                UiConnectState.UiNoClient -> {
                    noRegisteredClients()
                }
                UiConnectState.UiDeleted -> {
                    showClientRemoved(true)
                    removeProgress()
                }
                else -> { removeProgress() }
            }
        })
    }

    private fun showProgress(@StringRes message: Int) {
        // The tag lookup keeps repeated UiLoading emissions from stacking a second progress
        // dialog. The dialog is placed in the R.id.frame container of this fragment's view.
        val tag = ProgressDialogFragment::class.simpleName.toString()
        if(childFragmentManager.findFragmentByTag(tag) == null) {
            ProgressDialogFragment
                .newInstance(getString(message))
                .also {
                    childFragmentManager.beginTransaction().run {
                        add(R.id.frame, it, tag)
                        commit()
                    }
                }
        }
    }
    private fun removeProgress() {
        val tag = ProgressDialogFragment::class.simpleName.toString()
        // If no progress dialog is showing, this does nothing, so it can be called for any state.
        val fragment = childFragmentManager.findFragmentByTag(tag)
        if(fragment != null) {
            childFragmentManager
                .beginTransaction()
                .also {
                    it.remove(fragment)
                    it.commit()
                }
        }
    }

    private fun deleteClient(clientName: String, attrName: String) {
        val areYouSure = getString(R.string.are_you_sure)
        val toDelete = getString(R.string.to_delete)
        val client = getString(R.string.client)
        val attention = getString(R.string.attention)
        val yes = getString(R.string.yes)
        val no = getString(R.string.no)

        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(attention)
        // The four strings are joined in a fixed order with the name quoted. For a client named
        // Kitchen, that gives are_you_sure, to_delete, "Kitchen", client, then a question mark.
        builder.setMessage("$areYouSure $toDelete \"$clientName\" $client?")
        builder.setPositiveButton(yes, DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
            // The dialog is dismissed before the delete is requested. The later UiLoading and
            // UiDeleted states then drive the progress dialog and the result sheet.
            connectListViewModel.deleteClient(attrName)
        })
        builder.setNegativeButton(no, DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
        })
        // Cancelling with back or an outside tap closes the dialog without deleting, just like the
        // negative button.
        builder.setCancelable(true)
        builder.show()
    }

    private fun showClientRemoved(isOk: Boolean) {
        val congratulations = R.string.congratulations
        val error = R.string.error
        val operationComplete = R.string.operation_completed
        val networkError = R.string.network_error_operation
        val tag = InfoBottomSheet::class.java.simpleName
        // isOk picks both strings together: congratulations with operation_completed, or error
        // with network_error_operation.
        if(childFragmentManager.findFragmentByTag(tag) == null) {
            InfoBottomSheet
                .newInstance(getString(if (isOk) congratulations else error),
                    getString(if (isOk) operationComplete else networkError))
                .show(childFragmentManager, tag)
        }
    }


    private fun noRegisteredClients() {
        val title = R.string.attention
        val body = R.string.empty_remote_client_list
        val ok = R.string.ok
        // The OK action hides the sheet and navigates up, so the user leaves a screen that has
        // nothing to list.
        TipAndTrics(getString(title),
                getString(body),
                -1, false, null, true, true, getString(ok),
                actionCallback = {
                    BottomSheetTipAndTrics.hide(childFragmentManager)
                    findNavController().navigateUp()
                })
            .also {
                BottomSheetTipAndTrics
                    .show(childFragmentManager, it)
            }
    }
    private fun noModuleConnect() {
        val title = R.string.attention
        val body = R.string.connect_response_error
        val ok = R.string.ok
        // This is built the same way as the empty-list sheet, but it uses the
        // connect_response_error body. It is shown when no IMEI was passed.
        TipAndTrics(getString(title),
                getString(body),
                -1, false, null, true, true, getString(ok),
                actionCallback = {
                    BottomSheetTipAndTrics.hide(childFragmentManager)
                    findNavController().navigateUp()
                })
            .also {
                BottomSheetTipAndTrics
                    .show(childFragmentManager, it)
            }
    }

    class ClientHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(clientInfo: ClientInfo, deleteCb: (ClientInfo) -> Unit) {
            // DataBindingUtil.bind returns null if the item layout is not a data-binding layout,
            // and then ?.also skips the whole bind.
            DataBindingUtil.bind<ClientinfoListItemBinding>(itemView)?.also {
                it.clientName.text = clientInfo.clientName
                it.clientImei.text = clientInfo.imei
                // The listener is replaced on every bind, so a recycled row deletes the client it
                // now shows, not the one it showed before.
                it.deleteBtn.setOnClickListener {
                    deleteCb(clientInfo)
                }
                // Applying the bindings now means the row shows its new values before it is drawn.
                it.executePendingBindings()

            }
        }
        companion object {
            fun create(parent: ViewGroup): ClientHolder {
                // parent is passed so the item gets correct layout params. attachToRoot is false
                // because RecyclerView attaches the view itself.
                return LayoutInflater
                .from(parent.context)
                .inflate(R.layout.clientinfo_list_item, parent, false)
                .let { ClientHolder(it) }
            }
        }
    }

    /**
     * One deleteDelegate is shared by every holder, and each holder receives it again each time it
     * is bound.
     */
    inner class Adapter(val deleteDelegate: (ClientInfo) -> Unit): RecyclerView.Adapter<ClientHolder>() {

        private var clients: List<ClientInfo> = listOf()
            set(value) {
                field = value
                // Every replacement redraws all rows, because the list is swapped whole with no
                // item-level change notifications.
                notifyDataSetChanged()
            }

        fun updateClients(clients: List<ClientInfo>) {
            this.clients = clients
        }


        override fun getItemCount() = clients.size

        override fun onBindViewHolder(holder: ClientHolder, position: Int) {
            val clientIndex = holder.adapterPosition
            clients[clientIndex].also {
                holder.bind(it, deleteDelegate)
            }
        }

        // Crea y devuelve nuestro ViewHolder para cada entrada
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClientHolder {
            return ClientHolder.create(parent)
        }

    }

}
