/*
 * Lists the manuals of one robot model and lets the user download one, open a downloaded one, or
 * multi-select rows to delete downloaded copies. onCreate reads the model argument and asks
 * RemoteResourcesManager for that model's manuals. onViewCreated then binds ManualModelAdapter and
 * picks a multi-select mechanism by API level. Running downloads live in the static downloads map,
 * keyed by model_lang_revision, so they survive the fragment and a freshly bound row can reattach
 * its CircleProgress to the running handler. Each handler reports progress from 0 to 1, or -1 on
 * failure. On success it copies the file into place, saves the Manual record and removes its own
 * map entry.
 */
package it.valsavik.ambrogiocore.application.controller.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.view.ActionMode;
import com.google.common.collect.ImmutableMap;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.model.Manual;
import it.valsavik.ambrogiocore.application.model.ManualsResource;
import it.valsavik.ambrogiocore.application.utility.RemoteResourcesManager;
import it.valsavik.ambrogiocore.application.view.common.SectionDivider;
import it.valsavik.ambrogiocore.library.base.controller.BaseFragmentActivity;
import it.valsavik.ambrogiocore.library.base.controller.fragment.BaseFragment;
import it.valsavik.ambrogiocore.library.utility.FileUtility;
import it.valsavik.ambrogiocore.library.widget.CircleProgress;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;

public class ManualListFragment extends BaseFragment implements AbsListView.OnScrollListener {
    public static final String ACTION_MANUAL_SELECTED = "manual_selected";

    private static final String ARG_MODEL_STRING = "model";
    private static final String ARG_MANUALS_LIST = "manuals";
    private static final String TAG = "MANUAL_LIST";
    /**
     * The application context, set in onCreate. Download handlers use it in onSuccess, where the
     * fragment may no longer have an activity.
     */
    private static Context context;

    /**
     * One HTTP client is shared by all downloads from every instance of this fragment.
     */
    private static AsyncHttpClient client = new AsyncHttpClient();
    /**
     * An entry means a download for that manual is in progress. It is added by addDownload and
     * removed by the handler on success or failure, so a later click can start a new download.
     */
    private static Map<String, ManualDownloadHandler> downloads = new HashMap<String, ManualDownloadHandler>();

    private String model;
    /**
     * Stays null if the lookup in onCreate throws NullPointerException. getCount then reports 0
     * rows.
     */
    private List<Manual> manuals;

    private ManualModelAdapter adapter;
    private ListView listView;
    private SectionDivider title;
    private ManualsResource manualsResource;

    public static ManualListFragment newInstance(String model) {
        ManualListFragment fragment = new ManualListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MODEL_STRING, model);

        fragment.setArguments(args);
        return fragment;
    }

    public ManualListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = getArguments().getString(ARG_MODEL_STRING);
        }
        
        // Catches only NullPointerException from the manager or the manuals resource, which leaves
        // manuals unset.
        try {
        	RemoteResourcesManager rrm = RemoteResourcesManager.getInstance(getActivity());
        	manuals = rrm.getManualsResource().getListByModel(model);
        	} catch(NullPointerException npe) {
        }
        

        // The application context is stored rather than the activity, so the static field outlives
        // this screen without pointing at a finished activity.
        context = this.getActivity().getApplicationContext();
        manualsResource = RemoteResourcesManager.getInstance(getActivity()).getManualsResource();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_manual_list, container, false);
    }

    /**
     * Native contextual action bar, used from API 11. Each check change toggles the adapter's own
     * selection, which drives the row backgrounds and the delete action.
     */
    @TargetApi(11)
    private void setListActionMode() {
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
        listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {

            @Override
            public void onItemCheckedStateChanged(android.view.ActionMode mode, int position,
                                                  long id, boolean checked) {
                adapter.toggleSelection(position);

            }

            @Override
            public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
                // Inflate the menu for the CAB
                MenuInflater inflater = mode.getMenuInflater();
                inflater.inflate(R.menu.menu_row_manual, menu);
                return true;
            }

            @Override
            public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
                // Here you can perform updates to the CAB due to
                // an invalidate() request
                return false;
            }

            @Override
            public boolean onActionItemClicked(android.view.ActionMode mode, MenuItem item) {
                // Respond to clicks on the actions in the CAB
                switch (item.getItemId()) {
                    case R.id.ac_menu_delete:
                        SparseBooleanArray selected = adapter
                                .getSelectedIds();
                        // Walks the selected positions from last to first. keyAt gives the row
                        // position, and only entries set to true are handled. remove deletes the
                        // stored file and record, while the row stays in manuals.
                        for (int i = (selected.size() - 1); i >= 0; i--) {
                            if (selected.valueAt(i)) {
                                Manual selectedItem = adapter
                                        .getItem(selected.keyAt(i));
                                adapter.remove(selectedItem);
                            }
                        }
                        // Close CAB
                        mode.finish();

                        return true;
                    default:
                        return false;
                }
            }

            @Override
            public void onDestroyActionMode(android.view.ActionMode mode) {
                // Ending the mode, by delete or dismissal, clears every selection and redraws the
                // rows.
                adapter.removeSelection();
            }
        });
    }

    /**
     * Implementation of ActionBarSherlock
     */
    private ActionMode mMode;
    /**
     * ActionBarSherlock path for devices before API 11. A row click toggles the adapter selection
     * and then checks the ListView's checked positions. The mode is started if any is checked and
     * none is running, and finished when none remain.
     */
    private void setListActionModePreHoneycomb(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                SparseBooleanArray checked  = listView.getCheckedItemPositions();
                adapter.toggleSelection(i);
                boolean hasCheckedItems = false;
                // Stops at the first true value. For example, checked values {false, true, false}
                // end the loop at y = 1.
                for(int y=0; y < checked.size() && !hasCheckedItems; y++){
                    hasCheckedItems = checked.valueAt(y);
                }
                if(hasCheckedItems){
                    if(mMode == null)
                        mMode = ((BaseFragmentActivity)getActivity()).startActionMode(new ModeCallback());
                }else if(mMode!=null){
                    mMode.finish();
                }
            }
        });
        listView.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE_MODAL);
    }

    /**
     * Same menu and delete handling as the native callback, but inflated through the activity's
     * support menu inflater.
     */
    private final class ModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, com.actionbarsherlock.view.Menu menu) {
            com.actionbarsherlock.view.MenuInflater inflater = ((BaseFragmentActivity)getActivity()).getSupportMenuInflater();
            inflater.inflate(R.menu.menu_row_manual, menu);
            return true;
        }



        @Override
        public boolean onPrepareActionMode(ActionMode mode, com.actionbarsherlock.view.Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, com.actionbarsherlock.view.MenuItem item) {
            // Respond to clicks on the actions in the CAB
            switch (item.getItemId()) {
                case R.id.ac_menu_delete:
                    SparseBooleanArray selected = adapter
                            .getSelectedIds();
                    for (int i = (selected.size() - 1); i >= 0; i--) {
                        if (selected.valueAt(i)) {
                            Manual selectedItem = adapter
                                    .getItem(selected.keyAt(i));
                            // Remove selected items following the ids
                            adapter.remove(selectedItem);
                        }
                    }
                    // Close CAB
                    mode.finish();
                    return true;
                default:
                    return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            adapter.removeSelection();
            // mMode is cleared only when the ending mode is the current one, so the next checked
            // row starts a fresh mode.
            if (mode == mMode) {
                mMode = null;
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up by hand here. The section divider shows the model name taken
        // from the arguments.
        listView = (ListView) view.findViewById(R.id.ac_list_view);
        title = (SectionDivider) view.findViewById(R.id.ac_section_divider);
        title.setText(model);

        adapter = new ManualModelAdapter();

        listView.setAdapter(adapter);

        // Picks the multi-select mechanism by API level: ActionBarSherlock below Honeycomb, the
        // native modal choice mode from Honeycomb on.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB){
            setListActionModePreHoneycomb();
        }else{
            setListActionMode();
        }

    }


    /**
     * Click handler for a row's progress circle, whose tag holds the row's Manual. If a stored
     * record exists and its file is on disk, it sends ACTION_MANUAL_SELECTED with that record's id
     * in "manualid". If no download is running, it starts one and binds the circle to it. If a
     * download is already running, the click does nothing.
     */
    private class ProgressHandler implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            Manual manual = (Manual) v.getTag();
            Manual m = manualsResource.getManualByManual(manual);
            if(m!=null && manualsResource.getManualPath(getActivity(), m).exists()){
                Bundle args = new Bundle();
                args.putLong("manualid",m.getId());

                mListener.onFragmentInteraction(ManualListFragment.this, ACTION_MANUAL_SELECTED, args);
            }else if(downloads.get(makeManualIndex(manual)) == null){
                addDownload(manual);
                // Reads the handler back from the map so the clicked circle starts showing
                // progress at once.
                ManualDownloadHandler handler = downloads.get(makeManualIndex(manual));
                if(handler!=null)
                    handler.setListener((CircleProgress) v);
            }
        }
    }

    /**
     * Also follows the circle's attachment to the window. Attaching rebinds the circle to a
     * running download, and detaching unbinds it so a detached view stops receiving progress.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    private class ProgressHandlerPostHoneycomb extends ProgressHandler implements View.OnAttachStateChangeListener, View.OnClickListener {

        @Override
        public void onViewAttachedToWindow(View v) {
            Manual manual = (Manual) v.getTag();
            ManualDownloadHandler handler = downloads.get(makeManualIndex(manual));
            if (handler != null)
                handler.setListener((CircleProgress) v);

        }

        @Override
        public void onViewDetachedFromWindow(View v) {
            Manual manual = (Manual) v.getTag();
            ManualDownloadHandler handler = downloads.get(makeManualIndex(manual));
            if (handler != null)
                handler.setListener(null);

        }
    }



    /**
     * Downloads one manual and pushes progress to whichever CircleProgress is bound at the moment,
     * which may be none.
     */
    private class ManualDownloadHandler extends FileAsyncHttpResponseHandler {

        private CircleProgress mProgressListener;
        private float mProgress = 0;
        private Manual mManual;

        public ManualDownloadHandler(Context context, Manual manual) {
            super(context);
            // A new Manual is built from the fragment's model plus the row's revision and lang.
            // This copy is what gets saved on success and what keys the removal from downloads.
            mManual = new Manual(model,manual.revision,manual.lang);
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
            // -1 is the failure value the progress view shows. Removing the entry lets the next
            // click retry.
            mProgress = -1;
            if (mProgressListener != null)
                mProgressListener.setProgress(mProgress);
            downloads.remove(makeManualIndex(mManual));

            // The dialog is shown only while the fragment is attached, because it needs an
            // activity.
            if (getActivity() != null) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Download error")
                        .setMessage("Are you connected to the internet?")
                        .setPositiveButton(R.string.close,null)
                        .show();
            }

        }

        @Override
        public void onProgress(int bytesWritten, int totalSize) {
            super.onProgress(bytesWritten, totalSize);
            // The fraction of bytes received. For example, 250 of 1000 bytes gives 0.25, and a
            // finished transfer gives 1.
            mProgress = ((float) bytesWritten * 1) / totalSize;
            if (mProgressListener != null)
                mProgressListener.setProgress(mProgress);
        }

        public float getProgress() {
            return mProgress;
        }

        @Override
        public void onSuccess(int statusCode, Header[] headers, File response) {
            try {
                // The downloaded file is copied to the manual's final path before the record is
                // saved. The temporary file is then deleted and the map entry dropped.
                FileUtility.copyFile(response, manualsResource.getManualPath(context, mManual));
                mManual.save();
                response.delete();
                downloads.remove(makeManualIndex(mManual));
                // The toast appears only when the user has left this screen, since an attached row
                // already shows its circle at 1.
                if(getActivity()==null) {
                    Toast.makeText(context,"Manual downloaded",Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
                mProgress = -1;
                if (mProgressListener != null)
                    mProgressListener.setProgress(mProgress);
                downloads.remove(makeManualIndex(mManual));
            }
        }

        /**
         * The new listener gets the current progress immediately, so a freshly bound circle shows
         * the real state. Passing null unbinds it.
         */
        public void setListener(CircleProgress listener) {
            mProgressListener = listener;
            if (mProgressListener != null)
                mProgressListener.setProgress(mProgress);
        }


    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i2, int i3) {
    }

    /**
     * Binds manuals to rows and keeps the multi-select state. mSelectedItemsIds is keyed by row
     * position, and only true values are stored.
     */
    private class ManualModelAdapter extends BaseAdapter {
        private SparseBooleanArray mSelectedItemsIds;
        /**
         * One handler is shared by all rows, because it reads the Manual from the clicked view's
         * tag.
         */
        private ProgressHandlerPostHoneycomb mProgressHandler;

        /**
         * Language code to flag drawable, and below it to display-name string. A row's lang must
         * be one of these seven codes, because get returns null for any other.
         */
        public final ImmutableMap<String, Integer> flags = ImmutableMap
                .<String, Integer> builder().put("da", R.drawable.da)
                .put("de", R.drawable.de).put("en", R.drawable.en)
                .put("es", R.drawable.es).put("fr", R.drawable.fr)
                .put("it", R.drawable.it).put("nl", R.drawable.nl)
                .build();

        public final ImmutableMap<String, Integer> strings = ImmutableMap
                .<String, Integer> builder().put("da", R.string.da)
                .put("de", R.string.de).put("en", R.string.en)
                .put("es", R.string.es).put("fr", R.string.fr)
                .put("it", R.string.it).put("nl", R.string.nl).build();

        public ManualModelAdapter(){
            mSelectedItemsIds = new SparseBooleanArray();
        }


        @Override
        public int getCount() {
            return manuals == null ? 0 : manuals.size();
        }

        @Override
		public Manual getItem(int position) {
            return manuals.get(position);

		}


		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            ViewHolder holder;
            // Row views are recycled. The holder is created and stored in the view's tag only when
            // a new view is inflated.
            Manual manual = getItem(position);
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                        Activity.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.row_image_text_and_progress,
                        parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) view.findViewById(R.id.ac_row_image);
                holder.text = (TextView) view.findViewById(R.id.ac_row_text);
                holder.progress = (CircleProgress) view.findViewById(R.id.ac_progress_view);

                view.setTag(holder);

            }else{
                holder = (ViewHolder) view.getTag();
            }

            holder.image.setImageResource(flags.get(manuals.get(position).lang));
            holder.text.setText(strings.get(manuals.get(position).lang));
            // Below API 12 there is no attach-state listener, so each bind creates a plain click
            // handler.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.HONEYCOMB_MR1){
                ProgressHandler progressHandler = new ProgressHandler();
                holder.progress.setTag(manual);
                holder.progress.setOnClickListener(progressHandler);
            }else{
                if (mProgressHandler == null)
                    mProgressHandler = new ProgressHandlerPostHoneycomb();
                ProgressHandlerPostHoneycomb progressHandler = mProgressHandler;
                holder.progress.setTag(manual);
                holder.progress.setOnClickListener(progressHandler);
                // Removing before adding keeps a recycled view from registering the shared handler
                // twice.
                holder.progress.removeOnAttachStateChangeListener(progressHandler);
                holder.progress.addOnAttachStateChangeListener(progressHandler);
            }

            // Progress comes from the running download if there is one. Otherwise it is 1 when a
            // stored record exists and -1 when not, so an idle undownloaded manual shows the same
            // value as a failed one.
            ManualDownloadHandler handler = downloads.get(makeManualIndex(manual));

            if (handler != null) {
                handler.setListener(holder.progress);
            } else {
                if(manualsResource.getManualByManual(manual)!=null){
                    holder.progress.setProgress(1);
                }else{
                    holder.progress.setProgress(-1);
                }
            }
            if(mSelectedItemsIds.get(position)){
                view.setBackgroundResource(R.color.ac_main_light_color);
            }else{
                view.setBackgroundResource(R.color.ac_background_color);
            }
            return view;
		}

        public void toggleSelection(int position){
            selectView(position, !mSelectedItemsIds.get(position));
        }

        /**
         * Clearing a selection deletes the key instead of storing false. Every change redraws the
         * list so the backgrounds follow.
         */
        public void selectView(int position, boolean value){
            if(value){
                mSelectedItemsIds.put(position,value);
            }else{
                mSelectedItemsIds.delete(position);
            }
            notifyDataSetChanged();
        }

        /**
         * A new array replaces the old one, so any reference taken earlier from getSelectedIds
         * keeps its old contents.
         */
        public void removeSelection(){
            mSelectedItemsIds = new SparseBooleanArray();
            notifyDataSetChanged();
        }

        /**
         * Returns the adapter's live array, not a copy.
         */
        public SparseBooleanArray getSelectedIds(){
            return mSelectedItemsIds;
        }

        /**
         * Works only on a stored copy. It deletes the file at the manual's path and the database
         * record, and does nothing if the manual was never downloaded.
         */
        public void remove(Manual manual){
            Manual m = manualsResource.getManualByManual(manual);
            if(m!=null){
                manualsResource.getManualPath(getActivity(), m).delete();
                m.delete();
            }
        }

        class ViewHolder {
            ImageView image;
            TextView text;
            CircleProgress progress;
        }
    }

    /**
     * The key shared by the downloads map and its lookups. For example, model "m", lang "it" and
     * revision 2 give "m_it_2".
     */
    private String makeManualIndex(Manual manual) {
        return String.format("%s_%s_%d", manual.model, manual.lang, manual.revision);
    }

    /**
     * The handler is put in the map before the request starts, so a second click on the same row
     * finds it and does not start a duplicate download.
     */
    private void addDownload(Manual manual) {
        ManualDownloadHandler handler = new ManualDownloadHandler(getActivity(), manual);

        downloads.put(makeManualIndex(manual), handler);
        Activity context = getActivity();

        client.get(
            RemoteResourcesManager.getInstance(context).getManualsResource().getManualUrl(context, manual), 
            handler);
    }

}
