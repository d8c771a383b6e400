/*
 * Shows the menu's sections in a RecyclerView, using each MenuItemDef id as the view type.
 * onCreateViewHolder maps that id to a holder fed by the matching adapter from the IMenuAm2000
 * menu. Binding passes the MenuItemDef itself. The list can be replaced, cleared or appended, and
 * toogleSelection keeps at most one item newly selected.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.IMenuAm2000;

public class MenuItemAdapter extends RecyclerView.Adapter<MenuItemVH<?>>  {

    private List<MenuItemDef> menuItems;
    IMenuAm2000<?> mAm2000Menu;

    public MenuItemAdapter(IMenuAm2000<?> menu, List<MenuItemDef> menuItems) {

        // A null list is replaced with an empty one so getItemCount, add and removeAll work from
        // the start.
        this.menuItems = menuItems;
        if (this.menuItems == null) {

            this.menuItems = new ArrayList<>();
        }

        mAm2000Menu = menu;
    }


    @Override
    public MenuItemVH<?> onCreateViewHolder(ViewGroup parent, int viewType) {

        // the view type is the id of the menu item
        switch (viewType) {

            // Ids 2 and 3 get their own holder types. Ids 1, 4, 5 and 6 share the default holder,
            // fed with the setup, security, language or phone adapter. Any other id prints a stack
            // trace and returns null.
            case 2:

                return MenuItemVH.ScheduleMenuItemVH.create(parent, mAm2000Menu.getSchedule());

            case 3:

                return MenuItemVH.SecondaryAreaMenuItemVH.create(parent, mAm2000Menu.getSecondaryArea());

            case 1:

                return MenuItemVH.DefaultMenuItemVH.create(parent, mAm2000Menu.getSetup());

            case 5:

                return MenuItemVH.DefaultMenuItemVH.create(parent, mAm2000Menu.getLangOptions());

            case 6:

                return MenuItemVH.DefaultMenuItemVH.create(parent, mAm2000Menu.getPhoneOptions());

            case 4:

                return MenuItemVH.DefaultMenuItemVH.create(parent, mAm2000Menu.getSecurity());

            default:
                try {

                    throw new Exception("MenuIds non definito! si prega di correggere!!!! FAVA!");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(MenuItemVH holder, int position) {

        holder.bindTo(menuItems.get(position));
    }

    @Override
    public int getItemCount() {

        return menuItems.size();
    }

    @Override
    public int getItemViewType(int position) {

        // A position past the end falls back to RecyclerView's default view type, 0, which the
        // switch above does not map.
        if (menuItems == null || position >= menuItems.size()) {

            return super.getItemViewType(position);
        }

        final MenuItemDef item = menuItems.get(position);
        return item.getId();
    }

    public void setMenuItems(List<MenuItemDef> menuItems) {

        // Keeps the caller's list itself, so removeAll and add later change that same list.
        this.menuItems = menuItems;
        notifyDataSetChanged();
    }

    public void removeAll() {

        menuItems.clear();
        notifyDataSetChanged();
    }

    public void add(MenuItemDef item) {

        menuItems.add(item);
        // Only the appended row is announced, so existing rows are not rebound.
        notifyItemInserted(menuItems.size() - 1);
    }

    public MenuItemDef getItemAt(int position) {

        if (menuItems == null || position >= menuItems.size()) {

            return null;
        }

        return menuItems.get(position);
    }

    /**
     * Selecting an unselected item clears every other item. For example, with items A (selected)
     * and B, toggling position 1 gives A false and B true. An already selected item calls its own
     * toogleSelection instead. No change notification is sent.
     */
    public void toogleSelection(int position) {

        if (menuItems == null || position >= menuItems.size()) {

            return;
        }

        MenuItemDef item = getItemAt(position);
        if (item.getSelected()) {

            getItemAt(position).toogleSelection();
        }
        else {

            for (int i = 0; i < menuItems.size(); i++) {

                menuItems.get(i).setSelected(i == position);
            }
        }
    }

    public IMenuAm2000 getMenu() {
        return mAm2000Menu;
    }
}
