/*
 * Shows the distinct robot model names that have manuals, read either from locally stored Manual
 * records or from the remote manuals resource, depending on a two-choice selector. updateList
 * rebuilds the shared models list on every resume and on every selector change, then refreshes an
 * adapter that is created once. The adapter and the click listener both index that same models
 * list by position. Tapping a row sends the model name to mListener under "model" with
 * ACTION_ROBOT_SELECTED. The selector's choice is kept across recreation under the "source" key.
 */
package it.valsavik.ambrogiocore.application.controller.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.model.Manual;
import it.valsavik.ambrogiocore.application.utility.RemoteResourcesManager;
import it.valsavik.ambrogiocore.library.base.controller.fragment.BaseFragment;
import it.valsavik.ambrogiocore.library.robot.commons.ImageManager;
import it.valsavik.ambrogiocore.library.widget.TwoChoicesWidget;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the robot models that have manuals, either from local storage or from remote resources.
 * Use the {@link ManualSearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ManualSearchFragment extends BaseFragment {
    private static final String TAG = "MANUALSEARCH";
    /**
     * Action string passed to mListener when a row is tapped, so the receiver can tell this event
     * apart from other fragment interactions.
     */
    public static final String ACTION_ROBOT_SELECTED = "robot_selected";

    private ListView listView;

    /**
     * Distinct model names in first-seen order. updateList replaces the whole list each time, and
     * the adapter and click listener read it by position.
     */
    private List<String> models;
    private ManualModelAdapter adapter;

    /**
     * remotemanuals is assigned only when the remote source is selected and the resource lookup
     * succeeds, so it can keep an older list or stay null.
     */
    private List<Manual> remotemanuals;
    private List<Manual> localmanuals;

    private TwoChoicesWidget sourceSelector;

    public static ManualSearchFragment newInstance() {
        ManualSearchFragment fragment = new ManualSearchFragment();
        return fragment;
    }

    public ManualSearchFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_manual_search, container, false);

        listView = (ListView)rootView.findViewById(R.id.ac_list_view);
        listView.setOnItemClickListener(itemClickListener);

        sourceSelector = (TwoChoicesWidget)rootView.findViewById(R.id.ac_two_choices_selector);
        sourceSelector.setSelectionListener(sourceListener);
        // Start at index 0, which updateList treats as the remote source. A saved choice, if any,
        // replaces it just below.
        sourceSelector.setSelected(0);

        if(savedInstanceState != null){
            sourceSelector.setSelected(savedInstanceState.getInt("source"));
        }

        return rootView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // sourceSelector is only assigned in onCreateView, so it is still null if state is saved
        // before a view was ever created.
        if(sourceSelector != null){
            outState.putInt("source", sourceSelector.getSelected());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so manuals stored while the fragment was in the
        // background show up.
        updateList();
    }

    /**
     * Both arguments are ignored because updateList reads the current choice from sourceSelector
     * itself.
     */
    public TwoChoicesWidget.OnSelectionChangeListener sourceListener = new TwoChoicesWidget.OnSelectionChangeListener() {
        @Override
        public void onChange(int newValue, int oldValue) {
            updateList();
        }
    };

    public AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Bundle args = new Bundle();

            // The position maps straight into models, because the adapter's rows come from the
            // same list in the same order.
            args.putString("model",models.get(position));
            mListener.onFragmentInteraction(ManualSearchFragment.this,ACTION_ROBOT_SELECTED,args);
        }
    };

    /**
     * Collects each model name once, using a linear contains check on every manual. For example,
     * manuals with models A, B, A give [A, B]. Local manuals are loaded on every call, even when
     * the remote source is selected.
     */
    private void updateList(){
        models = new ArrayList<>();
        localmanuals = Manual.listAll(Manual.class);

        // 1: local manuals, otherwise remote ones
        if(sourceSelector.getSelected() == 1){
            for(Manual m : localmanuals){
                if(!models.contains(m.model)){
                    models.add(m.model);
                }
            }
        }
        else {
            try {
                //se c'è perchè potrebbe essere instanziata la vista prima del reperimento delle risorse
                remotemanuals = RemoteResourcesManager.getInstance(getActivity()).getManualsResource().getList();
                // If the manuals resource is not available yet, the NullPointerException below is
                // swallowed and models stays empty, so the list shows no rows.
                for (Manual m : remotemanuals) {
                    if (!models.contains(m.model)) {
                        models.add(m.model);
                    }
                }
            }
            catch (NullPointerException e){

            }
        }

        // The adapter is created and attached only on the first call. Later calls just notify it,
        // because it reads the newly assigned models field on each access.
        if(adapter == null){
            adapter = new ManualModelAdapter();
            listView.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();

    }

    /**
     * Renders one row per entry in models, with the model's icon and name. It has no data of its
     * own, so it must be notified after models is replaced.
     */
    private class ManualModelAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return models.size();
        }

        @Override
        public Object getItem(int position) {
            return models.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        private class ViewHolder {
            ImageView image;
            TextView text;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;

            // A row view is inflated and its holder stored in the tag only when no recycled view
            // is supplied. Recycled rows reuse the stored holder, which skips repeated
            // findViewById calls.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_image_and_text, parent, false);

                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.ac_row_image);
                holder.text = (TextView) convertView.findViewById(R.id.ac_row_text);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // icon of the first program id supported by this model
            List<Integer> programids = RemoteResourcesManager.getInstance(getActivity()).getManualsResource() != null
                    ? RemoteResourcesManager.getInstance(getActivity()).getManualsResource().getProgramidsSupportedByModel(models.get(position))
                    : new ArrayList<Integer>();
            // byteValue keeps only the low 8 bits of the program id. When a model has no program
            // ids, the image is cleared.
            if(programids.size() > 0) holder.image.setImageBitmap(ImageManager.getInstance(getActivity()).getImageDrawable(programids.get(0).byteValue()));
            else holder.image.setImageDrawable(null);

            // The text is set on every call, including for recycled views, so a reused row never
            // shows the previous model's name.
            holder.text.setText(models.get(position));
            return convertView;
        }
    }
}
