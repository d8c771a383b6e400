/*
 * Holds one bindable integer setting, together with its name and description resource ids, a step
 * size and inclusive bounds. incValue and decValue take a View, as click handlers do. They move
 * the value by one step, clamped to the bounds, or show a toast when the value already sits at the
 * limit. Every change goes through setValue, which notifies BR.value.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class ValueModel extends BaseObservable {
    public ValueModel(int name, int description, int value, int stepIncDep, int minValue, int maxValue) {
        this.name = name;
        this.description = description;
        this.value = value;
        this.stepIncDep = stepIncDep;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    int name;
    int description;
    int value;
    int stepIncDep;
    int minValue;
    int maxValue;

    @Bindable
    public int getName() {
        return name;
    }

    @Bindable
    public int getDescription() {
        return description;
    }

    @Bindable
    public int getValue() {
        return value;
    }

    /**
     * An equal value sends no notification, so callbacks that listen for BR.value do not fire.
     * This method does no range check.
     */
    public void setValue(int value) {
        if(this.value != value) {
            this.value = value;
            notifyPropertyChanged(BR.value);
        }
    }

    public void incValue(View view) {
        if (this.value < maxValue) {
            // The step is clamped rather than rejected. For example, value 60 with step 25 and max
            // 75 gives min(85, 75) = 75.
            setValue(Math.min(this.value + stepIncDep, maxValue));
        } else {
            Toast.makeText(view.getContext(), R.string.max_value_reached, Toast.LENGTH_SHORT).show();
        }
    }

    public void decValue(View view) {
        if (this.value > minValue) {
            // The step is clamped at the lower end in the same way: value 10 with step 25 and min
            // 0 gives max(-15, 0) = 0.
            setValue(Math.max(this.value - stepIncDep, minValue));
        } else {
            Toast.makeText(view.getContext(), R.string.min_value_reached, Toast.LENGTH_SHORT).show();
        }
    }
}
