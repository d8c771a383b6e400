package it.valsavik.ambrogiocore.library.robot.setup.elements;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.library.base.widget.BaseBoldTextView;
import it.valsavik.ambrogiocore.library.base.widget.BaseMediumTextView;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Remote;
import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;
import it.valsavik.ambrogiocore.library.utility.Utils;

import java.util.ArrayList;

/**
 * Base class for elements containing other elements.
 * 
 */
public class MenuElement extends ElementFragment {
    
    /** This ITEM's ROW HEIGHT. */
    protected static final int ROW_HEIGHT=80;
    
    /** This fragment's elements. */
	protected ArrayList<Bundle>	  elements		= null;
	/** This fragment's adapter. */
	protected ElementsAdapter 	  adapter;
	/** This fragment's list. */
	protected ListView 			  list;
	
	/** The dialog used when loading lists. */
	protected ProgressDialog	loading;
	
	/** A flag indicating that the list is being loaded. */
	private boolean busy;
	
	/** A flag signalling the intitial setup was done. Onresume should not be called on startup. */
	private boolean resumed;
	
	/**
	 * The elements list is created before the adapter so that both share it, and loading starts
	 * 100 ms later. resumed starts false so the first onResume does not refresh the adapter.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The adapter wraps this exact list, so it must be filled in place and never reassigned.
		elements	 = new ArrayList<Bundle>();
		busy	     = false;
		
		adapter	= new ElementsAdapter(getActivity(),elements);
		adapter.notifyDataSetChanged();
		
		// execute() is posted through a handler made on this thread, so onPreExecute can show the
		// dialog. The delay is 100 ms.
		final Handler 	handler		= new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				new LoadListTask().execute("");
			}
		}, 100);
		resumed		= false;
	}
	
	@Override
	public void onResume(){
		super.onResume();
		Log.d(TAG,"Resume");
		// The first resume after onCreate only sets the flag, because the load task refreshes the
		// adapter itself when it ends. Later resumes redraw the rows.
		if( !resumed ){
			resumed		= true;
		}else{
			Log.d(TAG,"data set changed");
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The view from super.onCreateView must be a BaseView, otherwise the cast below throws.
		View element		= super.onCreateView(inflater, container, savedInstanceState);
		list	 			= new ListView(getActivity());
		list.setAdapter(adapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> list, View view,int position, long id) {
				// A row click hands that row's bundle to the delegate. Nothing happens when there
				// is no delegate.
				if( delegate!=null ) delegate.elementCreateElement((Bundle) list.getItemAtPosition(position));
			}
		});
		BaseView			container_element	= (BaseView) element;
	    container_element.postListView(list);
		return element;
	}
	
	@Override
	public boolean isBackReady(){
		// Back is refused while the load task is running.
		return !busy;
	}
	
	/**
	 * An asynctask for loading the list.
	 * 
	 */
	private class LoadListTask extends AsyncTask<String, Void, Integer> {
		
		/** The rows read in the background, moved into elements on the UI thread. */
		private final ArrayList<Bundle> loaded = new ArrayList<Bundle>();
		
		@Override
		protected void onPreExecute() {
			// The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
			loading		= ProgressDialog.show(getActivity(), null, "Loading ...");
			loading.setIndeterminate(true);
			loading.setCancelable(false);
			busy		= true;
		}
		
		@Override
		protected Integer doInBackground(String... products) {
			busy			= true;
			// This walks the child chain from firstChild, using menuNext, until it returns -1.
			// Being a do-while, the first child is always fetched once.
			byte id			= elementInfo.getByte("firstChild");
			do{
				Bundle element	= MenuManager.menuGetField(id, multipleElementInfo);
				// Rows are collected here, and moved into the adapter's list only in onPostExecute.
				loaded.add(element);
				id				= MenuManager.menuNext(id);
			}while( id!=MenuManager.MENU_NO_NEXT );
			// This always returns 1, so onPostExecute always refreshes the list.
			return 1;
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			loading.dismiss();
			loading					= null;
			elements.addAll(loaded);
			if(result==1)	adapter.notifyDataSetChanged();
			// busy is cleared only after the list has been refreshed, so back stays blocked until
			// the rows are shown.
			busy					= false;
		}
	}
	
	/** A simple array adapter for displaying this fragment's elements list. */
	protected class ElementsAdapter extends ArrayAdapter<Bundle>{
		
		/** The contructor for this adapter.
		 * 
		 * @param context		The parent context.
		 * @param elements		The elements that are to be added to the list.
		 */
		public ElementsAdapter(Context context, ArrayList<Bundle> elements) {
			// The resource id is 0 because getView builds every row itself.
			super(context, 0, elements);
		}
		
		/** A method that returns the size of the information array.
		 * 
		 * @return		the size of the elements array.
		 */
		@Override
		public int getCount(){
			// This reads the outer elements field, which is the same list passed to the
			// constructor.
			return elements.size();
		}
		
		/** Method that defines the item view given a certain position.
		 * 
		 * @param position		The position of the view.
		 * @param convertView	Not reused; a new view is always built.
		 * @param parent		The parent viewgroup of the view.
		 * @return				The view displaying the information.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Types 4 and 8 embed a child fragment beside the name. Every other type shows its
			// name and value as text.
			switch( getItem(position).getByte("type") ){
				case Remote.REMOTE_TYPE_VALUE:
				case Remote.REMOTE_TYPE_PIN:
				{
					RelativeLayout 		view				= new RelativeLayout(getContext());
					view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,Utils.dps2pixels(ROW_HEIGHT,getContext())));
					stylizeView(view, getContext());
					
					/* The view containing the name and type of element. */
					LinearLayout		name_container		= new LinearLayout(getContext());
					name_container.setOrientation(LinearLayout.HORIZONTAL);
					name_container.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
					view.addView(name_container);
					// With weightSum 100 and weight 50 each, the name and the child container each
					// take half the row width.
					name_container.setWeightSum(100);
					TextView			name				= new BaseBoldTextView(getContext());
					LinearLayout.LayoutParams	name_params	= new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,50);
					name_params.setMargins(Utils.dps2pixels(20,getContext()), 0, 0, 0);
					name.setLayoutParams(name_params);
					name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					name.setTextAppearance(getContext(), R.style.ac_text_large);
					name.setText(getItem(position).getString("name"));
					name_container.addView(name);
					
					/* A container insert the fields. */
					FrameLayout			frame				= new FrameLayout(getContext());
					// The mask keeps the id unsigned. For example, byte -1 gives 255 instead of
					// -1, which equals View.NO_ID.
					int 				frameId				= getItem(position).getByte("id")&0x00FF;
					frame.setId(frameId);
					LinearLayout.LayoutParams	frame_params= new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.MATCH_PARENT,50);
					frame.setLayoutParams(frame_params);
					name_container.addView(frame);
					
					/* Check the element type and insert the corresponding fragment. */
					ElementFragment 	newElement			= null;
					// This repeats the outer case labels, so newElement is always set on this
					// path.
					switch(getItem(position).getByte("type")){
						case Remote.REMOTE_TYPE_VALUE:
							newElement	= new ValueElement();
							break;
						case Remote.REMOTE_TYPE_PIN:
							newElement	= new PinElement();
							break;
					}
					if( newElement!=null ){
						newElement.setElementInfo(getItem(position));
						// getView builds a new row on every call, and each call commits a new
						// child fragment into it, replacing the one held for the same id.
						FragmentTransaction transaction = getFragmentManager().beginTransaction();
						transaction.replace(frameId, newElement).commit();
					}
					convertView = view;
					break;
				}
				default:{
					RelativeLayout 		view				= new RelativeLayout(getContext());
					view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,Utils.dps2pixels(ROW_HEIGHT,getContext())));
					// The row is highlighted only when the parent holds singleSelectedId and it
					// equals this row's id. An absent key means no highlight.
					boolean 			hilited																= false;
					if(      elementInfo.containsKey("singleSelectedId") && 
							elementInfo.getByte("singleSelectedId") == getItem(position).getByte("id"))	hilited	= true;
					stylizeView(view, getContext(),hilited);
					
					/* The view containing the name and value of the element. */
					LinearLayout		name_container		= new LinearLayout(getContext());
					name_container.setOrientation(LinearLayout.VERTICAL);
					name_container.setLayoutParams(new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
					view.addView(name_container);
					name_container.setWeightSum(100);
					TextView			name				= new BaseBoldTextView(getContext());
					TextView			value				= new BaseMediumTextView(getContext());
					// Weights 70 and 30 split the row height between the name and the value.
					LinearLayout.LayoutParams	name_params	= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0,70);
					name_params.setMargins(Utils.dps2pixels(20,getContext()), 0, 0, 0);
					name.setLayoutParams(name_params);
					name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
					name.setTextAppearance(getContext(), R.style.ac_text_large);
					name.setTypeface(name.getTypeface(), Typeface.BOLD);
					LinearLayout.LayoutParams	value_params= new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,0,30);
					value_params.setMargins(0,0,Utils.dps2pixels(20,getContext()),0);
					value.setLayoutParams(value_params);
					value.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
					value.setTextAppearance(getContext(), R.style.ac_text_small);
					value.setTypeface(value.getTypeface(), Typeface.BOLD);
					name.setText(getItem(position).getString("name"));
					// The value shows singleLabel first, then stringValue, then number. It is
					// empty when none is present.
					if(	getItem(position).containsKey("singleLabel")	)				value.setText(getItem(position).getString("singleLabel"));
					else			
					if(	getItem(position).containsKey("stringValue")	)				value.setText(getItem(position).getString("stringValue"));
					else			
					if(	getItem(position).containsKey("number")			)				value.setText(getItem(position).getString("number"));
					else																value.setText("");
					name_container.addView(name);
					name_container.addView(value);
					
					convertView = view;
					break;
				}
			}
			// convertView is never reused. A newly built row is always returned.
			return convertView;
		}
	}
}
