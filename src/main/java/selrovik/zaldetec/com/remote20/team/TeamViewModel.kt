/*
 * Holds the team list screen's state on top of TeamManager, whose teams stream it re-exposes along
 * with a derived empty flag. Clicks become single-use Event values for the screen to observe: the
 * team form, the delete alert, the team detail and the member list. Deletion and member counting
 * run in viewModelScope coroutines. The tutorial flag is read from and written to IAppPreferences.
 */
package selrovik.zaldetec.com.remote20.team

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zaldetec.valdalor.commons.lifecycle.Event

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.Utils.IAppPreferences
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team

class TeamViewModel(private val teamManager: TeamManager, private val preferences: IAppPreferences) : ViewModel() {

    val teams = teamManager.teams
    /**
     * True whenever the latest emitted team list is empty, and recomputed on each new emission of
     * teams.
     */
    val noTeamAvailable = teams.map { it.isEmpty() }

    private val _showTeamForm = MutableLiveData<Event<String>>() // team id
    val showTeamForm: LiveData<Event<String>> = _showTeamForm

    private val _showTeamDeleteAlert = MutableLiveData<Event<Team>>() // team to delete
    val showTeamDeleteAlert: LiveData<Event<Team>> = _showTeamDeleteAlert

    private val _teamDetail = MutableLiveData<Event<Team>>() // team details
    val teamDetail: LiveData<Event<Team>> = _teamDetail

    private val _showTeamComponents = MutableLiveData<Event<Team>>() // pass the team to use
    val showTeamComponents: LiveData<Event<Team>> = _showTeamComponents

    private val _busy = MutableLiveData<Boolean>()
    val busy: LiveData<Boolean> = _busy


    private fun refreshTeams() = teamManager.loadUserTeams()

    fun editName(team: Team) {
        _showTeamForm.value = Event(team.team_id)
    }

    fun showDeleteAlert(team: Team) {
        _showTeamDeleteAlert.value = Event(team)
    }

    fun deleteTeam(team: Team) {
        // busy is set with value because this runs on the main thread, and cleared with postValue
        // after deleteTeam returns inside the coroutine.
        _busy.value = true
        viewModelScope.launch {
            teamManager.deleteTeam(team.team_id)
            _busy.postValue(false)
        }
    }

    fun addToTeam(team: Team) {
        _showTeamComponents.value = Event(team)
    }

    fun loadTeams(){
        teamManager.loadUserTeams()
    }

    fun showCreateForm() {
        // Uses the same showTeamForm stream as editName, but with an empty id in place of a team
        // id.
        _showTeamForm.value = Event("")
    }

    fun showTeamDetail(team: Team) {
        _teamDetail.value = Event(team)
    }

    /**
     * Both callbacks run on the IO dispatcher, so callers must hop to the main thread before
     * touching views. doneCb gets the size of the response's second element, and only when the
     * response is non-null. finalCb then runs in either case.
     */
    fun loadTeamDetail(team: Team, doneCb: (Int) -> Unit, finalCb: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val membersRsp = teamManager.getTeamComponents(team.team_id)
            membersRsp?.let {
                doneCb(it.second.size)
            }
            finalCb.invoke()
        }
    }

    fun needToShowTutorial() = preferences.showTeamTutorial

    /**
     * Stored as false, so needToShowTutorial reports false from then on.
     */
    fun teamTutorialViewed() {
        preferences.showTeamTutorial = false
    }
}
