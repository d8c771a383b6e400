/*
 * Bottom sheet that lets the user step a whole number up or down within bounds and hand it to a
 * listener. newInstance stores the title, description, listener and value model in fields rather
 * than in the arguments bundle, so they exist only on an instance built through it. onCreateView
 * binds them into the layout and wires the save button.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.databinding.WizardInputLayoutBinding;

public class InputSheetDialog extends BottomSheetDialogFragment {

    WizardInputLayoutBinding binding;
    int title;
    int description;
    InputValueModel model;
    OnInputSheet listener;

    public static InputSheetDialog newInstance(@StringRes int title, @StringRes int description,
                                               int start, int increment, int min, int max, OnInputSheet listener) {
        Bundle bundle = new Bundle();
        InputSheetDialog fragment = new InputSheetDialog();
        fragment.setArguments(bundle);
        fragment.title = title;
        fragment.description = description;
        fragment.listener = listener;
        // The model constructor takes value, max, min and step in that order, so the parameters
        // are reordered here.
        fragment.model = new InputValueModel(start, max, min, increment);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.wizard_input_layout, container, false);
        binding.setTitle(title);
        binding.setDescription(description);
        binding.setModel(model);
        // Save reports the current value and shows a toast but leaves the sheet open.
        binding.saveBtn.setOnClickListener(view -> {
            listener.onNewInputValue(model.getValue());
            Toast.makeText(getContext(), R.string.saved, Toast.LENGTH_SHORT).show();
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A sheet recreated by the system was not given its model or listener, so it closes.
        if (listener == null) {
            dismiss();
        }
    }

    interface OnInputSheet {
        void onNewInputValue(int newValue);
    }

    /**
     * Holds the value shown by the layout and keeps it inside min and max as inc and dec move it
     * by step.
     */
    public static class InputValueModel extends BaseObservable {
        private int value;
        private final int max;
        private final int min;
        private final int step;

        public InputValueModel(int value, int max, int min, int step) {
            this.value = value;
            this.max = max;
            this.min = min;
            this.step = step;
        }

        @Bindable
        public int getValue() {
            return value;
        }

        void setValue(int value) {
            // Notifies only on a real change, so pressing inc at the maximum fires nothing.
            if (this.value != value) {
                this.value = value;
                // data binding id of the value property
                notifyPropertyChanged(BR.value);
            }
        }

        public void inc() {
            // Example with step 10 and max 60: 55 becomes min(65, 60) = 60, and a further press
            // leaves it at 60. A start above max is pulled down to max.
            if (value>=max) {
                setValue(max);
            } else {
                setValue(Math.min(value + step, max));
            }
        }

        public void dec() {
            // Example with step 10 and min 0: 5 becomes max(-5, 0) = 0. A start below min is
            // raised to min.
            if (value <= min) {
                setValue(min);
            } else {
                setValue(Math.max(value - step, min));
            }
        }
    }
}
