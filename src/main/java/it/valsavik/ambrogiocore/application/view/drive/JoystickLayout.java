/*
 * Combines the stick, the pause and charge buttons and an accelerometer switch into one control,
 * and relays their events to a single JoystickDelegate. It registers itself as the delegate of
 * both children and forwards each of their callbacks one to one. The accelerometer choice is
 * stored in the private "joystick" preferences and restored on attach. It decides whether
 * positions passed to updateNormalizedPosition reach the stick.
 */
package it.valsavik.ambrogiocore.application.view.drive;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;

import it.valsavik.ambrogiocore.R;

public class JoystickLayout extends RelativeLayout implements StickLayout.StickDelegate, ButtonsLayout.ButtonsDelegate {

	public JoystickLayout(Context context) {
		super(context);
		init();
	}

	public JoystickLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	private StickLayout stickLayout;
	private ButtonsLayout buttonsLayout;
    private Switch accelerometerSwitch;
	
	// Delegate
	public interface JoystickDelegate {
		public void joystickDirection(char direction);
		public void joystickDirectionPercentage(float p);
		public void joystickPausePressed();
		public void joystickChargePressed();
	}
	private JoystickDelegate delegate;

    private boolean accelerometer;
	
	public void init() {
		delegate = null;
	}
	
	public void setDelegate(JoystickDelegate newDelegate) {
		// A null delegate is ignored and the previous one is kept. Children already found are
		// wired now; otherwise onAttachedToWindow repeats this call once they exist.
		if (newDelegate != null) {
			this.delegate = newDelegate;
			if (stickLayout != null) {
				stickLayout.setDelegate(this);
			}
			if (buttonsLayout != null) {
				buttonsLayout.setDelegate(this);
			}
		}
	}

    public void setAccelerometer(boolean state) {
        accelerometer = state;
        stickLayout.setAccelerometer(state);
        // commit writes the preference synchronously, so each toggle is persisted before this
        // returns.
        getContext().getSharedPreferences("joystick", Context.MODE_PRIVATE).edit().putBoolean("accelerometer", state).commit();
    }

    public void updateNormalizedPosition(float n, boolean animated) {
        if(stickLayout!= null) {
            // Outside accelerometer mode these positions are dropped and the stick follows touch
            // only.
            if(accelerometer)
                stickLayout.updateNormalizedPosition(n, animated);
        }
    }
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		stickLayout = (StickLayout)findViewById(R.id.ac_joystick_stick);
		buttonsLayout = (ButtonsLayout)findViewById(R.id.ac_joystick_buttons);
        accelerometerSwitch = (Switch)findViewById(R.id.ac_joystick_accelerometer_switch);

        accelerometerSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean status) {
                setAccelerometer(status);
            }
        });

		// Re-applies the stored delegate now that the children exist; if none was set yet, they
		// stay unwired.
		setDelegate(delegate);

        boolean accelerometer = getContext().getSharedPreferences("joystick", Context.MODE_PRIVATE).getBoolean("accelerometer", false);
        accelerometerSwitch.setChecked(accelerometer);
        // Called explicitly because setChecked fires the listener only when the state changes, for
        // example when a stored false meets an already unchecked switch.
        setAccelerometer(accelerometer);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
	}
	
	// Stick delegate
	@Override
	public void stickDirection(char direction) {
		delegate.joystickDirection(direction);
	}
	@Override
	public void stickPercentage(float p) {
		delegate.joystickDirectionPercentage(p);
	}
	
	// Buttons delegate
	@Override
	public void buttonPausePressed() {
		delegate.joystickPausePressed();
	}
	@Override
	public void buttonChargePressed() {
		delegate.joystickChargePressed();
	}
}
