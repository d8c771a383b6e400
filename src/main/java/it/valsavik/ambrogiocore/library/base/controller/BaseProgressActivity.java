/*
 * Activity base that requests the window progress feature and then installs the custom
 * BaseActionBar, treating a left-item click as back. A window feature must be requested before any
 * content view is set, and this onCreate sets none. If inject throws, actionBar stays null and
 * setTitle does nothing.
 */
package it.valsavik.ambrogiocore.library.base.controller;

import android.os.Bundle;
import android.view.Window;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.base.widget.BaseActionBar;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockActivity;

public class BaseProgressActivity extends RoboSherlockActivity implements BaseActionBar.ActionBarListener {
	private BaseActionBar actionBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// the long overload routes the request through ActionBarSherlock
		requestWindowFeature((long) Window.FEATURE_PROGRESS);
		setTheme(R.style.AppTheme);
		try {
			// The action bar is built after the feature request, so the request comes before the
			// custom view is attached.
			actionBar = BaseActionBar.inject(this);
			actionBar.setListener(this);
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
		// Right-item clicks (1) and unmatched views (-1) are ignored.
		switch (id) {
		case BaseActionBar.ACTION_BAR_LEFT_ITEM:
			onBackPressed();
			break;

		default:
			break;
		}
	}
	
}
