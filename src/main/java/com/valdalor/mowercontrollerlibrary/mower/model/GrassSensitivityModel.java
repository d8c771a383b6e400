/*
 * Maps a slider position to a stepped real setting and back, keeping the starting value so compare
 * can tell whether the user raised or lowered it.
 */
package com.valdalor.mowercontrollerlibrary.mower.model;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class GrassSensitivityModel extends BaseObservable {

    private int new_value;
    private int value; // starting value
    private int max;
    private int min;
    private int step;
    private int normValue;

    public GrassSensitivityModel(int _max, int _min, int _step, int _value) {
        max = _max;
        min = _min;
        step = _step;
        value = _value;
        new_value = _value;
        // Position is (value - min) / step, truncated: min 10, step 5 and value 30 give 4. A step
        // of 0 throws ArithmeticException here.
        normValue = (_value - min) / step;
    }

    public int getIntervall() {
        // Number of slider steps: min 10, max 100 and step 5 give 18.
        return ( step > 0 ? ( max - min ) / step : 0 );
    }

    @Bindable
    public int getValue() {
        return normValue;
    }

    // Returns the real value with min , step etc ...
    public int getRealValue() {
        return new_value;
    }

    @Bindable
    String getStringValue() {
        return String.valueOf(new_value);
    }

    public void setValue(int val) {
        if (normValue != val) {
            // Inverse of the constructor mapping: position 6 with min 10 and step 5 gives 40.
            new_value = (val * step + min);
            Log.d("Grass", "Value -> " + new_value + " " + val);
            normValue = val;
            notifyChange();
        }
    }

    public int compare() {
        if (new_value > value) {
            return 1;
        } else if (new_value < value) {
            return -1;
        }
        return 0;
    }
}
