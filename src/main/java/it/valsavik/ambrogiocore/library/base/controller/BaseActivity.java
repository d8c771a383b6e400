/*
 * Base activity that installs the custom BaseActionBar during onCreate and registers itself as the
 * bar's click listener. A click on the left item acts as the back action. If inject throws,
 * actionBar stays null, so setTitle does nothing and getBaseActionBar returns null.
 */
package it.valsavik.ambrogiocore.library.base.controller;

import android.os.Bundle;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.base.widget.BaseActionBar;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;

public class BaseActivity extends RoboSherlockActivity implements BaseActionBar.ActionBarListener {
	private BaseActionBar actionBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.AppTheme);
		try {
			
			actionBar = BaseActionBar.inject(this);
			actionBar.setListener(this);
			// getTitle() returns a CharSequence, so this call uses the CharSequence overload of
			// BaseActionBar.setTitle.
			actionBar.setTitle(getTitle());
			
		} catch (BaseActionBar.NoSherlockActivityArgumentException e) {
			e.printStackTrace();
		}
		
	}
	
	public void setTitle(String title) {
		if (actionBar != null){
			actionBar.setTitle(title);
		}
	}
	
	public BaseActionBar getBaseActionBar(){
		return actionBar;
	}
	

	@Override
	public void onBarItemClicked(int id) {
		// Right-item clicks (1) and unmatched views (-1) fall to default and are ignored here.
		switch (id) {
		case BaseActionBar.ACTION_BAR_LEFT_ITEM:
			onBackPressed();
			break;

		default:
			break;
		}
	}
	
}
