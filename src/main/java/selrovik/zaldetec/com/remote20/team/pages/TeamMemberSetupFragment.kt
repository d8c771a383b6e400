/*
 * Shows a searchable list of mowers for one team, where each row can trigger adding a mower (which
 * moves on to a base-station distance screen) or deleting it after a confirmation sheet. The flow
 * is one loop through the view model: it publishes `mowers` results that fill the adapter, search
 * text is pushed back through `setFilter`, and row bindings send taps back as `actionOnTeam`
 * events that this fragment turns into navigation or a delete. `setupViews` must run before the
 * `mowers` observer fires, because that observer writes to the lateinit adapter. The team id is
 * handed to the view model last, after every observer is registered.
 */
package selrovik.zaldetec.com.remote20.team.pages

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.firebase.Result
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.databinding.TeamComponentItemBinding
import selrovik.zaldetec.com.remote20.databinding.TeamComponentsLayoutBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel

class TeamMemberSetupFragment : Fragment() {

    /**
     * Assigned in onCreateView; every later method reads it, so none may run before the view
     * exists.
     */
    private lateinit var viewDataBinding: TeamComponentsLayoutBinding

    /**
     * Created in setupViews; reading it earlier throws because it is lateinit.
     */
    private lateinit var adapter: Adapter

    private val viewModel: TeamListViewModel by viewModel()
    private val args: TeamMemberSetupFragmentArgs by navArgs()
    /**
     * Both shared models are activity-scoped, so values set on them here stay visible to other
     * fragments in the same activity.
     */
    private val mainViewModel: MainViewModel by sharedViewModel()
    private val mowerViewModel: MowerViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The root is not attached here because the fragment attaches it itself; the view
        // lifecycle owner lets LiveData in the layout stop updating when the view is destroyed.
        viewDataBinding = TeamComponentsLayoutBinding.inflate(inflater, container, false).apply {
            viewModel = this@TeamMemberSetupFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reload the list when a following screen reports a base station status change
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<Boolean>("_BASE_STATION_STATUS_")?.observe(viewLifecycleOwner) {
            // Only a true value triggers a reload; false is ignored.
            if(it) viewModel.reload()
        }

        setupViews()

        viewModel.mowers.observe(viewLifecycleOwner) {
            // Loading is cleared first and set back only for states other than Success and Error,
            // so a Success turns the indicator off.
            viewDataBinding.loading = false

            when (it) {
                is Result.Success -> {
                    adapter.submitList(it.data)
                }

                is Result.Error -> {
                    // Falls back to a generic error text when the exception carries no message.
                    toast(it.exception.localizedMessage ?: getString(R.string.error))
                }

                else -> viewDataBinding.loading = true
            }
        }

        // The event payload is destructured into an action and a mower; actions other than ADD and
        // DELETE do nothing here.
        viewModel.actionOnTeam.observe(viewLifecycleOwner, EventObserver { (action, mower) ->
            when (action) {
                TeamListViewModel.MowerAction.ADD -> addToTeam(mower)
                TeamListViewModel.MowerAction.DELETE -> deleteFromTeam(mower)
                else -> {}
            }
        })

        // Called after the observers are registered, so the first results it produces are handled.
        viewModel.setTeamId(args.teamId)
    }

    private fun setupViews() {
        // Starts empty; rows only appear once the mowers observer calls submitList.
        adapter = Adapter(viewModel, emptyList())
        viewDataBinding.list.adapter = adapter
        viewDataBinding.list.layoutManager = LinearLayoutManager(requireContext())

        viewDataBinding.cancelBtn.setOnClickListener {
            findNavController().navigateUp()
        }

        viewDataBinding.searchLl.setEndIconOnClickListener {
            // Clearing the field also fires onTextChanged with empty text, which resets the
            // filter.
            viewDataBinding.searchTxt.setText("")
        }

        viewDataBinding.searchTxt.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Runs on every edit with the whole current text, not only the changed part.
                viewModel.setFilter(text.toString())
            }

            override fun beforeTextChanged(
                text: CharSequence?, start: Int, count: Int, after: Int

            ) {
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun addToTeam(mower: MowerBindingModel) {
        // A mower without a robot id sends the user back instead of navigating forward.
        if (mower.robotId == null) findNavController().popBackStack()
        else {
            // The chosen id is stored in both shared models before navigating, and the team id
            // from the arguments goes along to the next screen.
            mainViewModel.setLastMowerSelection(mower.robotId)
            mowerViewModel.setMower(mower.robotId)
            findNavController().safeNavigate(
                TeamMemberSetupFragmentDirections.actionTeamMembersToBaseStationDistance(
                    mower.robotId!!, args.teamId
                )
            )
        }
    }

    private fun deleteFromTeam(mower: MowerBindingModel) {
        // The positional lambda is the confirm action and only then asks the view model to delete;
        // dismissing just hides the sheet through the same child fragment manager.
        BottomSheetTipAndTrics.show(
            fm = childFragmentManager,
            tipAndTrick = TipAndTrics(
                getString(R.string.are_you_sure),
                getString(R.string.delete_mower_message),
                -1,
                false,
                null,
                true,
                true,
                getString(R.string.delete),
                {
                    viewModel.deleteFromTeam(mower)
                },
                onDismissCallback = {
                    BottomSheetTipAndTrics.hide(childFragmentManager)
                }
            )
        )
    }

    /**
     * The whole list is replaced on every update, so each submit redraws all rows instead of
     * computing a diff.
     */
    @SuppressLint("NotifyDataSetChanged")
    class Adapter(val viewModel: TeamListViewModel, mowers: List<MowerBindingModel>) :
        RecyclerView.Adapter<Adapter.ViewHolder>() {

        /**
         * Holds its own copy, so later changes to a list passed in do not show up until submitList
         * is called again.
         */
        private val items: MutableList<MowerBindingModel> = ArrayList()

        init {
            items.addAll(mowers)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder.from(parent)

        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Reads by the holder's current adapter position rather than the position argument.
            val item = items[holder.adapterPosition]
            holder.bind(viewModel, item)
        }

        fun submitList(mowers: List<MowerBindingModel>) {
            items.clear()
            items.addAll(mowers)
            notifyDataSetChanged()
        }

        /**
         * The private constructor forces creation through from, which inflates the row binding
         * without attaching it.
         */
        class ViewHolder private constructor(private val binding: TeamComponentItemBinding) :
            RecyclerView.ViewHolder(
                binding.root
            ) {
            fun bind(model: TeamListViewModel, mower: MowerBindingModel) {
                binding.mower = mower
                binding.viewModel = model
                // Applies the new bindings at once so a recycled row does not briefly show the
                // previous mower.
                binding.executePendingBindings()
            }

            companion object {
                fun from(parent: ViewGroup): ViewHolder {
                    return TeamComponentItemBinding.inflate(
                        LayoutInflater.from(
                            parent.context
                        ), parent, false
                    ).let {
                        ViewHolder(it)
                    }
                }
            }
        }
    }
}
