/*
 * Renders a list of menu models as stacked child views, one per model. setMenuItems stores the
 * list and calls buildList, which clears the layout and rebuilds it. For each model, buildView
 * picks a layout from its type code and bindModel binds it to the matching concrete model. Type
 * codes map as follows: 0 enable/disable (BooleanModel), 1 horizontal list (ListModel), 2
 * secondary area, 3 schedule (ScheduleL30Model), 4 rain sensor (RainSensorModel), 5 phone
 * (PhoneModel) and 6 DIY schedule (ScheduleDIYModel). A model with any other code gets no view.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import java.util.List;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import selrovik.zaldetec.com.remote20.databinding.EnableDisableBinding;
import selrovik.zaldetec.com.remote20.databinding.Line200RainLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ListLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.PhoneEntryLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ScheduleDiyLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ScheduleLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.SecondaryAreaLayoutBinding;

public class MenuItemsLinearLayout extends LinearLayout {

    /**
     * Last list passed to setMenuItems; buildList reads it.
     */
    List<Defs.MenuModel> mItems;

    public MenuItemsLinearLayout(Context context) {
        super(context);
    }

    public MenuItemsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MenuItemsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Package-private, so it is called from this package, by the menu view holders on each bind.
     */
    void setMenuItems(List<Defs.MenuModel> items) {

        mItems = items;
        buildList();
    }


    void buildList() {

        // Clearing first keeps repeated builds from stacking duplicate rows; a null list leaves
        // the layout empty.
        removeAllViews();

        if (mItems == null)
            return;

        for (Defs.MenuModel model : mItems) {

            View v = buildView(model);
            // A null view means the type code is unmapped, so that model is skipped.
            if (v != null) {

                // Each view is bound before it is added.
                bindModel(v, model);
                addView(v);
            }
        }
    }

    /**
     * Views are inflated without attaching, so they get this layout's params but are added only by
     * buildList.
     */
    View buildView(Defs.MenuModel model) {

        View v = null;
        if (model.getType() == 0) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.enable_disable, this, false);
        } else if (model.getType() == 1) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.list_layout, this, false);
        } else if (model.getType() == 2) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.secondary_area_layout, this, false);
        } else if (model.getType() == 3) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.schedule_layout, this, false);
        } else if (model.getType() == 6) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.schedule_diy_layout, this, false);
        } else if (model.getType() == 5) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.phone_entry_layout, this, false);
        }
        else if (model.getType() == 4) {

            v = LayoutInflater.from(getContext()).inflate(R.layout.line200_rain_layout, this, false);
        }


        return v;
    }

    /**
     * Must use the same type codes as buildView; a model whose class does not match its code
     * throws ClassCastException at the cast.
     */
    void bindModel(View v, Defs.MenuModel model) {

        if (model.getType() == 0) {

            EnableDisableBinding binding = DataBindingUtil.bind(v);
            binding.setModel((Defs.BooleanModel)model);
        } else if (model.getType() == 1) {

            ListLayoutBinding binding = DataBindingUtil.bind(v);
            Defs.ListModel listModel = (Defs.ListModel)model;

            binding.setTitle(model.getName());
            // The list rows come from the model's own adapter, and the model itself handles item
            // clicks.
            binding.list.setAdapter(listModel.getAdapter());
            ItemClickSupport.addTo(binding.list).setOnItemClickListener(listModel);
            binding.list.setLayoutManager(new LinearLayoutManager(v.getContext(), RecyclerView.HORIZONTAL, false));
            binding.executePendingBindings();
            // Scrolls to the item before the selection, e.g. selection index 3 scrolls to position
            // 2. An index of 0 or below leaves the scroll where it is.
            if (listModel.getSelectionIndex() > 0) {

                binding.list.scrollToPosition(listModel.getSelectionIndex() - 1);
            }

        } else if (model.getType() == 2) {

            SecondaryAreaLayoutBinding binding = DataBindingUtil.bind(v);
            binding.setArea((Defs.SecondaryAreaModel)model);
        } else if (model.getType() == 3) {

            ScheduleLayoutBinding binding = DataBindingUtil.bind(v);
            binding.setSchedule(((Defs.ScheduleL30Model)model));
        } else if (model.getType() == 6) {

            ScheduleDiyLayoutBinding binding = DataBindingUtil.bind(v);
            binding.setSchedule(((Defs.ScheduleDIYModel)model));
        } else if (model.getType() == 4) {

            Line200RainLayoutBinding binding = DataBindingUtil.bind(v);
            binding.setModel(((Defs.RainSensorModel)model));
        } else if (model.getType() == 5) {

            PhoneEntryLayoutBinding binding = DataBindingUtil.bind(v);
            binding.setPhone(((Defs.PhoneModel)model));
        }
    }
}
