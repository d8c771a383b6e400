/*
 * Wraps an inflated layout holding a ListView of robot menu entries, each row showing an icon as
 * text and a name. setMenuItems swaps the list the adapter reads and refreshes it, and item clicks
 * pass the position and entry to an optional listener. A separate updateAvailable flag, read while
 * rows are bound, adds a yellow warning icon to entries whose action is "update".
 */
package it.valsavik.ambrogiocore.application.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.model.RobotMenuItem;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

public class RobotMenuList extends RelativeLayout {

    //Interfaccia
    public interface OnMenuItemClickListener {
        public void onMenuItemClick(int position, RobotMenuItem item);
    }

    //Views
    private ListView menuList;

    //Data
    public List<RobotMenuItem> menuItems;
    private MenuItemAdapter adapter;

    //Update status
    private boolean updateAvailable;

    //External Redirect
    private OnMenuItemClickListener menuItemClickListener;

    //Costruttori
    public RobotMenuList(Context context) {
        super(context);
        init(context);
    }

    public RobotMenuList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotMenuList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        //inflater
        inflate(context, R.layout.widget_robot_menu, this);

        // Injects this view's fields using the injector of the given context, after the layout is
        // in place.
        RoboGuice.getInjector(context).injectMembers(this);

        //data
        menuItems = new ArrayList<>();
        adapter = new MenuItemAdapter();

        //views
        menuList = (ListView) findViewById(R.id.ac_list_view);

        menuList.setAdapter(adapter);

        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Clicks are ignored when no listener is set; the item comes from the current
                // menuItems field.
                if (menuItemClickListener != null)
                    menuItemClickListener.onMenuItemClick(position, menuItems.get(position));

            }
        });

    }

    //Getters e setters

    public ListView getList() {
        return menuList;
    }


    /**
     * This does not refresh the adapter, so calling it before setMenuItems makes the new state
     * appear on the refresh that setMenuItems triggers.
     */
    public void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public void setMenuItems(List<RobotMenuItem> menuItems) {
        // The adapter reads this field on every call, so the notify makes the ListView show the
        // new list.
        this.menuItems = menuItems;
        adapter.notifyDataSetChanged();
    }

    public void setMenuItemClickListener(OnMenuItemClickListener menuItemClickListener) {
        this.menuItemClickListener = menuItemClickListener;
    }

    //CLASSE INTERNA ADAPTER
    public class MenuItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return menuItems.size();
        }

        @Override
        public RobotMenuItem getItem(int position) {
            return menuItems.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so clicks rely on position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;

            // A recycled row with a holder tag is reused; otherwise a new row is inflated and
            // tagged.
            if (convertView != null && convertView.getTag() != null) {
                holder = (ViewHolder) convertView.getTag();
            }
            else{
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_robot_menu_item, parent, false);
                holder = new ViewHolder();
                holder.icon = (TextView) convertView.findViewById(R.id.ac_row_icon);
                holder.text = (TextView) convertView.findViewById(R.id.ac_row_text);
                holder.notification = (TextView) convertView.findViewById(R.id.ac_notification_icon);
                convertView.setTag(holder);
            }

            // The icon view is a TextView, so the icon is set as text.
            holder.icon.setText(getItem(position).getResourceIcon());
            holder.text.setText(getItem(position).getResourceName());

            // Comparing from the literal lets a null action simply fail the test, and case is
            // ignored, so "Update" also matches. The text is cleared otherwise because rows are
            // recycled, and a row that once showed the warning would keep it.
            if ("update".equalsIgnoreCase(getItem(position).getAction()) && updateAvailable) {
                holder.notification.setText(R.string.fa_exclamation_circle);
                holder.notification.setTextColor(Color.YELLOW);
            }
            else
                holder.notification.setText("");

            return convertView;

        }

        class ViewHolder {
            TextView icon, text, notification;
        }
    }

}
