/*
 * Binds the working-days wizard screen to a WizardViewModel shared across the activity. Two week
 * pickers write the working and clean day masks into the view model, and its LiveData redraws the
 * pickers. The next button advances only after both day checks pass. The DIY and Am2000 subclasses
 * pick which view model class is fetched.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import it.valsavik.ambrogiolibrary.customview.WeekView;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardWorkingDaysLayoutBinding;

public abstract class WizardWorkingDaysFragment<T extends WizardViewModel> extends BindingViewmodelFragment <T, WizardWorkingDaysLayoutBinding> {

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_working_days_layout;
    }

    /**
     * setWorkingDays also recomputes the default cycle start times for the new day count.
     */
    final WeekView.OnWeekDaysChangeListener workingDayListener = (wd, days) -> viewModel.setWorkingDays(days);
    final WeekView.OnWeekDaysChangeListener cleanDayListener = (wd, days) -> viewModel.setCleanDays(days);
    /**
     * The working-day check runs first, so the clean-day alert appears only once the working days
     * are valid.
     */
    final View.OnClickListener next = v -> {
        if(!viewModel.validateWorkingDays()) {
            showAlert(getString(R.string.attention), getString(R.string.wizard_workingdays_alert), getString(android.R.string.ok), (dialog, which) -> dialog.dismiss(), null, null, true);
        } else {
            if(!viewModel.validateCleanDays()) {
                showAlert(getString(R.string.attention), Html.fromHtml(getString(R.string.wizard_border_cut_error_message)), getString(android.R.string.ok), (dialog, which) -> dialog.dismiss());
            } else {
                viewModel.next();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        binding.weekView2.setOnWeekDaysChangeListener(workingDayListener);
        binding.weekClean.setOnWeekDaysChangeListener(cleanDayListener);
        binding.stepButton.next.setOnClickListener(next);
        binding.stepButton.prev.setOnClickListener(l -> viewModel.prev());
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // T is a raw WizardViewModel here, so the LiveData values arrive as Object and need the
        // cast. The view lifecycle owner stops updates once the view is destroyed.
        viewModel.workingDays.observe(getViewLifecycleOwner(), i -> binding.weekView2.setWeekDays((Integer) i));
        viewModel.cleanDays.observe(getViewLifecycleOwner(), i -> binding.weekClean.setWeekDays((Integer) i));
    }

    /**
     * Scoping to the activity gives every wizard fragment of that activity the same view model
     * instance, so the steps share state.
     */
    public static class DIY extends WizardWorkingDaysFragment<DIYWizardViewModel>{
        @Override
        public void initViewModel() { viewModel = ViewModelProviders.of(requireActivity()).get(DIYWizardViewModel.class); }
    }

    public static class Am2000 extends WizardWorkingDaysFragment<Am2000WizardViewModel>{
        @Override
        public void initViewModel() { viewModel = ViewModelProviders.of(requireActivity()).get(Am2000WizardViewModel.class); }
    }

}
