/*
 * Builds the mower list for editing one team by loading, from TeamManager, the team, the mowers
 * able to join it and its current members, then exposing them as one filtered list. Every refresh
 * goes through _forceLoading, whose switchMap in mowers rebuilds the list: true starts a full
 * reload and false only refilters the cached lists. Only the newest load writes team, teamMembers
 * and mowersNotInTeam, and isInTeam, actionOn and getTeamLeader read those caches.
 */
package selrovik.zaldetec.com.remote20.team.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope

import com.zaldetec.valdalor.commons.firebase.Result
import com.zaldetec.valdalor.commons.lifecycle.Event

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.team.TeamManager
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions

class TeamListViewModel(private val teamManager: TeamManager) : ViewModel() {

    private var mFilter: String? = null
    private var team: TeamDefinitions.Team? = null
    private var mTeamId = ""
    private val _forceLoading = MutableLiveData<Boolean>()
    private val mowersNotInTeam = mutableListOf<MowerBindingModel>()
    private val teamMembers = mutableListOf<MowerBindingModel>()
    /**
     * Counts started loads so a stale one can be dropped: if load 1 is still waiting when load 2
     * starts, load 1 sees 1 != 2 and exits without touching the caches.
     */
    private var mLoadId = 0

    fun setTeamId(teamId: String) {
        mTeamId = teamId
        _forceLoading.value = true
    }

    fun reload() {
        _forceLoading.value = true
    }

    /**
     * Matches by robotId against the cached members only, so it answers false until a load has
     * finished.
     */
    fun isInTeam(mower: MowerBindingModel): Boolean {
        teamMembers.forEach { item ->
            if (item.robotId == mower.robotId) return true
        }
        return false
    }

    // true reloads team and mowers from the manager, false only reapplies the filter to the cached lists
    val mowers: LiveData<Result<List<MowerBindingModel>>> =
            _forceLoading.switchMap {
                isLoading ->
                liveData<Result<List<MowerBindingModel>>> {
                    // Loading goes out first so observers can show progress, while a false trigger
                    // emits the cached lists at once and never calls the manager.
                    if (isLoading) emit(Result.Loading) else {
                        emit(Result.Success(filterItems(mowersNotInTeam + teamMembers, mFilter)))
                        return@liveData
                    }
                    val loadId = ++mLoadId
                    delay(1000L)
                    val loadedTeam = teamManager.getTeamById(mTeamId)
                    val notInTeam = teamManager.infinityCapableMowers()

                    delay(2000L)
                    // A null result from getTeamComponents is treated as a team with no members.
                    val members = teamManager.getTeamComponents(mTeamId)?.second ?: emptyList()

                    // A newer load has started; only the latest one updates the cached lists.
                    if (loadId != mLoadId) return@liveData
                    team = loadedTeam
                    mowersNotInTeam.clear()
                    mowersNotInTeam.addAll(notInTeam)
                    teamMembers.clear()
                    teamMembers.addAll(members)

                    // Emitted with the current mFilter applied.
                    emit(Result.Success(filterItems(mowersNotInTeam + teamMembers, mFilter)))
                }
            }

    /**
     * Loading and other non-success results map to false, so the empty state shows only for a
     * finished, empty list.
     */
    val isEmpty: LiveData<Boolean> = mowers.map {
        if (it is Result.Success)
            it.data.isEmpty()
        else false
    }

    private val _actionOnTeam = MutableLiveData<Event<Pair<MowerAction, MowerBindingModel>>>()
    val actionOnTeam: LiveData<Event<Pair<MowerAction, MowerBindingModel>>>
        get() = _actionOnTeam

    /**
     * Only publishes the choice as an event; the observer must carry out the add or delete.
     */
    fun actionOn(mower: MowerBindingModel) {
        if (isInTeam(mower))
            _actionOnTeam.value = Event(MowerAction.DELETE to mower)
        else _actionOnTeam.value = Event(MowerAction.ADD to mower)
    }

    fun getTeamLeader(): String? = team?.leader

    /**
     * The reload starts only after deleteMowerFromTeam returns, so the rebuilt list is fetched
     * after the deletion.
     */
    fun deleteFromTeam(mower: MowerBindingModel) {
        viewModelScope.launch {
            teamManager.deleteMowerFromTeam(mower.imeiAddress)
            _forceLoading.value = true
        }
    }

    /**
     * Case-insensitive substring match on name, and a null filter returns the list unchanged.
     */
    private fun filterItems(
        mowers: List<MowerBindingModel>,
        currentFiltering: String?
    ): List<MowerBindingModel> =
        if (currentFiltering != null) mowers.filter { it.name.contains(currentFiltering, true) }
        else mowers


    /**
     * Sets the filter and triggers false, so the cached lists are refiltered without reloading.
     */
    fun setFilter(filter: String) {
        mFilter = filter
        _forceLoading.value = false
    }

    enum class MowerAction { DELETE, ADD }
}
