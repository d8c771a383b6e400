/*
 * Shows a bottom sheet with a title and two flags held in a PlaySettingsModel, and reports the
 * user's choice to a PlaySettingsInterface. show picks the title from the function id, and
 * newInstance stores the id, title and listener on the instance. onViewCreated binds the model and
 * title and wires the buttons. Both OK and Cancel call the listener and then dismiss the sheet,
 * and only the title is written to the saved state.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.PlaySettingsLayoutBinding

class PlaySettingsFragment : BottomSheetDialogFragment() {
    /**
     * A string resource id; getString in onViewCreated needs a valid id here, so it must be set
     * before the view is created or be restored from saved state.
     */
    private var mTitle: Int = 0
    private lateinit var binding: PlaySettingsLayoutBinding
    /**
     * Both buttons call this listener, so setListener has to run before either button is pressed.
     */
    private lateinit var mListener: PlaySettingsInterface
    private val mModel: PlaySettingsModel = PlaySettingsModel()
    /**
     * Passed back unchanged in onPlaySettingsOk; it stays -1 unless setFunctionId is called.
     */
    private var  mFunctionId = -1


    interface PlaySettingsInterface {
        fun onPlaySettingsOk(functionId: Int, config: PlaySettingsModel)

        fun onPlaySettingsCancel()
    }

    fun setFunctionId(functionId: Int) {
        mFunctionId = functionId
    }

    fun setTitle(titleResId: Int) {
        mTitle = titleResId
    }

    fun setListener(listener: PlaySettingsInterface) {
        mListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlaySettingsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The model object bound here is the same instance handed to onPlaySettingsOk.
        binding.setSettings(mModel)
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getInt(KEY_TITLE, mTitle)
        }
        binding.setTitle(getString(mTitle))

        binding.okBtn.setOnClickListener {
            mListener.onPlaySettingsOk(mFunctionId,mModel)
            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            mListener.onPlaySettingsCancel()
            dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TITLE, mTitle)
    }



    class PlaySettingsModel(grass: Boolean = false, pit: Boolean = false) : BaseObservable() {
        @get:Bindable
        var noGrass: Boolean = grass
        @get:Bindable
        var noPit: Boolean = pit
    }

    companion object {
        const val TAG = "PlaySettingsFragment"
        private const val KEY_TITLE = "title"



        @JvmStatic
        fun newInstance(functionId: Int, title: Int, listener: PlaySettingsInterface)  : BottomSheetDialogFragment {
            val fragment = PlaySettingsFragment()
            fragment.setFunctionId(functionId)
            fragment.setTitle(title)
            fragment.setListener(listener)
            return fragment
        }

        @JvmStatic
        fun show(fm: FragmentManager, functionId: Int, listener: PlaySettingsInterface) {

            // Id 0 maps to start_now, 1 to function_1, and any other value, negative ones
            // included, to function_2.
            val title = if (functionId == 0) R.string.start_now else if (functionId == 1) R.string.function_1 else R.string.function_2
            if (fm.findFragmentByTag(TAG) == null) {
                val fragment =  PlaySettingsFragment.newInstance(functionId, title, listener)
                fragment.show(fm, TAG)
            }
        }
    }
}
