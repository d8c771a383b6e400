/*
 * Holds an integer setting with its name and description resources, and steps it by a fixed amount
 * inside a minimum and a maximum. Data binding is notified only when the value really changes. The
 * inc and dec handlers use the clicked view only to show a toast when the limit is already
 * reached.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model;

import android.view.View;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.R;

public class ValueModel extends BaseObservable {
    int name;
    int description;
    int value;
    int stepIncDep;
    int minValue;
    int maxValue;

    public ValueModel(int name, int description, int value, int stepIncDep, int minValue, int maxValue) {
        this.name = name;
        this.description = description;
        this.value = value;
        this.stepIncDep = stepIncDep;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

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

    public void setValue(int value) {
        if(this.value != value) {
            this.value = value;
            // 333 is the binding id of the value property
            notifyPropertyChanged(333);
        }
    }

    public void incValue(View v) {
        if (this.value < this.maxValue) {
            // The step is clamped to the limit: value 60, step 25 and max 75 give 75, and the next
            // click shows the toast.
            setValue(Math.min(this.value + this.stepIncDep, this.maxValue));
        }
        else {
            Toast.makeText(v.getContext(), R.string.max_value_reached, Toast.LENGTH_SHORT).show();
        }
    }

    public void decValue(View v) {
        if(this.value > this.minValue) {
            // Clamped the same way on the lower side, so this path never takes the value below
            // minValue.
            setValue(Math.max(this.value - this.stepIncDep, this.minValue));
        }
        else {
            Toast.makeText(v.getContext(), R.string.min_value_reached, Toast.LENGTH_SHORT).show();
        }
    }
}
