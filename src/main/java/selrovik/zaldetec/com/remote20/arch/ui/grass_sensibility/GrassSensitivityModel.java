package selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility;

import android.util.Log;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/*
 * Binding model for grass sensitivity seekbar
 */
public class GrassSensitivityModel extends BaseObservable {
    private int max;
    private int min;
    private int step;
    private int value;
    private int new_value;
    private int normValue;

    public GrassSensitivityModel(int max, int min, int intervall, int value) {
        this.max = max;
        this.min = min;
        this.step = intervall;
        this.value = value;
        this.new_value = value;
        // Seekbar position from the real value, using integer division: min 10, step 5, value 25
        // gives 3. A step of 0 throws here.
        this.normValue = (value - min) / step;
    }

    public int getIntervall() {
        // Number of positions above min: max 50, min 10, step 5 gives 8. Returns 0 when step is
        // not positive.
        return step > 0 ? (max - min) / step : 0;
    }

    @Bindable
    public int getValue() {
        return normValue;
    }

    public int getRealValue(){
        return new_value;
    }

    @Bindable
    //returns a display value (human readable)
    String getStringValue(){
        return String.valueOf(new_value);
    }

    //set the value
    public void setValue(int normalized) {
        // Same position returns early, so no change notification is sent.
        if (normValue == normalized)
            return;
        // Position back to the real value: 3 with step 5 and min 10 gives 25.
        new_value = step * normalized + min;
        Log.d("Grass", "Value -> " + new_value + " " + normalized);
        normValue = normalized;
        notifyChange();
    }

    //returns 1 if the value is greater than the previous, -1 if less than and 0 if the same.
    int compare(){
       // value keeps the constructor value, so this compares against the starting value, not the
       // previous setValue.
       if(new_value > value){
           return 1;
       }else if (new_value < value){
           return -1;
       }else{
           return 0;
       }
    }
}
