/*
 * Holds the state of the amico garage screen. The friend list comes directly from AmicoManager and
 * also drives an empty-list flag. The UI observes one-shot Event wrappers for showing the form,
 * form errors and completion, delete alerts, duplicate-address alerts and navigation action ids.
 * The selected avatar id is shared state: editName, showCreateForm and selectAvatar set it, and
 * createFriend reads it both to validate and to stamp the friend's cimage. Saves and deletes run
 * in viewModelScope and then reload the friend list.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zaldetec.valdalor.commons.lifecycle.Event
import kotlinx.coroutines.launch
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.amico.AmicoManager
import selrovik.zaldetec.com.remote20.amico.model.Amico

class AmicoGarageViewModel(private val manager: AmicoManager) : ViewModel() {

    val friends = manager.friends
    /**
     * Emits true for an empty list. It emits nothing until friends holds a value.
     */
    val noAmicoAvailable = friends.map { it.isEmpty() }

    private val _mSelectedAvatarId = MutableLiveData(Event(""))
    /**
     * A missing event or null value gives an empty id, which validateAvatar counts as no avatar
     * chosen.
     */
    private fun getCurrentAvatarId() = _mSelectedAvatarId.value?.keepValue() ?: ""

    // UI
    private val _formError = MutableLiveData<Event<Int>>()
    val formError: LiveData<Event<Int>> = _formError
    private val _formDone = MutableLiveData<Event<Int>>()
    val formDone: LiveData<Event<Int>> = _formDone

    private fun refreshTeams() = manager.loadUserFriends()
    // clicks
    private val _showForm = MutableLiveData<Event<Amico>>()
    val showForm: LiveData<Event<Amico>> = _showForm

    /**
     * Seeds the selection with the friend's current image, so saving without picking a new avatar
     * keeps the existing one.
     */
    fun editName(friend: Amico) {
        _mSelectedAvatarId.value = Event(friend.cimage)
        _showForm.value = Event(friend)
    }

    private val _showTeamDeleteAlert = MutableLiveData<Event<Amico>>()
    val showTeamDeleteAlert: LiveData<Event<Amico>> = _showTeamDeleteAlert

    fun showDeleteAlert(friend: Amico) {
        _showTeamDeleteAlert.value = Event(friend)
    }

    /**
     * The reload is issued only after deleteFriend returns, inside the same coroutine.
     */
    fun deleteAmico(friend: Amico) {
        viewModelScope.launch {
            manager.deleteFriend(friend)
            refreshTeams()
        }
    }

    fun loadFriends() {
        refreshTeams()
    }

    fun selectAvatar(avatar_id: String) {
        _mSelectedAvatarId.value = Event(avatar_id)
    }

    // form
    private fun validateName(friend: Amico): Boolean = friend.name.isNotEmpty()
    private fun validateAvatar(): Boolean = getCurrentAvatarId().isNotEmpty()
    /**
     * Checks run in order, and only the first failure is reported. For example, an empty name with
     * no avatar produces only R.string.required. The selected avatar is copied into cimage just
     * before saving. formDone and the reload happen only when addFriend returns non-null; a null
     * result posts nothing.
     */
    fun createFriend(friend: Amico) {
        if (!validateName(friend)) {
            _formError.value = Event(R.string.required)
            return
        }
        if (!validateAvatar()) {
            _formError.value = Event(R.string.select_an_avatar)
            return
        }
        viewModelScope.launch {
            friend.cimage = getCurrentAvatarId()
            manager.addFriend(friend)?.let {
                // postValue is used because this runs inside the coroutine.
                _formDone.postValue(Event(R.string.new_amico_created))
                refreshTeams()
            }
        }
    }

    private val _showAlreadyInGarageAlert = MutableLiveData<Event<String>>()
    val showAlreadyInGarageAlert: LiveData<Event<String>> =
        _showAlreadyInGarageAlert
    // scans
    fun alreadyInGarage(address: String): Boolean {
        // Checks the cached list without reloading. If the list has not loaded yet, this returns
        // false. The first friend with a matching address triggers the alert, which carries that
        // address.
        val friend = manager.friends.value?.firstOrNull { it.address == address }
        if (friend != null) {
            _showAlreadyInGarageAlert.postValue(Event(address))
        }
        return friend != null
    }

    /**
     * The new Amico's default cimage becomes the preselected avatar. Both values arrive through
     * postValue, so they are applied later, not at return.
     */
    fun showCreateForm(address: String) {
        val friend = Amico(address)
        _mSelectedAvatarId.postValue(Event(friend.cimage))
        _showForm.postValue(Event(friend))
    }

    /**
     * Cancelling reuses formDone, with a cancel message in place of a success message.
     */
    fun hideEditForm() {
        _formDone.value = Event(R.string.cancel_operation)
    }

    private val _navigateTo = MutableLiveData<Event<Int>>()
    val navigateTo: LiveData<Event<Int>> = _navigateTo

    /**
     * Emits a raw action id rather than NavDirections. It is the same id behind
     * actionMainAmicoActivityToAmicoScanFragment in AmicoGarageDirections.
     */
    fun searchFriend() {
        _navigateTo.value = Event(R.id.action_mainAmicoActivity_to_amicoScanFragment)
    }

    fun addFriend() {
        _navigateTo.value = Event(R.id.action_mainAmicoActivity_to_amicoQrCodeFragment)
    }
}
