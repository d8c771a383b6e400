/*
 * Replaces an ActionBarSherlock bar's standard contents with the R.layout.actionbar custom view
 * and keeps references to its title, logo and clickable items. One shared click listener maps
 * item1 to ACTION_BAR_LEFT_ITEM, and item2 with its icon and image to ACTION_BAR_RIGHT_ITEM. It
 * forwards the id to the registered ActionBarListener. Instances come only from inject, which
 * throws NoSherlockActivityArgumentException for any context that is neither a SherlockActivity
 * nor a SherlockFragmentActivity.
 */
package it.valsavik.ambrogiocore.library.base.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import it.valsavik.ambrogiocore.R;

public class BaseActionBar {
	
	public static final int ACTION_BAR_LEFT_ITEM = 0;
	public static final int ACTION_BAR_RIGHT_ITEM = 1;
	public static final int ACTION_BAR_NONE_ITEM = -1;
	
	private ActionBarListener listener;
	private ActionBarClickListener actionBarClickListener;
	
	public TextView item1;
	public TextView item2;
	public TextView item2Icon;
	public ImageView item2Image;
	public TextView titleView;
	public ImageView logoView;
	
	private BaseActionBar(Context context) throws NoSherlockActivityArgumentException{
		ActionBar actionBar;
		if (context instanceof SherlockActivity){
			SherlockActivity sa = (SherlockActivity)context;
			actionBar = sa.getSupportActionBar();
		}else if (context instanceof SherlockFragmentActivity){
			SherlockFragmentActivity sa = (SherlockFragmentActivity)context;
			actionBar = sa.getSupportActionBar();
		}else{
			throw new NoSherlockActivityArgumentException();
		}
		
		actionBar.setCustomView(R.layout.actionbar);
		actionBar.setDisplayShowCustomEnabled(true);
		// Turning off home, up, title and logo leaves only the custom view on the bar.
		actionBar.setDisplayHomeAsUpEnabled(false);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayUseLogoEnabled(false);
        
        actionBarClickListener = new ActionBarClickListener();
	    item1 = (TextView)actionBar.getCustomView().findViewById(R.id.actionbar_item1);
	    item2 = (TextView)actionBar.getCustomView().findViewById(R.id.actionbar_item2);
	    item2Icon = (TextView)actionBar.getCustomView().findViewById(R.id.actionbar_item2_icon);
	    item2Image = (ImageView)actionBar.getCustomView().findViewById(R.id.actionbar_item2_image);
	    // setItem1Icon writes to item1, so this call must follow the lookup of item1.
	    setItem1Icon(context, R.string.fa_chevron_left);
	    item1.setOnClickListener(actionBarClickListener);
	    item2.setOnClickListener(actionBarClickListener);
	    item2Icon.setOnClickListener(actionBarClickListener);
	    item2Image.setOnClickListener(actionBarClickListener);
	    titleView = (TextView)actionBar.getCustomView().findViewById(R.id.actionbar_title);
	    logoView = (ImageView) actionBar.getCustomView().findViewById(R.id.actionbar_logo);
	}
	
	/**
	 * The logo shows only when the title is null or empty. For example, "" makes it VISIBLE and
	 * "Home" hides it.
	 */
	public void setTitle(String title){
		titleView.setText(title);
		if (title != null && !title.isEmpty()){
			logoView.setVisibility(View.GONE);
		}else{
			logoView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Same rule for CharSequence titles, so a zero length counts as empty.
	 */
	public void setTitle(CharSequence title){
		titleView.setText(title);
		if (title != null && title.length() != 0){
			logoView.setVisibility(View.GONE);
		}else{
			logoView.setVisibility(View.VISIBLE);
		}
	}
	
	public void setItem1Icon(Context context, int id){
		// Appends eight spaces after the string resource, so a glyph G becomes "G" followed by
		// eight spaces.
		item1.setText(String.format("%s        ",context.getResources().getString(id)));
	}
	
	public void setItem2Icon(Context context, int id){
		// Puts eight spaces before the string resource, mirroring item1's padding on the other
		// side.
		item2Icon.setText(String.format("        %s",context.getResources().getString(id)));
	}
	
	/**
	 * The constructor throws this for unsupported contexts. Being an inner class, each instance is
	 * bound to a BaseActionBar.
	 */
	public class NoSherlockActivityArgumentException extends Exception {
		
	}
	
	public interface ActionBarListener {
		public void onBarItemClicked(int id);
	}
	
	public static BaseActionBar inject(Context context) throws NoSherlockActivityArgumentException {		
		return new BaseActionBar(context);
	}
	
	private class ActionBarClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			// The id stays -1 when v is none of the four registered views.
			int id = ACTION_BAR_NONE_ITEM;
			if (v == item1){
				id = ACTION_BAR_LEFT_ITEM;
			}else if (v == item2 || v == item2Icon || v == item2Image){
				id = ACTION_BAR_RIGHT_ITEM;
			}
			
			// Clicks made before setListener, or with a null listener, are dropped.
			if (listener != null){
				listener.onBarItemClicked(id);
			}
		}
		
	}
	
	public void setListener(ActionBarListener listener){
		this.listener = listener;
	}
}
