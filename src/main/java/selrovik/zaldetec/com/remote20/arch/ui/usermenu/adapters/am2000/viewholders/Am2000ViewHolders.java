/*
 * Provides the RecyclerView view holders for the user-menu rows. Each holder has a static create
 * that inflates its layout without attaching it, and a bindTo that casts the data to its model,
 * pushes it into the data-binding object from BaseHolder and flushes it. No holder here uses the
 * callback argument of bindTo. ListVH is the only one that wires up a nested horizontal list and
 * click handling.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.viewholders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import selrovik.zaldetec.com.remote20.databinding.EnableDisableBinding;
import selrovik.zaldetec.com.remote20.databinding.Line200RainLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ListLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.PhoneEntryLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ScheduleDiyLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ScheduleLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaLayoutBinding;

public class Am2000ViewHolders
{
    public static class ScheduleDIYVH extends BaseHolder<ScheduleDiyLayoutBinding>
    {
        /**
         * Inflates schedule_diy_layout against the parent so its layout params apply, but passes
         * false so the RecyclerView stays in charge of attaching the row.
         */
        public static ScheduleDIYVH create(ViewGroup parent)
        {
            View view =
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.schedule_diy_layout, parent, false);
            return new ScheduleDIYVH(view);
        }

        public ScheduleDIYVH(View itemView)
        {
            super(itemView);
        }

        @Override
        public void bindTo(Object data, Object callback)
        {
            // The data must be a ScheduleDIYModel; any other type throws ClassCastException here.
            binding.setSchedule((Defs.ScheduleDIYModel) data);
            // Binding runs now rather than on the next frame, so a newly bound or recycled row
            // shows the new model before it is measured.
            binding.executePendingBindings();
        }
    }

    public static class ScheduleL30VH extends BaseHolder<ScheduleLayoutBinding>
    {
        public static ScheduleL30VH create(ViewGroup parent)
        {
            View view =
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.schedule_layout, parent, false);
            return new ScheduleL30VH(view);
        }

        public ScheduleL30VH(View itemView)
        {
            super(itemView);
        }

        @Override
        public void bindTo(Object data, Object callback)
        {
            // Expects a ScheduleL30Model and follows the same pattern as ScheduleDIYVH, using the
            // line-30 schedule layout.
            binding.setSchedule((Defs.ScheduleL30Model) data);
            binding.executePendingBindings();
        }
    }

    public static class PhoneVH extends BaseHolder<PhoneEntryLayoutBinding>
    {
        public static PhoneVH create(ViewGroup parent)
        {
            View view =
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.phone_entry_layout, parent, false);
            return new PhoneVH(view);
        }

        public PhoneVH(View itemView)
        {
            super(itemView);
        }

        @Override
        public void bindTo(Object data, Object callback)
        {
            // Expects a PhoneModel for one phone entry row.
            binding.setPhone((Defs.PhoneModel) data);
            binding.executePendingBindings();
        }
    }

    public static class SecondaryAreaVH extends BaseHolder<SecondaryAreaLayoutBinding>
    {
        public static SecondaryAreaVH create(ViewGroup parent)
        {
            View view =
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.secondary_area_layout, parent, false);
            return new SecondaryAreaVH(view);
        }

        public SecondaryAreaVH(View itemView)
        {
            super(itemView);
        }

        @Override
        public void bindTo(Object data, Object callback)
        {
            // Expects a SecondaryAreaModel, one for each area row of the secondary area menu.
            binding.setArea((Defs.SecondaryAreaModel) data);
            binding.executePendingBindings();
        }
    }

    public static class ListVH extends BaseHolder<ListLayoutBinding>
    {
        public static ListVH create(ViewGroup parent)
        {
            View view =
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.list_layout, parent, false);
            return new ListVH(view);
        }

        public ListVH(View itemView)
        {
            super(itemView);
        }

        @Override
        public void bindTo(Object data, Object callback)
        {
            // The ListModel carries the title, the inner adapter, the click listener and the
            // selected index for a horizontal picker row.
            Defs.ListModel listModel = (Defs.ListModel) data;
            binding.setTitle(listModel.getName());
            binding.list.setAdapter(
                listModel.getAdapter());
            // The list model itself receives item clicks from the nested list.
            ItemClickSupport
                .addTo(binding.list)
                .setOnItemClickListener(listModel);
            // A new horizontal LinearLayoutManager is set on every bind, so the nested list
            // scrolls sideways.
            binding.list.setLayoutManager(
                new LinearLayoutManager(
                    itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.executePendingBindings();

            // Scrolls to the position one before the selection. For example, index 4 scrolls to
            // position 3, while an index of 0 or less skips the scroll.
            if (listModel.getSelectionIndex() > 0)
            {
                binding.list.scrollToPosition(
                    listModel.getSelectionIndex() - 1);
            }
        }
    }

    public static class EnableDisableVH extends BaseHolder<EnableDisableBinding>
    {
        public static EnableDisableVH create(ViewGroup parent)
        {
            View view =
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.enable_disable, parent, false);
            return new EnableDisableVH(view);
        }

        public EnableDisableVH(View itemView)
        {
            super(itemView);
        }

        @Override
        public void bindTo(Object data, Object callback)
        {
            // Expects a BooleanModel for an enable/disable row.
            binding.setModel((Defs.BooleanModel) data);
            binding.executePendingBindings();
        }
    }

    public static class RainSersorVH extends BaseHolder<Line200RainLayoutBinding>
    {
        public static RainSersorVH create(ViewGroup parent)
        {
            View view =
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.line200_rain_layout, parent, false);
            return new RainSersorVH(view);
        }

        public RainSersorVH(View itemView)
        {
            super(itemView);
        }

        @Override
        public void bindTo(Object data, Object callback)
        {
            // Expects a RainSensorModel and uses the line200 rain layout.
            binding.setModel((Defs.RainSensorModel) data);
            binding.executePendingBindings();
        }
    }
}
