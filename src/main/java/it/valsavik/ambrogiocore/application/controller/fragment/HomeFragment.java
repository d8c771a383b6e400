/*
 * Builds the home screen from two sources: the robots saved in the local store and the news items
 * held by RemoteResourcesManager. Both lists are reloaded on every resume, and each is then
 * resized to fit its content. Taps on the pair button or on a robot are passed to the host through
 * mListener, and the connect message carries the robot's address. A tapped news item opens in
 * WebActivity. A long press on a robot offers a delete entry, and choosing it removes that robot
 * from the store and rebuilds the list.
 */
package it.valsavik.ambrogiocore.application.controller.fragment;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.controller.WebActivity;
import it.valsavik.ambrogiocore.application.model.NewsItemResource;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.application.utility.RemoteResourcesManager;
import it.valsavik.ambrogiocore.application.view.NewsList;
import it.valsavik.ambrogiocore.application.view.RobotsOverviewList;
import it.valsavik.ambrogiocore.library.base.controller.fragment.BaseFragment;
import it.valsavik.ambrogiocore.library.utility.DisplayUtility;
import it.valsavik.ambrogiocore.library.utility.ListViewUtility;

import java.util.List;

import roboguice.inject.InjectView;

public class HomeFragment extends BaseFragment implements 
    RobotsOverviewList.OnInteractionListener,
    NewsList.OnNewsItemClickListener
{
    /**
     * Message keys sent to the host through mListener.onFragmentInteraction. MESSAGE_CONNECT comes
     * with a Bundle holding "address".
     */
    public static final String MESSAGE_PAIR = "pair";
    public static final String MESSAGE_CONNECT = "connect";

    @InjectView(R.id.ac_robots_overview_list)
    RobotsOverviewList robotList;
    @InjectView(R.id.ac_news_list)
    NewsList newsList;
    
    /**
     * The same list handed to robotList, so a position reported by onRobotSelected indexes into
     * it. It is replaced whenever initRobotList runs.
     */
    private List<Robot> robots;

    /**
     * The arguments Bundle is empty, because this fragment reads no arguments.
     */
    public static HomeFragment newInstance() {
    	
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
    	
    	fragment.setArguments(args);
    	return fragment;
    }

    public HomeFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    	return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Both lists are rebuilt here rather than once, so robots added or deleted while another
     * screen was showing appear on return.
     */
    @Override
    public void onResume() {
        
        super.onResume();

        // update robots list
        initRobotList();

        // update news feed
        initNewsList();
    }

    /**
     * Reloads every stored robot and binds them to the overview view. The context menu is enabled
     * only while at least one robot exists.
     */
    private void initRobotList() {

        // get the whole robots list
        robots = Robot.listAll(Robot.class);

        // pass it to the robots overview view
        robotList.setRobots( robots );
        
        // this fragment is interested to listen
        robotList.setOnInteractionListener(this);
        
        // register for the context menu on the robots list
        if(robots.size()>0) {
        	// With zero robots the list is unregistered, so a long press on the empty list opens
        	// no delete menu.
        	registerForContextMenu(robotList.getList());
        }
        else {
        	unregisterForContextMenu(robotList.getList());
        }
        
        // vertically resize the list
        ListViewUtility.setListViewHeightBasedOnChildren(robotList.getList(), (int)DisplayUtility.getDP(getActivity(),160));
    }

    /**
     * If getting the manager or its news resource throws NullPointerException, the news list keeps
     * whatever items it had. The height adjustment after the try still runs.
     */
    private void initNewsList() {

    	try {
	    	RemoteResourcesManager rrm = RemoteResourcesManager.getInstance(getActivity()); 
	        newsList.setNewsItems( rrm.getNewsResource().getList() );
	        newsList.setNewsItemClickListener(this);
    	}
    	catch(NullPointerException npe) {
    	}

        // vertically resize the list
        ListViewUtility.setListViewHeightBasedOnChildren(newsList.getList(), (int)DisplayUtility.getDP(getActivity(),160));
    }

    /*
     * RobotsOverviewList.OnInteractionListener 
     */
    @Override
    public void onPairButtonPressed() {
        mListener.onFragmentInteraction(this, MESSAGE_PAIR, null);
    }

    @Override
    public void onRobotSelected(int position) {
        Bundle params = new Bundle();
        // position must be valid for robots, which holds because the view was filled from this
        // same list.
        params.putString("address", robots.get(position).address);
        mListener.onFragmentInteraction(this, MESSAGE_CONNECT, params);
    }

    /*
     * NewsList.OnNewsItemClickListener
     */
    @Override
    public void onNewsItemClick(int position, NewsItemResource item) {

        WebActivity.startActivity(
            getActivity(), 
            item.getUrl(), 
            getResources().getString(R.string.news));
    }
    
    /*
     * ListView Context Menu (for robots list delete)
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) 
    {
    	ListView 			lv = null;
    	Robot				selected=null;
    	AdapterView.AdapterContextMenuInfo acmi = null;
    	
        // Only the robots list offers a context menu. Any other view adds no items.
        if (v == robotList.getList()) {

        	// get the selected robots list item
        	lv = (ListView)v;
        	acmi = (AdapterView.AdapterContextMenuInfo)menuInfo;
        	selected = (Robot)lv.getItemAtPosition(acmi.position);
        	long id = selected.getId();
        	
        	// The robot's database id, cast to int, becomes the menu item id. The order is 0,
        	// which onContextItemSelected uses to recognise this delete entry.
        	menu.add(0,(int)id,0,R.string.delete_robot);
        }
    }
    
    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
    	AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
    	int menuOrder = item.getOrder();
    	// This is the robot id stored by onCreateContextMenu, and it is used as the key for the
    	// delete query.
    	int robotId = item.getItemId(); 

    	// this is the context menu for 0, which is robot remove...
    	if(menuOrder==0) {
    		// get rid of the current robot (selected one)
    		Robot.deleteAll(Robot.class,"id = ?",String.format("%d",robotId));
    		// update list of robots
    		initRobotList();
    	}
    	
    	// Returns true even when the order is not 0, which marks the selection as handled.
    	return true;
    }
}
