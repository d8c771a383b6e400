/*
 * Backs an add-or-edit form for an Amico. setAmicoId feeds an id into a switchMap that either
 * emits a fresh Amico or loads one through AmicoManager. In edit mode it also seeds the avatar
 * selection from the loaded record. save reads that same selection, checks the name and then the
 * avatar, and reports the first failure through formError. Only when both checks pass does it
 * store the record in a coroutine.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.zaldetec.valdalor.commons.lifecycle.Event

import kotlinx.coroutines.launch

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.amico.AmicoManager
import selrovik.zaldetec.com.remote20.amico.model.Amico

class AmicoFormViewModel(private val amicoManager: AmicoManager) : ViewModel() {

    /**
     * Read both by the switchMap block and by save, so it picks between building a new Amico and
     * loading one, and between addFriend and updateFriend.
     */
    private var _newAmico = false
    private val _amico_id = MutableLiveData<String>()

    /**
     * Each new id restarts the liveData builder. The block may refer to _mSelectedAvatarId, which
     * is declared further down, because it only runs once the LiveData is observed, after
     * construction is done.
     */
    val amico = _amico_id.switchMap { id ->
        liveData {
            // a null or empty id, or the new amico flag, means a new amico
            if (id.isNullOrEmpty() || _newAmico) {
                // if the id is empty, is a new amico object
                emit(Amico(id))
            } else {
                // is in edit mode, retrieve the amico
                val amico = amicoManager.getFriend(id)
                // After the amico is loaded, select its avatar to show the selected item
                _mSelectedAvatarId.postValue(Event(amico.cimage))
                emit(amico)
            }
        }
    }

    private val _formError = MutableLiveData<Event<Int>>()
    val formError: LiveData<Event<Int>> = _formError

    private val _formDone = MutableLiveData<Event<Int>>()
    val formDone: LiveData<Event<Int>> = _formDone

    private val _formHide = MutableLiveData<Event<Unit>>()
    val formHide: LiveData<Event<Unit>> = _formHide

    private val _mSelectedAvatarId = MutableLiveData(Event(""))
    val selectedAvatarId: LiveData<Event<String>> = _mSelectedAvatarId

    /**
     * Empty when no avatar has been picked. validateAvatar treats that as a failure, while
     * isSelectedAvatarId treats it as matching every avatar.
     */
    private val currentAvatarId: String
        get() = _mSelectedAvatarId.value?.keepValue() ?: ""

    private fun validateName(friend: Amico): Boolean {
        return friend.name.length > 0
    }

    private fun validateAvatar(): Boolean {
        return currentAvatarId.length > 0
    }

    /**
     * Checks stop at the first failure, so a missing name and a missing avatar together report
     * only R.string.required.
     */
    private fun validateData(amico: Amico): Boolean {

        if (!validateName(amico)) {
            _formError.value = Event(R.string.required)
            return false
        }

        if (!validateAvatar()) {
            _formError.value = Event(R.string.select_an_avatar)
            return false
        }

        return true

    }

    fun save(amico: Amico) {

        if (validateData(amico)) {
            viewModelScope.launch {

                // The form's current selection replaces whatever cimage the passed Amico carried,
                // so a newly picked avatar in edit mode is what gets saved.
                amico.cimage = currentAvatarId

                if (!_newAmico) {
                    amicoManager.updateFriend(amico)
                } else {
                    amicoManager.addFriend(amico)
                }.also {
                    if (it != null) {
                        _formDone.postValue(Event(R.string.new_amico_created))
                    }
                }

            }
        }
    }

    fun setAmicoId(amicoId:String, newAmico:Boolean = false){
        // Assigned before the id because setting _amico_id triggers the switchMap, whose block
        // reads this flag.
        _newAmico = newAmico
        _amico_id.value = amicoId
    }

    fun hideForm(){
        _formHide.value = Event(Unit)
    }

    fun selectAvatar(avatar_id: String) {
        _mSelectedAvatarId.value = Event(avatar_id)
    }

    fun isSelectedAvatarId(avatarId: String): Boolean {
        // If no avatar is selected yet, every avatar counts as selected
        return (currentAvatarId.isEmpty() || currentAvatarId == avatarId)
    }
}
