/*
 * Bottom sheet showing one WarrantyDoc received as a navigation argument. onCreateView inflates
 * the detail binding and ties it to the view lifecycle. onViewCreated then hands the doc to that
 * binding, which must already be assigned because it is lateinit.
 */
package selrovik.zaldetec.com.remote20.winterservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import selrovik.zaldetec.com.remote20.databinding.WinterServiceItemDetailBinding

class WinterServiceDetailSheet : BottomSheetDialogFragment() {
    private val args: WinterServiceDetailSheetArgs by navArgs()

    private lateinit var binding: WinterServiceItemDetailBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WinterServiceItemDetailBinding.inflate(inflater, container, false)
        // Lets observable expressions in the layout update only while the sheet's view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.doc = args.doc
    }
}
