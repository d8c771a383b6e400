/*
 * A ValueModel for a wire distance that moves in steps of 25, from 0 up to (wireOptions - 1) * 25,
 * and turns the current value into a string resource for display. The constructor registers a
 * callback on the model itself. Each notification of the value property then also notifies
 * distanceValue, so a view bound to the label is refreshed whenever the number changes. The four
 * set methods jump straight to the fixed distances 0, 25, 50 and 75.
 */
package com.valdalor.usermenulibrary.definitions.am4000.defs;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class OnWireModel extends ValueModel {


	private final int mWireOptions;


	public OnWireModel(int name, int description, int value, int wireOptions) {
		// The maximum depends on the number of wire options. With 4 options it is 3 * 25 = 75;
		// with 3 options it is 50.
		super(name, description, value, DISTANCE_STEP, 0, (wireOptions -1)*DISTANCE_STEP);
		this.mWireOptions = wireOptions;
		// onWireDistance is a field initializer, so it is already assigned when this line runs,
		// which is after super() returns.
		addOnPropertyChangedCallback(onWireDistance);
	}

	@Bindable
    public int getDistanceValue(){
	    int value = super.getValue();
        if(value == BorderDistanceValue.BORDER_ZERO.distance) {
            return R.string.off;
        } else if(value == BorderDistanceValue.BORDER_25.distance){
            return R.string.min;
        } else if(value == BorderDistanceValue.BORDER_50.distance && mWireOptions == BorderDistanceValue.values().length) {
            return R.string.medium;
        } else
            return R.string.max;
    }

    public void set75() {
	    super.setValue(BorderDistanceValue.BORDER_75.distance);
    }

    public void set50() {
        super.setValue(BorderDistanceValue.BORDER_50.distance);
    }

    public void set25() {
        super.setValue(BorderDistanceValue.BORDER_25.distance);
    }

    public void set0() {
        super.setValue(BorderDistanceValue.BORDER_ZERO.distance);
    }

	private static final int DISTANCE_STEP = 25;

	private enum BorderDistanceValue {
		BORDER_ZERO(0),
		BORDER_25(25),
		BORDER_50(50),
		BORDER_75(75);

		static final int maxValue = BORDER_75.distance;
		final int distance;

        BorderDistanceValue(int distance) {
			this.distance = distance;
		}

	}

	/**
	 * Forwards changes of BR.value to BR.distanceValue, because getDistanceValue is derived from
	 * value and has no setter of its own.
	 */
	final Observable.OnPropertyChangedCallback onWireDistance = new Observable.OnPropertyChangedCallback() {
		@Override
		public void onPropertyChanged(Observable sender, int propertyId) {
			if(propertyId == com.valdalor.usermenulibrary.BR.value){
				notifyPropertyChanged(BR.distanceValue);
			}
		}
	};
}
