/*
 * Fragment-activity base that installs the custom BaseActionBar in onCreate and treats a left-item
 * click as back. Through RoboSherlockFragmentActivity, inject takes its SherlockFragmentActivity
 * branch. If inject throws, actionBar stays null and setTitle does nothing.
 */
package it.valsavik.ambrogiocore.library.base.controller;

import android.os.Bundle;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.base.widget.BaseActionBar;

import com.github.rtyley.android.sherlock.roboguice.activity.RoboSherlockFragmentActivity;

public class BaseFragmentActivity extends RoboSherlockFragmentActivity implements BaseActionBar.ActionBarListener {
	private BaseActionBar actionBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTheme(R.style.AppTheme);
		try {
			actionBar = BaseActionBar.inject(this);
			actionBar.setListener(this);
			// getTitle() returns a CharSequence, so the CharSequence overload of setTitle runs.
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
