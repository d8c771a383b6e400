package selrovik.zaldetec.com.remote20.team.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBinding
import selrovik.zaldetec.com.remote20.team.TeamViewModel
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team

/**
 * Defaults to the main looper, so work posted from background callbacks reaches the UI thread.
 */
class TeamAdapter(private val viewmodel: TeamViewModel, internal val handler: Handler = Handler(Looper.getMainLooper())) :
    RecyclerView.Adapter<TeamAdapter.ViewHolder>() {
    var teams: List<Team> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder.from(parent)

    override fun getItemCount(): Int = teams.size

    /**
     * Replaces the whole list and redraws every row, without diffing.
     */
    fun setTeam(teams: List<Team>) {
        this.teams = teams
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val team = teams[position]
        holder.bind(viewmodel, team)
        // A null teamMembers means the count was never fetched. Once doneCb stores it, the rebind
        // skips the fetch, so each team loads once. A null response leaves it null, and the next
        // bind fetches again. The spinner is set on every bind: a recycled row may still show the
        // spinner of its former team, whose finalCb no longer touches a row showing another team.
        holder.loading(team.teamMembers == null)
        if (team.teamMembers == null) {
            // The row's position is looked up when the change notice runs. The change notice goes
            // through handler because doneCb runs off the main thread.
            viewmodel.loadTeamDetail(team, doneCb = {
                team.teamMembers = it
                handler.post {
                    val index = teams.indexOfFirst { it === team }
                    if (index >= 0) notifyItemChanged(index)
                }
            }, finalCb = {
                handler.post {
                    if (teams.getOrNull(holder.adapterPosition) === team) holder.loading(false)
                }
            })
        }
    }

    class ViewHolder private constructor(private val binding: TeamListItemLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(viewmodel: TeamViewModel, team: Team) {
            with(binding) {
                this.team = team
                this.viewmodel = viewmodel
                editBtn.setOnClickListener {
                    PopupMenu(it.context, it).apply {
                        menuInflater.inflate(R.menu.garage_item_menu, menu)
                        setOnMenuItemClickListener { item ->
                            when (item.itemId) {
                                R.id.edit_name -> {
                                    viewmodel.editName(team)
                                }
                                R.id.delete_mower -> {
                                    // delete
                                    viewmodel.showDeleteAlert(team)
                                }
                            }
                            // Every menu click counts as handled, even for ids not matched above.
                            return@setOnMenuItemClickListener true
                        }
                    }.show()
                }
                // Applies team and viewmodel at once, so a recycled row never shows the previous
                // team.
                executePendingBindings()
            }
        }

        fun loading(loading: Boolean) {
            binding.loading = loading
        }

        companion object {
            fun from(parent: ViewGroup) = ViewHolder(
                TeamListItemLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
