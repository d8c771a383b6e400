/*
 * Backs a team form: setTeamId feeds an id into a switchMap that loads the matching team from
 * TeamManager, or a blank Team when none is found, and emits it through getTeam. Loading also
 * pushes that team's avatar into the selected-avatar state, which selectAvatar later changes and
 * createTeam reads. Results reach the screen as one-shot Event values on formError and formDone,
 * carrying string resource ids.
 */
package selrovik.zaldetec.com.remote20.team.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.zaldetec.valdalor.commons.lifecycle.Event

import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.team.TeamManager
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team

class TeamFormViewModel(private val teamManager: TeamManager) : ViewModel() {

    private var _newTeam: Boolean = false
    private var _leader: String? = null
    private val _teamId = MutableLiveData<String>()
    /**
     * Runs again for each id given to setTeamId; the leader passed there, when not null, replaces
     * the loaded team's leader before the team is emitted.
     */
    private val team = _teamId.switchMap { team_id ->
        liveData<Team> {
            val team: Team = teamManager.getTeamById(team_id) ?: getEmptyTeam()
            _selectedAvatarId.postValue(Event(team.avatar))
            _leader?.let {
                team.leader = it
            }
            emit(team)
        }
    }

    private fun getEmptyTeam(): Team {
        return Team()
    }

    private val _formError = MutableLiveData<Event<Int>>()
    val formError : LiveData<Event<Int>> = _formError
    private val _formDone = MutableLiveData<Event<Int>>()
    val formDone : LiveData<Event<Int>> = _formDone
    private val _formHide = MutableLiveData<Event<Unit>>()
    val formHide : LiveData<Event<Unit>> = _formHide

    // -1 means no avatar has been selected yet
    private val _selectedAvatarId : MutableLiveData<Event<Int>> = MutableLiveData(Event(-1))
    val selectedAvatarId: LiveData<Event<Int>> = _selectedAvatarId

    fun getTeam() : LiveData<Team> = team

    /**
     * Falls back to -1, the no-selection marker, when the LiveData holds no value.
     */
    private fun getCurrentAvatarId() = _selectedAvatarId.value?.keepValue() ?: -1

    fun setTeamId(teamId:String, newTeam: Boolean = false, leader: String? = null) {
        _newTeam = newTeam
        _teamId.setValue(teamId)
        _leader = leader
    }

    fun selectAvatar(avatar_id: Int) {
        _selectedAvatarId.value = Event(avatar_id)
    }

    /**
     * Checks run in order, so a blank name is reported before a missing avatar; when TeamManager's
     * createTeam returns null, no event is posted.
     */
    fun createTeam(team: Team) {
        if (!validateTeamName(team)) {
            _formError.value = Event(R.string.invalid_team_name)
            return
        }

        if (!validateTeamAvatar()) {
            _formError.value = Event(R.string.select_an_avatar)
            return
        }

        viewModelScope.launch {
            team.apply {
                avatar = getCurrentAvatarId()
            }

            val new_team = teamManager.createTeam(team)
            if (new_team != null) {
                _formDone.postValue(Event(R.string.new_team_created))
                teamManager.loadUserTeams()
            }
        }
    }

    private fun validateTeamName(team: Team): Boolean = team.name.isNotEmpty()
    private fun validateTeamAvatar(): Boolean = getCurrentAvatarId() >= 0

    /**
     * With nothing chosen yet, every avatar counts as selected: id 3 gives true while the value is
     * -1.
     */
    fun isSelectedAvatarId(avatarId: Int): Boolean {
        return getCurrentAvatarId() == -1 || getCurrentAvatarId() == avatarId
    }

    /**
     * Signals through formDone with the cancel message rather than through formHide.
     */
    fun hideEditForm() {
        _formDone.value = Event(R.string.cancel_operation)
    }
}
