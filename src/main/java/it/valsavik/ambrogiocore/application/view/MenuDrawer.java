/*
 * Shows a side menu as one flat list in which each section row is followed by the action rows of
 * that section. setResources rebuilds the shared list all from a MainMenuResource and then
 * notifies the adapter, which reads the same list to choose a section or an action layout for each
 * row. performItemClick looks up the clicked Bundle by position and forwards only action rows to
 * the registered listener. Bundles are told apart by their boolean "isSection" and are shown by
 * their "title".
 */
package it.valsavik.ambrogiocore.application.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.model.MainMenuResource;
import it.valsavik.ambrogiocore.application.view.common.SectionDivider;

import java.util.ArrayList;
import java.util.List;

public class MenuDrawer extends ListView {

    /**
     * Flattened rows in display order, shared by the adapter and performItemClick, so both index
     * it by the same position.
     */
    private List<Bundle> all;
    private MenuAdapter adapter;
    private MainMenuResource menuResource;
    private OnActionClickListener actionClickListener;

    //Costruttori
    public MenuDrawer(Context context) {
        super(context);
        initialize();
    }

    public MenuDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public MenuDrawer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Starts with an empty list, so the adapter reports zero rows until setResources is called.
     */
    private void initialize() {
        all = new ArrayList<>();
        adapter = new MenuAdapter();
        setAdapter(adapter);
    }

    public void setResources(MainMenuResource mr) {
        menuResource = mr;

        // A new list replaces the old one instead of being appended to, so calling this twice
        // doesn't duplicate rows. Example: section A with actions a1 and a2, plus section B with
        // b1, gives [A, a1, a2, B, b1].
        all = new ArrayList<>();
        for (Bundle section : menuResource.getSections()) {
            all.add(section);
            // The section's "type" string is the key used to fetch its actions.
            for (Bundle action : menuResource.getActionsInSection(section.getString("type"))) {
                all.add(action);
            }
        }

        // Without this the ListView keeps the old row count and doesn't call getView for the new
        // entries.
        adapter.notifyDataSetChanged();
    }

    public void setActionClickListener(OnActionClickListener listener) {
        actionClickListener = listener;
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // The position indexes all directly, since the adapter shows exactly one row per entry.
        Bundle item = all.get(position);

        if (!item.getBoolean("isSection")) {

            if (actionClickListener != null) {
                actionClickListener.actionClicked(item);
            }
        }

        // For action rows this runs after the listener, and for section rows it runs alone, so
        // other item click handling still sees every click.
        return super.performItemClick(view, position, id);
    }

    // Classi e interfacce

    public interface OnActionClickListener {
        public void actionClicked(Bundle action);
    }

    public class MenuAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return all.size();
        }

        @Override
        public Bundle getItem(int position) {
            return all.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so rows are told apart by position only.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Bundle item = getItem(position);

            return (item.getBoolean("isSection"))
                    ? getSectionView(item, position, convertView, parent)
                    : getActionView(item, position, convertView, parent);
        }

        private View getActionView(Bundle item, int position, View convertView, ViewGroup parent) {
            ViewHolderAction holder;
            // A recycled view is reused only when its tag is an action holder; a section divider
            // passed in is replaced by a freshly inflated row.
            if (convertView == null || (convertView.getTag().getClass() != ViewHolderAction.class)) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_image_and_text, parent, false);
                holder = new ViewHolderAction();
                holder.icon = (TextView) convertView.findViewById(R.id.ac_row_icon);
                holder.text = (TextView) convertView.findViewById(R.id.ac_row_text);
                holder.notification = (TextView) convertView.findViewById(R.id.ac_notification_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolderAction) convertView.getTag();
            }

            // Only the title is bound; the icon and notification views are looked up but keep what
            // the layout gives them.
            holder.text.setText(item.getString("title"));

            return convertView;
        }

        private View getSectionView(Bundle item, int position, View convertView, ViewGroup parent) {
            ViewHolderSection holder;
            // Section rows are built in code as SectionDivider views rather than inflated from a
            // layout.
            if (convertView == null || (convertView.getTag().getClass() != ViewHolderSection.class)) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = new SectionDivider(getContext());
                holder = new ViewHolderSection();
                convertView.setTag(holder);
            }

            // The cast holds because only SectionDivider views are given a ViewHolderSection tag.
            SectionDivider sd = (SectionDivider) convertView;
            sd.setText(item.getString("title"));

            return convertView;
        }

        class ViewHolderAction {
            TextView icon, text, notification;
        }

        /**
         * Holds nothing; it only marks a view as a section row for the tag class checks.
         */
        class ViewHolderSection {
        }
    }

}
