/*
 * Binds the rows of the garage mower list and loads each row's connection data lazily through the
 * view model, caching it by position. When a row has validConnect and no cached thing, binding
 * starts loadThingData. The callback posts to the handler, stores the result and calls
 * notifyItemChanged, which binds the row again with the cached thing, so it does not load a second
 * time. The ViewHolder turns thing data into a status, a team avatar and a plan flag, and routes
 * the edit popup menu to the view model.
 */
package selrovik.zaldetec.com.remote20.authenticated.garage

import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.connect.RobotEntities
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.connect.MqttThing
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.GarageListItemLayoutBinding
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions

/**
 * The handler defaults to the main looper, so stored results and notifyItemChanged run on the UI
 * thread.
 */
class GarageAdapter(
    private val viewmodel: GarageViewModel,
    private val handler: Handler = Handler(Looper.getMainLooper())
) : ListAdapter<MowerBindingModel, GarageAdapter.ViewHolder>(MowerDiffCallback()) {

    /**
     * Keyed by adapter position, not robot id. It is cleared when each submitted list is committed,
     * so a new list starts with no cached things.
     */
    val connectInfo = SparseArray<MqttThing>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun submitList(list: MutableList<MowerBindingModel>?) {
        // The callback passed to super runs once the new list is committed, so the cache empties
        // only after the new list is the current one.
        super.submitList(list) { connectInfo.clear() }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // This is null when the position has not loaded yet or when the cache was cleared for a
        // new list.
        val connect = connectInfo.get(position)

        if (item.validConnect && connect == null) {
            // This snapshot is checked by reference once the load returns.
            val boundList = currentList
            viewmodel.loadThingData(item.imeiAddress) { data ->
                //Only update if there's a valid data
                data ?: return@loadThingData

                //Submit to UI thread
                handler.post {
                    // If another list was committed during the load, the position may now belong
                    // to a different mower, so the result is dropped.
                    if (currentList !== boundList) return@post
                    connectInfo.put(position, data)
                    notifyItemChanged(position)
                }
            }
        }
        // The row binds straight away with connect possibly null and is bound again when the data
        // arrives.
        holder.bind(viewmodel, item, connect)
    }

    class ViewHolder private constructor(private val binding: GarageListItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    GarageListItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }

        fun bind(viewmodel: GarageViewModel, mower: MowerBindingModel, thing: MqttThing? = null) {
            binding.mower = mower
            binding.viewmodel = viewmodel
            // The value is reset to -1 on every bind because holders are reused, and it stays -1
            // when no team matches.
            binding.avatar = -1

            if (thing != null) {
                // The status is null when alarms or robot_state is missing. msg is parsed as an
                // int and falls back to 0, so "12" gives 12 and "abc" or a missing msg gives 0.
                val status = thing.thingDef.alarms?.robot_state?.let {
                    RobotEntities.Status(
                        it.state,
                        it.ts,
                        it.msg?.toIntOrNull() ?: 0
                    )
                }

                val teamLeader = thing.thingDef.attrs?.team_key?.value
                // A team is searched for only when teams are loaded and the thing has a non-empty
                // team key, and the match is the team whose leader equals that key.
                if (viewmodel.teams.isNotEmpty() && !teamLeader.isNullOrEmpty()) {
                    val team = viewmodel.teams.find { it.leader == teamLeader }
                    binding.avatar = team?.avatar ?: -1
                }

                binding.status = status
            }

            // The flag is false when thing or any link in the chain is null.
            binding.isInfinity = thing?.thingDef?.alarms?.isInfinityPlan() ?: false

            binding.editBtn.setOnClickListener {
                val popup = PopupMenu(it.context, it)

                popup.menuInflater.inflate(R.menu.garage_item_menu, popup.menu)


                popup.setOnMenuItemClickListener { item ->
                    when(item.itemId) {
                        R.id.delete_mower -> viewmodel.deleteMower(mower)
                        R.id.edit_name -> viewmodel.editName(mower)
                    }

                    // Returning true marks every menu click as handled, including ids that match
                    // neither branch.
                    true
                }
                popup.show()
            }

            // Bindings are applied now rather than on the next frame, so a reused row does not
            // briefly show the previous mower.
            binding.executePendingBindings()
        }
    }

    /**
     * Items are the same when robotId matches, and their contents count as unchanged when
     * programId matches, so a change to any other field alone does not trigger a rebind.
     */
    class MowerDiffCallback : DiffUtil.ItemCallback<MowerBindingModel>() {
        override fun areItemsTheSame(
            oldItem: MowerBindingModel,
            newItem: MowerBindingModel
        ): Boolean {
            return oldItem.robotId == newItem.robotId
        }

        override fun areContentsTheSame(
            oldItem: MowerBindingModel,
            newItem: MowerBindingModel
        ): Boolean {
            return oldItem.programId == newItem.programId
        }
    }
}
