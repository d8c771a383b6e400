/*
 * Shows a bottom sheet with a title and two flags held in a PlayZrModel, auto mode and rain mode,
 * and reports the choice to an OnPlayZrInterface. The companion show builds the sheet through
 * newInstance, always with the start_now title. onViewCreated binds the model and title and wires
 * the buttons, and each button calls the listener and then dismisses. Only the title is kept in
 * the saved state.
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
import selrovik.zaldetec.com.remote20.databinding.PlayZrLayoutBinding

/**
 * Use the [PlayZrFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PlayZrFragment : BottomSheetDialogFragment() {

    private var mTitle: Int = 0
    private lateinit var binding: PlayZrLayoutBinding
    /**
     * Both buttons call this listener, so setListener has to run before either button is pressed.
     */
    private lateinit var mListener: OnPlayZrInterface
    /**
     * Created along with the fragment with both flags false; the bound layout and onPlayZrOk share
     * this one instance.
     */
    private val mModel : PlayZrModel = PlayZrModel()


    interface OnPlayZrInterface {
        fun onPlayZrOk(config: PlayZrModel)
        fun onPlayZrCancel()
    }

    fun setTitle(titleResId: Int) {
        mTitle = titleResId
    }

    fun setListener(listener: OnPlayZrInterface) {
        mListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayZrLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setSettings(mModel)
        // Restores the title saved by onSaveInstanceState and falls back to the current value if
        // none was saved.
        if (savedInstanceState != null) {
            mTitle = savedInstanceState.getInt(KEY_TITLE, mTitle)
        }
        binding.setTitle(getString(mTitle))

        binding.okBtn.setOnClickListener {
            mListener.onPlayZrOk(mModel)
            dismiss()
        }

        binding.cancelBtn.setOnClickListener {
            mListener.onPlayZrCancel()
            dismiss()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_TITLE, mTitle)
    }



    class PlayZrModel(auto: Boolean = false, rain: Boolean = false) : BaseObservable() {
        @get:Bindable
        var autoMode: Boolean = auto
        @get:Bindable
        var rainMode: Boolean = rain
    }


    companion object {

        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @return A new instance of fragment PlayZrFragment.
         */
        @JvmStatic
        fun newInstance(title: Int, listener: OnPlayZrInterface) : BottomSheetDialogFragment {
            val fragment = PlayZrFragment()

            fragment.setTitle(title)
            fragment.setListener(listener)
            return fragment
        }


        @JvmStatic
        fun show(fm: FragmentManager, listener: OnPlayZrInterface) {
            // Skips creating a new sheet while one with this tag is still registered.
            if (fm.findFragmentByTag(TAG) == null) {
                val bottomSheetDialogFragment =  PlayZrFragment.newInstance(R.string.start_now, listener)
                bottomSheetDialogFragment.show(fm, TAG)
            }
        }

        /**
         * The same tag is used both to show the sheet and to look up an existing one.
         */
        const val TAG =  "PlayZrFragment"
        private const val KEY_TITLE = "title"
    }
}
