/*
 * Implements the single-area wizard page, where up and down buttons step the size of area 0
 * through the view model and a label shows the result. Each concrete subclass takes its view model
 * from the activity, wires the buttons once the binding exists, and subscribes to the mower and
 * area-size LiveData for the lifetime of the view.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardSingleAreaSetupBinding;
import selrovik.zaldetec.com.remote20.navigation.MowerFb;

public abstract class WizardSingleAreaFragment<T extends WizardViewModel> extends BindingViewmodelFragment<T, WizardSingleAreaSetupBinding> {

    /**
     * Holds the latest mower emitted by getLiveMower. It is replaced on each emission and is null
     * until the first one.
     */
    MowerFb mower;

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_single_area_setup;
    }

    public static class Am2000 extends WizardSingleAreaFragment<Am2000WizardViewModel> {
        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(requireActivity()).get(Am2000WizardViewModel.class);
        }

        /**
         * Listeners use binding fields, so they rely on super.onCreateView having created the
         * binding and must stay after that call.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = super.onCreateView(inflater, container, savedInstanceState);
            // Both buttons address area index 0; no bound is checked in this fragment.
            binding.up.setOnClickListener(clicked -> viewModel.increaseArea(0));
            binding.down.setOnClickListener(clicked -> viewModel.decreaseArea(0));
            binding.stepButton.prev.setOnClickListener(clicked -> viewModel.prev());
            binding.stepButton.next.setOnClickListener(clicked -> viewModel.next());
            return v;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            viewModel.getLiveMower().observe(getViewLifecycleOwner(), mower1 -> mower = mower1);
            // Unlike the multi-area page, there is no space before the unit, so 150 shows as
            // "150m2".
            viewModel.getAreaSize(0).observe(getViewLifecycleOwner(), integer -> binding.gardenSize.setText(integer + "m2"));
        }
    }

    /**
     * Same wiring as Am2000 but against the activity's DIYWizardViewModel; a change to one
     * subclass needs copying to the other.
     */
    public static class DIY extends WizardSingleAreaFragment<DIYWizardViewModel> {
        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(requireActivity()).get(DIYWizardViewModel.class);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View v = super.onCreateView(inflater, container, savedInstanceState);
            binding.up.setOnClickListener(clicked -> viewModel.increaseArea(0));
            binding.down.setOnClickListener(clicked -> viewModel.decreaseArea(0));
            binding.stepButton.prev.setOnClickListener(clicked -> viewModel.prev());
            binding.stepButton.next.setOnClickListener(clicked -> viewModel.next());
            return v;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            viewModel.getLiveMower().observe(getViewLifecycleOwner(), mower1 -> mower = mower1);
            viewModel.getAreaSize(0).observe(getViewLifecycleOwner(), integer -> binding.gardenSize.setText(integer + "m2"));
        }
    }
}
