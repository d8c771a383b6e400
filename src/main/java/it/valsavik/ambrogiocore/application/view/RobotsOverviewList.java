/*
 * Shows the known robots in a ListView, or a single pairing row when there are none. setRobots
 * swaps the list and refreshes the adapter. The adapter's getCount records in hasRobots whether
 * the list is non-empty, and getItem, getItemId, getView and the item click handler all branch on
 * that flag. Robot rows take their image, model name and latest firmware revision from shared
 * managers keyed by the robot's program id, and show a yellow warning when the robot's revision is
 * older and its robot type supports updates.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.application.model.RobotsResource;
import it.valsavik.ambrogiocore.application.utility.RemoteResourcesManager;
import it.valsavik.ambrogiocore.library.robot.commons.FirmwareManager;
import it.valsavik.ambrogiocore.library.robot.commons.ImageManager;
import it.valsavik.ambrogiocore.library.robot.commons.PacketManager;

import java.util.ArrayList;
import java.util.List;

import roboguice.RoboGuice;

public class RobotsOverviewList extends RelativeLayout {

    //Interfaccia
    public interface OnInteractionListener {
        public void onRobotSelected(int position);
        public void onPairButtonPressed();
    }

    private static final String TAG = "RobotActivity";

    //Views
    ListView robotList;

    //Data
    private List<Robot> robots;
    /**
     * Set as a side effect of getCount, which the ListView calls before binding rows or handling
     * clicks, so the other adapter methods see the value for the current list.
     */
    private boolean hasRobots;
    private RobotsAdapter adapter;

    //External listeners
    private OnInteractionListener interactionListener;

    //Costruttori
    public RobotsOverviewList(Context context) {
        super(context);
        init(context);
    }

    public RobotsOverviewList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RobotsOverviewList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        //inflater
        inflate(context, R.layout.widget_robots_overview, this);

        // Injects this view's fields using the injector of the given context, after the layout is
        // inflated.
        RoboGuice.getInjector(context).injectMembers(this);
        //views
        robotList = (ListView) findViewById(R.id.ac_list_view);

        //data
        robots = new ArrayList<>();
        adapter = new RobotsAdapter();

        robotList.setAdapter(adapter);

        robotList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With no robots the only row is the pairing row, so a tap on it outside its
                // button selects nothing.
                if (interactionListener != null && hasRobots) {
                    interactionListener.onRobotSelected(position);
                }
            }
        });

        // Matches the empty list created above until getCount first runs.
        hasRobots = false;
    }

    //Getters e setters

    public ListView getList() {
        return robotList;
    }

    public void setOnInteractionListener(OnInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void setRobots(List<Robot> robots) {
        // The adapter reads this field, so after the notify getCount recomputes hasRobots for the
        // new list.
        this.robots = robots;
        adapter.notifyDataSetChanged();
    }

    //CLASSE INTERNA ADAPTER
    public class RobotsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Example: three robots give three rows and set hasRobots to true, while an empty list
            // gives one row and sets it to false.
            int n = robots.size();
            hasRobots = n > 0;
            // Always at least one row: the pairing row when there are no robots
            return Math.max(1, n);
        }

        @Override
        public Robot getItem(int position) {
            // The pairing row has no robot behind it, so it yields null.
            return hasRobots ? robots.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // Robot rows report the robot's own id, and the pairing row reports 0.
            return hasRobots ? robots.get(position).getId() : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            return (hasRobots) ? getRobotView(position, convertView, parent) : getConnectView(position, convertView, parent);
        }

        private View getRobotView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            Robot item = getItem(position);

            // A view without a tag is never reused. This code sets no tag on the pairing row, so a
            // recycled pairing row is replaced by a fresh robot row.
            if (convertView == null || convertView.getTag() == null) {
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.row_robot_overview, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.ac_robot_image);
                holder.model = (TextView) convertView.findViewById(R.id.ac_robot_model);
                holder.name = (TextView) convertView.findViewById(R.id.ac_robot_name);
                holder.revision = (TextView) convertView.findViewById(R.id.ac_robot_revision);
                holder.notification = (TextView) convertView.findViewById(R.id.ac_notification_icon);
                holder.disclosureIcon = (TextView) convertView.findViewById(R.id.ac_right_arrow);
                convertView.setTag(holder);
            }
            else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The program id, narrowed to a byte, is the key for the image, model, firmware and
            // resource lookups alike.
            holder.image.setImageBitmap(ImageManager.getInstance(getContext()).getImageDrawable((byte) item.programid));

            holder.model.setText(PacketManager.getInstance(getContext()).getRobotModel((byte) item.programid));
            // For example, revision 12 is shown as "r12".
            holder.revision.setText("r" + item.revision);
            holder.name.setText("");
            // The arrow is shown only when a listener exists to receive the tap.
            holder.disclosureIcon.setVisibility(interactionListener != null ? View.VISIBLE : View.GONE);

            RobotsResource robotsResource = RemoteResourcesManager.getInstance(getContext()).getRobotsResource();

            // Example: a robot at revision 3 whose program has firmware revision 4 and an
            // available update function gets the warning. At revision 4 the text is cleared
            // instead, which also removes a warning left on a recycled row.
            if (item.revision < FirmwareManager.getInstance(getContext()).getFirmwareRevision((byte) item.programid)
                    && robotsResource.getRobotByProgramID((byte) item.programid).isUpdateFunctionAvailable()) {
                holder.notification.setText(R.string.fa_exclamation_circle);
                holder.notification.setTextColor(Color.YELLOW);
            }
            else {
                holder.notification.setText("");
            }

            // The name is both emptied and hidden, so the row shows no name at all.
            holder.name.setVisibility(GONE);

            return convertView;

        }

        private View getConnectView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is ignored; at most one such row
            // exists, at position 0.
            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.row_robot_overview_no_robots, parent, false);
            TextView pairButton = (TextView) view.findViewById(R.id.ac_pair_button);
            pairButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The button press is forwarded only when a listener is set.
                    if (interactionListener != null)
                        interactionListener.onPairButtonPressed();
                }
            });
            return view;
        }

        class ViewHolder {
            ImageView image;
            TextView name, model, revision, notification, disclosureIcon;
        }
    }
}
