/*
 * Welcome step of the wizard, shared by the DIY and Am2000 flows. The base binds the welcome
 * layout, sends the manual button to an IManual listener and sends the next button to the view
 * model's next. Each variant fetches its wizard view model from the host activity's store and
 * binds the live mower into the layout for as long as the view exists. The DIY variant also shows
 * an alert before moving on.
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
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.WizardWelcomeLayoutBinding;

public abstract class WelcomeFragment<T extends WizardViewModel> extends BindingViewmodelFragment<T, WizardWelcomeLayoutBinding> {

    /**
     * Set by newInstance. A fragment recreated by the system does not get it, so onCreateView
     * falls back to the host activity when that activity implements IManual.
     */
    protected IManual listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (listener == null && getActivity() instanceof IManual) {
            listener = (IManual) getActivity();
        }
        binding.viewManual.setOnClickListener(view -> listener.showManual());
        // Next advances the wizard step in the activity-scoped view model.
        binding.next.setOnClickListener(view -> viewModel.next());
        return v;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_welcome_layout;
    }

    public static class WelcomeDIY extends WelcomeFragment<DIYWizardViewModel> {

        public static WelcomeDIY newInstance(IManual listener) {
            Bundle bundle = new Bundle();
            WelcomeDIY fragment = new WelcomeDIY();
            fragment.listener = listener;
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void initViewModel() {
            // Activity-scoped, so this returns the instance stored for the host activity, shared
            // with any other caller using that activity.
            viewModel = ViewModelProviders.of(requireActivity()).get(DIYWizardViewModel.class);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View v = super.onCreateView(inflater, container, savedInstanceState);
            // Set after the base call, so it replaces the base listener: next first shows the
            // alert instead of advancing.
            binding.next.setOnClickListener(vv -> showSetdatimeAlert());
            return v;
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            // Tied to the view lifecycle, so observation stops when the view is destroyed; each
            // emission gets a fresh binding model.
            viewModel.getLiveMower().observe(getViewLifecycleOwner(), fb -> binding.setMower(new MowerBindingModel(fb)));
        }

        private void showSetdatimeAlert() {
            // OK advances the wizard; Cancel finishes the host activity.
            showAlert(getString(R.string.attention), getString(R.string.set_datetime_alert),
                    getString(android.R.string.ok), (di, index) -> {
                        di.dismiss();
                        viewModel.next();
                    }, getString(android.R.string.cancel), (di, index) -> {
                        di.dismiss();
                        requireActivity().finish();
                    }, false);
        }
    }

    public static class WelcomeAM2000 extends WelcomeFragment<Am2000WizardViewModel> {

        public static WelcomeAM2000 newInstance(IManual listener) {
            Bundle bundle = new Bundle();
            WelcomeAM2000 fragment = new WelcomeAM2000();
            fragment.listener = listener;
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void initViewModel() {
            // Returns the instance Am2000WizardMainActivity created with its factory, so this
            // fragment shares its step and mower state.
            viewModel = ViewModelProviders.of(requireActivity()).get(Am2000WizardViewModel.class);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            viewModel.getLiveMower().observe(getViewLifecycleOwner(),
                    mowerFb -> binding.setMower(new MowerBindingModel(mowerFb)));
        }
    }

    /**
     * Implemented by BaseWizardMainActivity, which opens the manual sheet.
     */
    interface IManual {
        void showManual();
    }
}
