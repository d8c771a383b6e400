package selrovik.zaldetec.com.remote20.garden_eye

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.zaldetec.valdalor.commons.lifecycle.Event

/**
 * Turns user choices into one-off signals for the screen to act on.
 */
class GardenEyeUserSelectionViewModel: ViewModel() {

    // video recording call
    private val _onCreateVideo = MutableLiveData<Event<Unit>>()
    /** call when new recording was request */
    val onCreateNewVideo: LiveData<Event<Unit>> = _onCreateVideo

    // list of videos view
    private val _onShowVideoList = MutableLiveData<Event<Unit>>()
    /** call when list of video must be loaded */
    val onShowVideoList: LiveData<Event<Unit>> = _onShowVideoList

    /** new recording was requested */
    fun recordNewVideo() {
        // Each call sets a new Event instance, so repeating the same choice still notifies
        // observers. setValue must run on the main thread.
        _onCreateVideo.value = Event(Unit)
    }

    /** video library was requested */
    fun showVideoLibrary() {
        _onShowVideoList.value = Event(Unit)
    }
}
