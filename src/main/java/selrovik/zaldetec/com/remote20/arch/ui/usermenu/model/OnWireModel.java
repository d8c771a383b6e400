/*
 * Adapts the stepped value model to a wire distance setting that moves in steps of 25, from 0 up
 * to (wireOptions - 1) * 25, and maps the current value to one of four string resources for
 * display. A callback registered in the constructor sends a label change each time the value
 * property changes, so bound views refresh the label together with the number.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import selrovik.zaldetec.com.remote20.R;

public class OnWireModel extends ValueModel {
    private static final int DISTANCE_STEP = 25;

    public OnWireModel(int name, int description, int value, int wireOptions) {
        super(name, description, value, DISTANCE_STEP,
                0, (wireOptions - 1) * DISTANCE_STEP);
        // Field initializers run before this constructor body, so the callback field is already
        // set when it is registered here.
        addOnPropertyChangedCallback(onWireDistance);
    }

    // Property 333 is the value, 83 the derived distance label
    final Observable.OnPropertyChangedCallback onWireDistance = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if(333 == propertyId) {
                notifyPropertyChanged(83);
            }
        }
    };

    @Bindable
    public int getDistanceValue() {
        int value = getValue();
        if(value == BorderDistanceValue.BORDER_ZERO.distance) {
            return R.string.off;
        }
        else if(value == BorderDistanceValue.BORDER_25.distance) {
            return R.string.min;
        }
        else if(value == BorderDistanceValue.BORDER_50.distance &&
                this.maxValue >= BorderDistanceValue.maxValue) {
            return R.string.medium;
        }
        return R.string.max;
    }

    public void set75() {
        setValue(BorderDistanceValue.BORDER_75.distance);
    }

    public void set50() {
        setValue(BorderDistanceValue.BORDER_50.distance);
    }

    public void set25() {
        setValue(BorderDistanceValue.BORDER_25.distance);
    }

    public void set0() {
        setValue(BorderDistanceValue.BORDER_ZERO.distance);
    }

    private enum BorderDistanceValue {
        BORDER_ZERO(0),
        BORDER_25(25),
        BORDER_50(50),
        BORDER_75(75);

        final int distance;
        final static int maxValue = BORDER_75.distance;

        BorderDistanceValue(int distance) {
            this.distance = distance;
        }
    }
}
