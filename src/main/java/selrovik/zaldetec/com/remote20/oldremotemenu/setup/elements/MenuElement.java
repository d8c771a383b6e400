/*
 * Shows one menu level as a list of rows loaded from MenuManager. onCreate creates the list and
 * its adapter and starts LoadListTask, which walks the child ids from elementInfo's firstChild in
 * the background. The task then appends the field bundles on the UI thread and refreshes the
 * adapter. Rows of type 4 and 8 embed a ValueElement or PinElement fragment beside the name, and
 * other rows show a name over a value text. A row click hands that row's bundle to delegate, and
 * the busy flag makes isBackReady refuse back while a load runs.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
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

import it.valsavik.ambrogiolibrary.Utils;

import java.util.ArrayList;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;
import selrovik.zaldetec.com.remote20.oldremotemenu.widget.BaseBoldTextView;
import selrovik.zaldetec.com.remote20.oldremotemenu.widget.BaseMediumTextView;

public class MenuElement extends ElementFragment {

    /**
     * Row height in dp, turned into pixels for each row through Utils.dps2pixels.
     */
    protected static final int ROW_HEIGHT = 80;

    /**
     * MultipleElement swaps in its own adapter after super.onCreate. LoadListTask reads this field
     * only in onPostExecute, so it notifies whichever adapter is set at that point.
     */
    protected ElementsAdapter adapter;
    /**
     * LoadListTask fills this list on the UI thread (a ListView throws when its adapter's count
     * changes unannounced) and the adapter wraps the same list, so notifyDataSetChanged is enough
     * to show new rows.
     */
    protected ArrayList<Bundle> elements = null;
    /**
     * Built anew in each onCreateView; SingleElement replaces the click listener set on it here.
     */
    protected ListView list;
    /**
     * Blocking dialog created in onPreExecute, then dismissed and set back to null in
     * onPostExecute.
     */
    protected ProgressDialog loading;
    /**
     * False until the first onResume, so only later resumes refresh the rows.
     */
    private boolean resumed;
    /**
     * True from onPreExecute until the end of onPostExecute; isBackReady reports its inverse.
     */
    private boolean busy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        elements = new ArrayList<>();
        busy = false;
        adapter = new ElementsAdapter(getActivity(), elements);
        adapter.notifyDataSetChanged();
        // Loading starts before any view exists. doInBackground ignores the string argument, and
        // rows appear once onPostExecute notifies the adapter.
        new LoadListTask().execute("");
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG, "Resume");
        // The first resume comes right after creation and only sets the flag. Each later resume
        // redraws every row, so values changed in the row bundles since then are shown.
        if (!resumed) {
            resumed = true;
        } else {
            Log.d(TAG, "data set changed");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View base = super.onCreateView(inflater, container, savedInstanceState);
        // The ListView is made in code and passed to BaseView.postListView, so the view from
        // super.onCreateView must be a BaseView or the cast throws.
        list = new ListView(getActivity());
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Without a delegate a click does nothing; otherwise delegate.elementCreateElement
                // receives the clicked row's own bundle.
                if (delegate != null) {
                    delegate.elementCreateElement((Bundle) adapterView.getItemAtPosition(position));
                }
            }
        });
        ((BaseView)base).postListView(list);
        return base;
    }


    @Override
    public boolean isBackReady() {
        return !busy;
    }


    /**
     * Wraps the same elements list as the fragment. getView ignores convertView and builds every
     * row from scratch, so each redraw rebuilds the views and, for types 4 and 8, commits a new
     * child fragment.
     */
    protected class ElementsAdapter extends ArrayAdapter<Bundle> {

        public ElementsAdapter(Context c, ArrayList<Bundle> elements) {
            super(c, 0, elements);
        }

        @Override
        public int getCount() {
            // Counts the fragment's elements field directly, which is the same list given to the
            // constructor.
            return elements.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // Type and id are read from the row bundle as bytes. Any type other than 4 or 8,
            // including 0, takes the name and value layout below.
            byte type = getItem(position).getByte("type");
            // Types 4 and 8 host an editable child fragment beside the name
            if (type == 4 || type == 8) {
                RelativeLayout base = new RelativeLayout(getContext());
                base.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dps2pixels(ROW_HEIGHT, getContext())));
                stylizeView(base, getContext());

                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                base.addView(rowLayout);
                // Name and child container split the width 50:50 through weights over a sum of
                // 100.
                rowLayout.setWeightSum(100.0f);

                BaseBoldTextView name = new BaseBoldTextView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50.0f);
                params.setMargins(Utils.dps2pixels(20, getContext()), 0, 0, 0);
                name.setLayoutParams(params);
                name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                name.setTextAppearance(getContext(), R.style.ac_text_large);
                name.setText(getItem(position).getString("name"));
                rowLayout.addView(name);

                FrameLayout contentContainer = new FrameLayout(getContext());
                // The id byte is read unsigned so it can serve as a view id: id -1 becomes 255, so
                // containers get ids 0 through 255.
                int containerId = getItem(position).getByte("id") & 0xFF;
                contentContainer.setId(containerId);
                params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 50.0f);
                contentContainer.setLayoutParams(params);
                rowLayout.addView(contentContainer);

                // Type 4 gets a ValueElement and type 8 a PinElement, each given the row bundle
                // through setElementInfo before the transaction.
                ElementFragment fragment2 = null;
                switch (getItem(position).getByte("type")) {
                    case 4:
                        fragment2 = new ValueElement();
                        break;
                    case 8:
                        fragment2 = new PinElement();
                        break;
                }
                if (fragment2 != null) {
                    fragment2.setElementInfo(getItem(position));
                    // The transaction is committed asynchronously. When it runs, the container is
                    // found through containerId, and the fragment held for it is replaced.
                    getFragmentManager().beginTransaction().replace(containerId, fragment2).commit();
                }

                return base;
            } else {
                RelativeLayout base = new RelativeLayout(getContext());
                base.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.dps2pixels(ROW_HEIGHT, getContext())));
                boolean selected = false;
                // In a SingleElement, selectedItem writes this key into the same elementInfo, so
                // the confirmed choice is highlighted on the next redraw. With no such key, no row
                // is marked.
                if (elementInfo.containsKey("singleSelectedId")) {
                    if (elementInfo.getByte("singleSelectedId") == getItem(position).getByte("id")) {
                        selected = true;
                    }
                }

                stylizeView(base, getContext(), selected);

                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.VERTICAL);
                rowLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                base.addView(rowLayout);
                rowLayout.setWeightSum(100.0f);

                BaseBoldTextView name = new BaseBoldTextView(getContext());

                BaseMediumTextView value = new BaseMediumTextView(getContext());
                // The name takes 70 of the 100 height weight, with a 20 dp left margin. The value
                // line below it takes 30, with a 20 dp right margin.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 70.0f);
                params.setMargins(Utils.dps2pixels(20, getContext()), 0, 0, 0);
                name.setLayoutParams(params);
                name.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                name.setTextAppearance(getContext(), R.style.ac_text_large);
                name.setTypeface(name.getTypeface(), Typeface.BOLD);

                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 30.0f);
                params.setMargins(0, 0, Utils.dps2pixels(20, getContext()), 0);
                value.setLayoutParams(params);
                value.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                value.setTextAppearance(getContext(), R.style.ac_text_small);
                value.setTypeface(value.getTypeface(), Typeface.BOLD);

                name.setText(getItem(position).getString("name"));
                // The value line shows the first key present among singleLabel, stringValue and
                // number. A bundle with both stringValue and number shows stringValue, and one
                // with none of the three shows an empty line.
                if (getItem(position).containsKey("singleLabel")) {
                    value.setText(getItem(position).getString("singleLabel"));
                } else if (getItem(position).containsKey("stringValue")) {
                    value.setText(getItem(position).getString("stringValue"));
                } else if (getItem(position).containsKey("number")) {
                    value.setText(getItem(position).getString("number"));
                } else {
                    value.setText("");
                }

                rowLayout.addView(name);
                rowLayout.addView(value);

                return base;
            }
        }

    }


    /**
     * Walks the sibling chain from firstChild through MenuManager.menuNext until it yields -1.
     * Each field bundle is appended to elements when the walk is done.
     */
    private class LoadListTask extends AsyncTask<String, Void, Integer> {

        /** The rows read in the background, handed to the adapter's list on the UI thread. */
        private final ArrayList<Bundle> loaded = new ArrayList<>();

        /**
         * Runs on the UI thread inside execute, so the dialog is up and busy is set before
         * onCreate returns. setCancelable(false) keeps the dialog up until onPostExecute dismisses
         * it.
         */
        @Override
        protected void onPreExecute() {
            loading = new ProgressDialog(getContext());
            loading.setIndeterminate(true);
            loading.setCancelable(false);
            loading.show();
            busy = true;
        }

        @Override
        protected Integer doInBackground(String... string) {

            busy = true;
            // The do-while fetches firstChild before any test, so at least one entry is always
            // added. multipleElementInfo is passed to menuGetField with every id.
            byte nextId = elementInfo.getByte("firstChild");
            do {
                Bundle data = null;
                try {
                    // If menuGetField throws, the exception is printed and a null entry is still
                    // added in that row's place.
                    data = MenuManager.menuGetField(getContext(), nextId, multipleElementInfo);
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                loaded.add(data);
                try {
                    // menuNext gives the id after nextId, and -1 ends the walk. For example,
                    // firstChild 3, whose next is 5, whose next is -1, loads fields 3 and 5.
                    nextId = MenuManager.menuNext(nextId);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                }
            } while (nextId != -1);

            // The result is always 1, so onPostExecute always appends the loaded rows.
            return 1;
        }

        /**
         * busy is cleared only after the rows are appended and the adapter notified, so back stays
         * refused until they are in place.
         */
        @Override
        protected void onPostExecute(Integer bool) {
            loading.dismiss();
            loading = null;
            if (bool == 1) {
                elements.addAll(loaded);
                adapter.notifyDataSetChanged();
            }
            busy = false;
        }
    }
}
