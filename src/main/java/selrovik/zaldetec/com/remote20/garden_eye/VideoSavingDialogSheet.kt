/*
 * A bottom sheet that the user cannot dismiss while a recording is being saved. It inflates a
 * data-bound layout and watches the activity-shared view model's saving event. When that event
 * reports false, it shows the cancel and upload buttons. Cancel navigates to the user choice
 * screen, and upload opens the video list with the last recorded file name. The companion helpers
 * look the sheet up by TAG, so callers can show or dismiss it without holding a reference.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.databinding.VideoSaveLayoutBinding

class VideoSavingDialogSheet : BottomSheetDialogFragment() {

private lateinit var viewDatabinding: VideoSaveLayoutBinding

override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
): View? {
    viewDatabinding = VideoSaveLayoutBinding.inflate(inflater,container,false).apply {
        // Setting the view lifecycle owner lets LiveData bindings in the layout follow the view's
        // lifecycle instead of the fragment's.
        lifecycleOwner = viewLifecycleOwner
    }

    return viewDatabinding.root
}

override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // This turns off back-press and outside-tap dismissal, so the only ways out are the buttons
    // revealed below.
    isCancelable = false
    // Once saving has finished, let the user leave or go to the recorded video
    viewModel.isSaving().observe(viewLifecycleOwner, EventObserver {
        // Only a false value reveals the buttons, and nothing here hides them again.
        if(!it){
            viewDatabinding.cancel.show()
            viewDatabinding.uploadVideo.show()
        }
    })

    viewDatabinding.cancel.setOnClickListener {
        val action = VideoSavingDialogSheetDirections.actionVideoSavingDialogToUserChoiceFragment()
        findNavController().navigate(action)
    }

    viewDatabinding.uploadVideo.setOnClickListener {
        // This passes lastRecordedFile as the nullable filenameSelection argument.
        val action = VideoSavingDialogSheetDirections.actionVideoSavingDialogToVideoListFragment(viewModel.lastRecordedFile)
        findNavController().navigate(action)
    }

    // Posting delays the portrait request until the view's message queue runs, rather than making
    // it during view creation.
    view.post {
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}


/**
 * sharedViewModel scopes the instance to the host activity, so lastRecordedFile and the saving
 * state are shared with other fragments of that activity.
 */
private val viewModel : GardenEyeViewModel by sharedViewModel()

    companion object{

        const val TAG = "VIDEO_SAVING_SHEET"

        fun show(fm : FragmentManager) {
            // The tag check skips adding a second sheet when one with TAG is already in the
            // manager.
            if(fm.findFragmentByTag(TAG) == null){
                VideoSavingDialogSheet().show(fm,TAG)
            }
        }

        fun dismiss(fm : FragmentManager){
            // This does nothing when no fragment has TAG, and the cast throws if some other
            // fragment type holds that tag.
            fm.findFragmentByTag(TAG)?.let {
                (it as VideoSavingDialogSheet).dismiss()
            }
        }
    }

}
