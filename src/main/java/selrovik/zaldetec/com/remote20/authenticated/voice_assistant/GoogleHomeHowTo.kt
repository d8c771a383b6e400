package selrovik.zaldetec.com.remote20.authenticated.voice_assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.R

/**
 * Sheet telling how Google Home is linked, opened from the Google Home setup page.
 */
class GoogleHomeHowTo : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            setText(R.string.google_home_how_to)
            val padding = (24 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        }
}
