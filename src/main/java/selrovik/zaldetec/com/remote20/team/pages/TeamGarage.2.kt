package selrovik.zaldetec.com.remote20.team.pages

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.team.adapter.TeamAdapter
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions

@BindingAdapter("avatar")
fun AppCompatImageView.setAvatar(avatar_id: Int) {
    // Avatar ids 0 to 8 map to the genre icons. Any other id, including a negative one, shows the
    // unknown drawable.
    val resource: Int = when (avatar_id) {
        0 -> R.drawable.ic_funk
        1 -> R.drawable.ic_rock
        2 -> R.drawable.ic_punk
        3 -> R.drawable.ic_hip_hop
        4 -> R.drawable.ic_reggae
        5 -> R.drawable.ic_country
        6 -> R.drawable.ic_disco
        7 -> R.drawable.ic_metal
        8 -> R.drawable.ic_pop
        else -> R.drawable.unknown
    }
    setImageResource(resource)
}

@BindingAdapter("teams")
fun RecyclerView.setTeams(teams: List<TeamDefinitions.Team>?) {
    // A null list leaves the adapter as it is. Otherwise the adapter must already be a
    // TeamAdapter, or the cast throws.
    teams?.let {
        (adapter as TeamAdapter).setTeam(it)
        // After new data arrives, the list returns to the top.
        smoothScrollToPosition(0)
    }
}
