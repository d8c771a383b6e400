/*
 * Runs the wizard step where the user picks a single or a multiple garden area layout. Tapping
 * either card records the choice in the shared view model and moves on at once, so the next button
 * is hidden and only back is wired. The info button opens an alert with HTML help text about the
 * secondary area. The Am2000 and DIY subclasses differ only in which activity-scoped view model
 * they fetch.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardGardenLayoutBinding;

public abstract class WizardGardenTypeFragment<T extends WizardViewModel> extends BindingViewmodelFragment<T, WizardGardenLayoutBinding> {

    public static class Am2000 extends WizardGardenTypeFragment<Am2000WizardViewModel> {

        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(requireActivity()).get(Am2000WizardViewModel.class);
        }
    }

    public static class DIY extends WizardGardenTypeFragment<DIYWizardViewModel> {

        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(requireActivity()).get(DIYWizardViewModel.class);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root =  super.onCreateView(inflater, container, savedInstanceState);

        // The choice is set before next(), so the following step already sees it.
        binding.singleArea.getRoot().setOnClickListener(view -> {
            viewModel.setSingleArea();
            viewModel.next();
        });

        binding.multiArea.getRoot().setOnClickListener(view -> {
            viewModel.setMultiArea();
            viewModel.next();
        });

        // Choosing a card is the only way forward, so the next button is removed.
        binding.stepButton.next.setVisibility(View.GONE);
        binding.stepButton.prev.setOnClickListener(view -> viewModel.prev());

        binding.info.setOnClickListener(view -> showHelp());

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    void showHelp() {
        // The help resource contains HTML markup, which is turned into styled text before it is
        // shown.
        Spanned message = Html.fromHtml(getString(R.string.area_secondary_wizard_help));
        showAlert(
                getString(R.string.secondary_area),
                message,
                getString(android.R.string.ok),
                (dialog, which) -> dialog.dismiss()
        );
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_garden_layout;
    }
}
