/*
 * Drives the wizard page where the user sets the main area size and up to two secondary areas,
 * each with a size, a distance and a clockwise or anticlockwise direction. onViewCreated first
 * subscribes labels and button states to the view model's LiveData fields, then wires click
 * handlers. Each click either opens an input sheet or sets a direction, and each edit is written
 * back into LiveData, whose observers redraw the screen. The view model is taken from the
 * activity, so fragments of the same activity asking for the same class share these values.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.am2000.Am2000WizardViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui.diy.DIYWizardViewModel;
import selrovik.zaldetec.com.remote20.databinding.WizardAreaLayoutBinding;

public abstract class WizardMultiAreaFragment<T extends WizardViewModel<?>> extends BindingViewmodelFragment<T, WizardAreaLayoutBinding> {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and
        // resubscribe when it is recreated. A size of 120 shows as "120 m2".
        viewModel.mMainAreaSize.observe(getViewLifecycleOwner(), integer -> binding.mainGardenSize.setText(String.valueOf(integer) + " m2"));
        viewModel.mArea1Size.observe(getViewLifecycleOwner(), integer -> binding.secondaryArea1.dimension.setText(String.valueOf(integer) + " m2"));
        viewModel.mArea1Meters.observe(getViewLifecycleOwner(), integer -> binding.secondaryArea1.distance.setText(String.valueOf(integer) + " m"));
        // One of the two direction buttons is selected at a time: true selects clockwise and false
        // selects anticlockwise.
        viewModel.mArea1Direction.observe(getViewLifecycleOwner(), bool -> {
            binding.secondaryArea1.clockwise.setSelected(bool);
            binding.secondaryArea1.anticlockwise.setSelected(!bool);
        });

        viewModel.mArea2Size.observe(getViewLifecycleOwner(), integer -> binding.secondaryArea2.dimension.setText((int) integer + " m2"));
        viewModel.mArea2Meters.observe(getViewLifecycleOwner(), integer -> binding.secondaryArea2.distance.setText((int) integer + " m"));
        viewModel.mArea2Direction.observe(getViewLifecycleOwner(), bool -> {
            binding.secondaryArea2.clockwise.setSelected(bool);
            binding.secondaryArea2.anticlockwise.setSelected(!bool);
        });
        // setupArea2 unticks its checkbox each time the view is built, so area 2 starts hidden
        // even if the view model still holds a size for it.
        setupMaingArea();
        setupArea1();
        setupArea2();
        setupBottomMenu();

        setupHelp();
    }


    /**
     * The current value is unboxed to int, so getAreaSize(0) must already hold a value. The upper
     * bound is relative to it: a current 200 plus a getAreaMax() of 300 allows up to 500, while
     * the lower bound is getAreaMin() as is. The chosen value goes into mMainAreaSize, whose
     * observer rewrites the label.
     */
    void setupMaingArea() {
        binding.mainGardenSize.setOnClickListener(v -> {
            int value = viewModel.getAreaSize(0).getValue();
            showInputFragment(R.string.main_area, R.string.dimension, value, WizardViewModel.getAreaStep(),
                    value + viewModel.getAreaMax(), viewModel.getAreaMin(),
                    value1 -> viewModel.mMainAreaSize.setValue(value1));
        });
    }

    void setupArea1() {
        binding.secondaryArea1.title.setText(getString(R.string.area_1));
        binding.secondaryArea1.clockwise.setOnClickListener(clocwise -> viewModel.setAreaClockwise(1, true));
        binding.secondaryArea1.anticlockwise.setOnClickListener(clocwise -> viewModel.setAreaClockwise(1, false));
        binding.secondaryArea1.dimension.setOnClickListener(v -> {
            int value = viewModel.getAreaSize(1).getValue();
            showInputFragment(R.string.area_1, R.string.dimension, value, WizardViewModel.getAreaStep(),
                    value + viewModel.getAreaMax(), viewModel.getAreaMin(),
                    value1 -> viewModel.mArea1Size.setValue(value1));
        });
        // Distance uses fixed bounds from getMetersMin and getMetersMax, unlike size, whose
        // maximum grows with the current value. mArea1Meters is unboxed into the int parameter, so
        // it must be non-null at click time.
        binding.secondaryArea1.distance.setOnClickListener(v -> {
            showInputFragment(R.string.area_1, R.string.distance, viewModel.mArea1Meters.getValue(), WizardViewModel.getMetersStep(),
                    viewModel.getMetersMax(), viewModel.getMetersMin(),
                    value1 -> {
                        viewModel.mArea1Meters.setValue(value1);
                    });
        });
    }

    void setupArea2() {
        // The checkbox is cleared before its listener is attached, so this call does not trigger
        // the size reset below.
        binding.area2Cb.setChecked(false);
        // With an area count of 1, the checkbox is GONE and nothing else shows the area 2 panel,
        // so area 2 cannot be reached.
        binding.area2Cb.setVisibility(viewModel.getAreaCount() > 1 ? View.VISIBLE : View.GONE);
        binding.more.setVisibility(viewModel.getAreaCount() > 1 ? View.VISIBLE : View.GONE);
        binding.secondaryArea2.getRoot().setVisibility(!binding.area2Cb.isChecked() ? View.GONE : View.VISIBLE);
        binding.area2Cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Unticking clears only area 2's size, to 0; its distance and direction keep their
            // values.
            if (!isChecked)
                viewModel.mArea2Size.setValue(0);
            binding.secondaryArea2.getRoot().setVisibility(!isChecked ? View.GONE : View.VISIBLE);
        });

        binding.secondaryArea2.title.setText(getString(R.string.area_2));
        binding.secondaryArea2.clockwise.setOnClickListener(clocwise -> viewModel.setAreaClockwise(2, true));
        binding.secondaryArea2.anticlockwise.setOnClickListener(clocwise -> viewModel.setAreaClockwise(2, false));
        binding.secondaryArea2.dimension.setOnClickListener(v -> {
            int value = viewModel.getAreaSize(2).getValue();
            showInputFragment(R.string.area_2, R.string.dimension, value, WizardViewModel.getAreaStep(),
                    value + viewModel.getAreaMax(), viewModel.getAreaMin(),
                    value1 -> viewModel.mArea2Size.setValue(value1));
        });
        binding.secondaryArea2.distance.setOnClickListener(v -> {
            showInputFragment(R.string.area_2, R.string.distance, viewModel.mArea2Meters.getValue(), WizardViewModel.getMetersStep(),
                    viewModel.getMetersMax(), viewModel.getMetersMin(),
                    value1 -> {
                        viewModel.mArea2Meters.setValue(value1);
                    });
        });
    }


    private void setupBottomMenu() {
        binding.stepButton.prev.setOnClickListener(v -> viewModel.prev());
        binding.stepButton.next.setOnClickListener(v -> viewModel.next());
    }


    /**
     * If a dialog with the class-name tag is already in the child fragment manager, the call does
     * nothing, so a tap while a sheet is open opens no second one. newInstance receives minValue
     * before maxValue, the reverse of this method's parameter order.
     */
    void showInputFragment(@StringRes int title, @StringRes int description, int value, int steps, int maxValue, int minValue, InputSheetDialog.OnInputSheet fragmentCallback) {
        String tag = InputSheetDialog.class.getCanonicalName();
        FragmentManager fm = getChildFragmentManager();
        if (fm.findFragmentByTag(tag) == null) {
            InputSheetDialog.newInstance(title, description, value, steps, minValue,
                    maxValue, fragmentCallback)
                    .show(fm, tag);
        }
    }

    void setupHelp() {
        binding.info.setOnClickListener(v -> {
            showHelp();
        });
    }

    void showHelp() {
        // The help string is parsed as HTML so that its markup appears styled in the alert. The OK
        // button only dismisses the alert.
        Spanned text = Html.fromHtml(getString(R.string.area_secondary_wizard_help));
        showAlert(getString(R.string.secondary_area), text,
                getString(android.R.string.ok),
                (dialog, which) -> dialog.dismiss());
    }

    @Override
    protected int getLayoutResId() {
        // The generated binding for wizard_area_layout is WizardAreaLayoutBinding, which matches
        // the class's type parameter.
        return R.layout.wizard_area_layout;
    }


    /**
     * Because the provider is scoped to the activity, every fragment of that activity asking for
     * Am2000WizardViewModel gets the same instance.
     */
    public static class Am2000 extends WizardMultiAreaFragment<Am2000WizardViewModel> {
        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(requireActivity()).get(Am2000WizardViewModel.class);
        }
    }

    public static class DIY extends WizardMultiAreaFragment<DIYWizardViewModel> {
        @Override
        public void initViewModel() {
            viewModel = ViewModelProviders.of(requireActivity()).get(DIYWizardViewModel.class);
        }
    }

}
