/*
 * Defines the view holders for the menu's sections, all bound from a MenuItemDef. The generic
 * bindTo casts its model and forwards it to each subclass. The default and schedule holders share
 * one layout and fill its inner MenuItemsLinearLayout with the items of the adapter they were
 * created with. The secondary-area holder instead shows its adapter in a two-column grid, and a
 * tap marks the tapped area and shows it in the binding.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.valsavik.ambrogiolibrary.adapters.CustomRecyclerAdapter;
import it.valsavik.ambrogiolibrary.customview.utility.ItemClickSupport;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import selrovik.zaldetec.com.remote20.databinding.Am2000MenuItemBinding;
import selrovik.zaldetec.com.remote20.databinding.Am2000SecondaryAreaMenuItemBinding;

public abstract class MenuItemVH<T extends ViewDataBinding> extends BaseHolder<T> {

    public MenuItemVH(View itemView) {
        super(itemView);
    }

    @Override
    public void bindTo(Object model, Object handler) {

        // The handler is ignored, and a model that is not a MenuItemDef throws ClassCastException.
        bindTo((MenuItemDef)model);
    }


    /**
     * callback da implementare per bindare
     * il dati del viewholder concreto
     *
     * @param model : modello dati
     */
    public abstract void bindTo(final MenuItemDef model);

    public static class DefaultMenuItemVH extends MenuItemVH<Am2000MenuItemBinding> {

        /**
         * Adapter whose items become the rows of the inner layout on every bind.
         */
        final CustomRecyclerAdapter mAdapter;

        /**
         * motodo factory
         *
         * @param parent
         * @return
         */
        public static DefaultMenuItemVH create(ViewGroup parent, final CustomRecyclerAdapter adapter) {

            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.am2000_menu_item, parent, false);
            return new DefaultMenuItemVH(view, adapter);
        }

        public DefaultMenuItemVH(View itemView, final CustomRecyclerAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
        }

        @Override
        public void bindTo(MenuItemDef model) {

            // per aggiornare l'item
            binding.setMenu(model);
            // Rebuilds every row view of the inner layout from the adapter's current items on each
            // bind.
            binding.testLayout.setMenuItems(mAdapter.getItems());
            // Applies the binding now rather than on the next frame, so a recycled holder shows
            // the new model immediately.
            binding.executePendingBindings();
        }
    }

    /**
     * Same layout, binding and bind steps as DefaultMenuItemVH; only the class differs.
     */
    public static class ScheduleMenuItemVH extends MenuItemVH<Am2000MenuItemBinding> {

        final CustomRecyclerAdapter mAdapter;

        /**
         * motodo factory
         *
         * @param parent
         * @return
         */
        public static ScheduleMenuItemVH create(ViewGroup parent, final CustomRecyclerAdapter adapter) {

            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.am2000_menu_item, parent, false);
            return new ScheduleMenuItemVH(view, adapter);
        }

        public ScheduleMenuItemVH(View itemView, final CustomRecyclerAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
        }

        @Override
        public void bindTo(MenuItemDef model) {

            // per aggiornare l'item
            binding.setMenu(model);
            binding.testLayout.setMenuItems(mAdapter.getItems());
            binding.executePendingBindings();
        }
    }

    public static class SecondaryAreaMenuItemVH extends MenuItemVH<Am2000SecondaryAreaMenuItemBinding> {

        final CustomRecyclerAdapter mAdapter;

        public static SecondaryAreaMenuItemVH create(ViewGroup parent, final CustomRecyclerAdapter adapter) {

            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.am2000_secondary_area_menu_item, parent, false);
            return new SecondaryAreaMenuItemVH(view, adapter);
        }

        public SecondaryAreaMenuItemVH(View itemView, final CustomRecyclerAdapter adapter) {
            super(itemView);
            mAdapter = adapter;
        }

        @Override
        public void bindTo(final MenuItemDef model) {

            // listener per la selezione dell'area dalla lista
            RecyclerView container = binding.itemBody;
            binding.setMenu(model);
            // The adapter is shared across binds and is attached again on each one.
            container.setAdapter(mAdapter);
            container.setNestedScrollingEnabled(true);
            ItemClickSupport.addTo(container).setOnItemClickListener((recyclerView, position, v) -> {

                // The tapped position indexes the shared adapter, and its item is expected to be a
                // SecondaryAreaModel. Other areas are not deselected here.
                Defs.SecondaryAreaModel area = (Defs.SecondaryAreaModel)mAdapter.getItemAt(position);
                area.setSelected(true);
                area.setEdited(true);
                // Shows the tapped area in the holder's binding.
                binding.setArea(area);
            });

            container.setHasFixedSize(true);
            // Lays the areas out in two columns, filling row by row downward.
            container.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2,
                    RecyclerView.VERTICAL, false));

            binding.executePendingBindings();
        }
    }
}
