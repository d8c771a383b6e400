/*
 * Horizontal bar holding a pause button and a charge button that forwards their clicks to an
 * optional ButtonsDelegate. The buttons are looked up by id and labelled when the view is attached
 * to a window, so the inflated layout must contain both ids. The delegate can be set at any time
 * because it is read only when a click happens.
 */
package it.valsavik.ambrogiocore.application.view.drive;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.base.widget.BaseButton;

public class ButtonsLayout extends LinearLayout  {

	public ButtonsLayout(Context context) {
		super(context);
		init();
	}

	public ButtonsLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private BaseButton pauseButton;
    private BaseButton chargeButton;
	
	// Delegate
	public interface ButtonsDelegate {
		public void buttonPausePressed();
        public void buttonChargePressed();
	}
	private ButtonsDelegate delegate;
	
	private void init() {
		delegate = null;
	}
	
	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		
		// Button pause
		pauseButton = (BaseButton)findViewById(R.id.ac_joystick_pause_button);
		pauseButton.setText(R.string.start_pause);
		pauseButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no delegate set, the click is dropped silently.
				if (delegate != null) {
					delegate.buttonPausePressed();
				}
			}
		});
		
		// Button charge
		chargeButton = (BaseButton)findViewById(R.id.ac_joystick_charge_button);
		chargeButton.setText(R.string.charge_spiral);
		chargeButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				if (delegate != null) {
					delegate.buttonChargePressed();
				}
			}
		});
	}
	
	// Setters
	public void setDelegate(ButtonsDelegate newDelegate) {
		// Passing null detaches the host, and later clicks are then ignored.
		delegate = newDelegate;
	}
}
