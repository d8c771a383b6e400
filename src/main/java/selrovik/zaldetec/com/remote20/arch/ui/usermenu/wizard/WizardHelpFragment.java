/*
 * Bottom sheet that only inflates the area help layout through view binding and returns its root,
 * with no logic of its own.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import selrovik.zaldetec.com.remote20.databinding.WizardAreaHelpLayoutBinding;

public class WizardHelpFragment extends BottomSheetDialogFragment {

    WizardAreaHelpLayoutBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passes false for attaching because the dialog framework adds the returned view itself.
        binding = WizardAreaHelpLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


}
