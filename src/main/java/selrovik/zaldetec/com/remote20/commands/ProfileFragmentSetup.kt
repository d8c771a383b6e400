/*
 * Shows a bottom sheet where a profile index is chosen for one mower and passed to an
 * OnProfileChange listener. show() creates the sheet only when no fragment tagged TAG is present.
 * It passes in the listener, the mower and an optional starting index. The index lives in one
 * SetProfileModel, which is written to saved state and read back in onCreate, while the mower and
 * listener come only from show(). Send forwards the model and closes the sheet only for an index
 * of zero or more.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.toast

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel
import selrovik.zaldetec.com.remote20.databinding.SetProfileSetupLayoutBinding

class ProfileFragmentSetup : BottomSheetDialogFragment() {

    companion object {
        const val ProfileKey = "_profile_"
        const val TAG = "ProfileFragmentSetup"

        fun show(fm: FragmentManager,
                 mower: MowerBindingModel,
                 activeProfile: Int = -1,
                 listener:OnProfileChange){
            val fr = fm.findFragmentByTag(TAG)
            // A second call while the sheet is still registered does nothing, so quick repeated
            // taps open only one sheet.
            if (fr == null){
                ProfileFragmentSetup().apply {
                    this.listener = listener
                    this.mMower = mower
                    // The default of -1 leaves the model's index untouched. This runs before
                    // onCreate, which overwrites the index only when there is saved state.
                    if (activeProfile >= 0){
                        this.updateProfileIndex(activeProfile)
                    }
                    this.show(fm, TAG)
                }
            }
        }
    }


    private var listener :OnProfileChange? = null
    private val profile = SetProfileModel()
    private lateinit var mMower: MowerBindingModel
    private lateinit var binding: SetProfileSetupLayoutBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null){
            profile.profileIndex = savedInstanceState.getInt(ProfileKey)
        }
    }

    fun updateProfileIndex(profileIndex : Int){
        profile.profileIndex = profileIndex
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(ProfileKey, profile.profileIndex)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<SetProfileSetupLayoutBinding>(inflater, layoutResId, container, false)
            .apply {
                // The layout's profile variable is this same object, so the check in send reads
                // the index as it stands at the moment of the click.
                profile = this@ProfileFragmentSetup.profile
                cancel.setText(R.string.set_profile)
                slogan.setText(R.string.set_profile_instructions)
                cancel.setOnClickListener { dismiss() }
                send.setOnClickListener {
                    // A negative index counts as no choice, so the sheet stays open and repeats
                    // the instructions as a toast.
                    if (this@ProfileFragmentSetup.profile.profileIndex >= 0) {
                        listener?.onProfileChanged(mMower, this@ProfileFragmentSetup.profile)
                        dismiss()
                    } else {
                        toast(getString(R.string.set_profile_instructions))
                    }
                }
            }
        return binding.root
    }

    private val layoutResId: Int
        get() {
            return R.layout.set_profile_setup_layout
        }


    interface OnProfileChange{
        fun onProfileChanged(mower: MowerBindingModel, profile: SetProfileModel?)
    }
}
