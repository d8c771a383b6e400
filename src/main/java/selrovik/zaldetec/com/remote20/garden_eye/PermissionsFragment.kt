package selrovik.zaldetec.com.remote20.garden_eye

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zaldetec.valdalor.commons.toast
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate

/**
 * Start of the garden eye graph: with the camera permission granted (now or before) it hands on to
 * the choice between a new video and the video list; refused, it says so and closes the camera
 * activity.
 */
class PermissionsFragment : Fragment() {

    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) showUserChoice()
            else {
                toast(R.string.camera_permission_denied)
                requireActivity().finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED) {
            requestPermission.launch(Manifest.permission.CAMERA)
        }
    }

    override fun onStart() {
        super.onStart()
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED) {
            showUserChoice()
        }
    }

    private fun showUserChoice() {
        findNavController().safeNavigate(PermissionsFragmentDirections.actionPermissionFragmentToUserChoiceFragment())
    }
}
