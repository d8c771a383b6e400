/*
 * Runs the wizard step where the user sets one or two daily cycle start times, each drawn as a
 * time bar, and stores the accepted times in the shared wizard view model. Tapping a bar opens a
 * TimePickerDialog set to the stored start, which is held as minutes since midnight. The picked
 * time is turned back into minutes and must pass checkCollisions and then checkOverlaps before
 * updateCycleStart stores it. Observers on startTime1 and startTime2 redraw the bars whenever the
 * stored values change, so the bars follow the view model rather than the dialog.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TimePicker;

import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardWorkingtimeLayoutBinding;

public abstract class WizardCycleTimesFragment<T extends WizardViewModel<?>> extends BindingViewmodelFragment<T, WizardWorkingtimeLayoutBinding> {

    /**
     * Handles a picked time for cycle 1. Collisions are checked first, so a time that fails both
     * checks shows only the not-valid alert, and the start is stored only when both checks pass.
     */
    final TimePickerDialog.OnTimeSetListener startTime1Listener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Start time in minutes since midnight
            int startTime = hourOfDay * 60 + minute;

            if (!viewModel.checkCollisions(1, startTime)) {
                showCycleNotValid();
            } else if (!viewModel.checkOverlaps(1, startTime)) {
                showCycleOverlaps();
            } else {

                viewModel.updateCycleStart(1, startTime);
            }
        }
    };

    final View.OnClickListener startTime1 = view -> {
        // Splits the stored minutes back into hour and minute, so 450 gives hour 7 and minute 30;
        // the dialog follows the device's 12- or 24-hour setting.
        int startHour = viewModel.startTime1.getValue() / 60;
        int startMinute = viewModel.startTime1.getValue() % 60;
        new TimePickerDialog(getContext(), startTime1Listener, startHour, startMinute, DateFormat.is24HourFormat(getContext())).show();
    };

    /**
     * Handles cycle 2 the same way as cycle 1, passing index 2 to the checks and to
     * updateCycleStart.
     */
    final TimePickerDialog.OnTimeSetListener startTime2Listener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            int startTime = hourOfDay * 60 + minute;

            if (!viewModel.checkCollisions(2, startTime)) {
                showCycleNotValid();
            } else if (!viewModel.checkOverlaps(2, startTime)) {
                showCycleOverlaps();
            } else {
                viewModel.updateCycleStart(2, startTime);
            }
        }
    };

    final View.OnClickListener startTime2 = view -> {
        int startHour = viewModel.startTime2.getValue() / 60;
        int startMinute = viewModel.startTime2.getValue() % 60;
        new TimePickerDialog(getContext(), startTime2Listener, startHour, startMinute, DateFormat.is24HourFormat(getContext())).show();
    };

    /**
     * Supplies only the view model, which comes from requireActivity(), so it is the same instance
     * that other fragments get from the same activity.
     */
    public static class Am2000 extends WizardCycleTimesFragment<Am2000WizardViewModel> {


        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(requireActivity()).get(Am2000WizardViewModel.class);
        }

    }

    public static class DIY extends WizardCycleTimesFragment<DIYWizardViewModel> {

        /**
         * Writes the switch state to the view model and updates the label and description text at
         * once, without waiting for the observer.
         */
        final CompoundButton.OnCheckedChangeListener cbWorkmodeListener =  (buttonView, isChecked) -> {
            viewModel.enableWorkmode(isChecked);
            updateWorkmodeDescription(isChecked);
        };

        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(requireActivity()).get(DIYWizardViewModel.class);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View root = super.onCreateView(inflater, container, savedInstanceState);
            // setupWorkmode reads and changes the binding, so it runs only after the base class
            // has created the view.
            setupWorkmode();
            return root;
        }

        @Override
        public void onViewCreated(View view, Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);

            // Keeps the switch in step with the view model and treats null as off. If this changes
            // the switch state, cbWorkmodeListener runs and writes the same value back.
            viewModel.workModeEnabled.observe(getViewLifecycleOwner(), aBoolean -> {
                binding.workmode.setChecked(aBoolean != null ? aBoolean : false);
            });

        }

        /**
         * The work mode widgets appear only in the DIY variant. The starting text comes from the
         * current switch state, and the listener is attached last.
         */
        void setupWorkmode() {
            binding.workmodeLabel.setVisibility(View.VISIBLE);
            binding.workmode.setVisibility(View.VISIBLE);
            binding.workmodeDesc.setVisibility(View.VISIBLE);
            updateWorkmodeDescription(binding.workmode.isChecked());
            binding.workmode.setOnCheckedChangeListener(cbWorkmodeListener);
        }

        void updateWorkmodeDescription(boolean isOn) {
            binding.workmodeLabel.setText(isOn ? R.string.workmode_auto : R.string.workmode_manual );
            binding.workmodeDesc.setText(isOn ? R.string.workmode_on_desc : R.string.workmode_off_desc );
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bar spans from the start to the start plus getDuration(), with both in minutes and
        // each multiplied by 60 before it is passed. For example, start 450 with duration 120
        // gives 27000 to 34200. postInvalidate then asks the bar to redraw.
        viewModel.startTime1.observe(getViewLifecycleOwner(), intervallStart -> {
            binding.cycleTimeBar1.setIntervall( intervallStart * 60, (intervallStart + viewModel.getDuration()) * 60);
            binding.cycleTimeBar1.postInvalidate();
        });
        viewModel.startTime2.observe(getViewLifecycleOwner(), intervallStart -> {
            binding.cycleTimeBar2.setIntervall(intervallStart * 60, (intervallStart + viewModel.getDuration()) * 60);
            binding.cycleTimeBar2.postInvalidate();
        });

        setupView();
    }

    void setupView() {

        // The second title and bar are hidden unless getCycleTimeCount() is above 1. Bar 2 still
        // gets its click listener, but a GONE view cannot be tapped.
        int cycleCount = viewModel.getCycleTimeCount();

        binding.titleCycle2.setVisibility(cycleCount > 1 ? View.VISIBLE : View.GONE);
        binding.cycleTimeBar2.setVisibility(cycleCount > 1 ? View.VISIBLE : View.GONE);

        binding.cycleTimeBar1.setOnClickListener(startTime1);
        binding.cycleTimeBar2.setOnClickListener(startTime2);

        // Fills the placeholder in each format resource with the garden area and the cycle
        // duration from the view model.
        binding.gardenSize.setText(String.format(getString(R.string.your_lawn_size), viewModel.getTotGardenArea()));

        binding.duration.setText(String.format(getString(R.string.cycle_duration), viewModel.getDuration()));

        // Moving between steps is left to the view model.
        binding.stepButton.next.setOnClickListener(view -> viewModel.next());
        binding.stepButton.prev.setOnClickListener(view -> viewModel.prev());
    }

    /**
     * Shown when checkCollisions rejects a time; the message resource is parsed as HTML.
     */
    void showCycleNotValid() {
        showAlert(
                getString(R.string.attention),
                Html.fromHtml(getString(R.string.wizard_cycle_error_message)),
                getString(android.R.string.ok),
                (dialog, which) -> dialog.dismiss()
        );
    }

    /**
     * Shown when checkOverlaps rejects a time. It uses the showAlert overload that takes resource
     * ids instead of strings.
     */
    void showCycleOverlaps() {
        showAlert(
                R.string.attention,
                R.string.wizard_cycle_overlaps_error,
                (dialog, which) -> dialog.dismiss(),
                0,
                null,
                true
        );
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.wizard_workingtime_layout;
    }
}
