/*
 * Bottom-sheet dialog that collects a time for a closed-area entry and hands the ClosedArea to a
 * listener. show adds one instance per fragment manager and sets the listener. onCreate creates
 * the ClosedArea with the current time or with the time saved by onSaveInstanceState. The layout
 * binds it as work; send delivers it to the listener before dismissing, while cancel only
 * dismisses.
 */
package selrovik.zaldetec.com.remote20.commands

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar
import java.util.Date
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.bindingmodels.ClosedArea
import selrovik.zaldetec.com.remote20.databinding.ClosedAreaSetupLayoutBinding

class ClosedArealFragmentSetup : BottomSheetDialogFragment() {

    private lateinit var _closedArea: ClosedArea

    lateinit var binding: ClosedAreaSetupLayoutBinding

    interface OnClosedArea {
        fun onClosedArea(closedArea: ClosedArea?)
    }

    /**
     * Must be assigned before send is tapped; show assigns it on the new instance before showing
     * it.
     */
    lateinit var listener: OnClosedArea

    companion object {
        val TAG: String = ClosedArealFragmentSetup::class.java.canonicalName!!
        const val TimeKey = "_TimeKey_"

        /**
         * Shows this dialog with [fm] unless it is already shown.
         */
        @JvmStatic
        fun show(fm: FragmentManager, listener: OnClosedArea): Unit {
            // The tag lookup keeps a second call from opening another sheet while one exists.
            if (fm.findFragmentByTag(TAG) == null) {
                ClosedArealFragmentSetup().apply {
                    this.listener = listener
                }.show(fm, TAG)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _closedArea = ClosedArea()
        // Restores the time that onSaveInstanceState stored.
        savedInstanceState?.let { // restore a saved object
            with(_closedArea) {
                // The saved milliseconds carry the chosen time and are rebuilt into a Date for
                // setTime.
                setTime(Date(savedInstanceState.getLong(TimeKey)))
            }
        } ?:
        with(_closedArea) { // create new object
            setTime(Date())
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only hour and minute are overwritten on a Calendar for now, so the date, seconds and
        // milliseconds stay as the clock has them when stored.
        outState.putLong(TimeKey, Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, _closedArea.hour)
            set(Calendar.MINUTE, _closedArea.minute)
        }.timeInMillis)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ClosedAreaSetupLayoutBinding.inflate(inflater, container, false)

        binding.apply {
            // The layout reads the same ClosedArea object that send later passes on.
            this.work = _closedArea

            cancel.setText(R.string.closed_area)
            slogan.setText(R.string.closed_area_istructions)
            // cancel and send listeners
            cancel.setOnClickListener { dismiss() }
            send.setOnClickListener {
                // The listener receives the live _closedArea, never null here even though the
                // interface allows null.
                listener.onClosedArea(_closedArea)
                dismiss()
            }
        }
        return binding.root
    }
}
