/*
 * Shows a bottom sheet with the RainModel received through navigation, handing it to the
 * data-bound layout, which renders it. Only a binding is built here, with no listeners and no
 * result sent back.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.databinding.RainSettingsLayoutBinding

class RainSettingsFragment : BottomSheetDialogFragment() {

    private lateinit var binding: RainSettingsLayoutBinding
    private val args by navArgs<RainSettingsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = RainSettingsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigns the layout's data-binding variable, so the views fill from args.rain after the
        // view exists.
        binding.rainsensor = args.rain
    }

}
