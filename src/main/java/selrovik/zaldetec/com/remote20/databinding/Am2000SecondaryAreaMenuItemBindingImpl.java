/*
 * Binds one expandable menu row to a MenuItemDef and a SecondaryAreaModel, and nests a
 * secondary_area_dialog_layout2 binding for the area details. Setters and observed-property
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes a
 * snapshot of those bits, updates just the views whose mask matches, and then flushes the nested
 * binding. Clicking the title calls toogleSelection on the menu. The area's selected flag decides
 * which of itemBody and the container holding the nested layout is shown.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

public class Am2000SecondaryAreaMenuItemBindingImpl extends Am2000SecondaryAreaMenuItemBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight binding slots are used. The include at view slot 6 puts its binding in slot 7,
        // which the private constructor passes to the superclass as areaDetail.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(6, 
            new String[] {"secondary_area_dialog_layout2"},
            new int[] {7},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.secondary_area_dialog_layout2});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback59;

    public Am2000SecondaryAreaMenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Am2000SecondaryAreaMenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are three observed local fields: slot 0 is the menu, slot 1 is the nested
        // areaDetail binding and slot 2 is the area, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (selrovik.zaldetec.com.remote20.databinding.SecondaryAreaDialogLayout2Binding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        setContainedBinding(this.areaDetail);
        // The tags on each bound view are cleared after mapBindings has located them.
        this.description.setTag(null);
        this.itemBody.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        // This runs only after every view field is assigned, because the rebind it requests
        // touches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit. Every mask tested in executeBindings contains it,
                // so the first pass binds all views and also sets the title click listener.
                // Assigning instead of OR-ing replaces the all-ones starting value.
                mDirtyFlags = 0x100L;
        }
        areaDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested binding also counts, since executeBindings flushes it at the
        // end.
        if (areaDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id leaves both variables untouched and returns false, so the caller can tell
        // the variable does not belong to this layout.
        if (209 == variableId) {
            setMenu((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) variable);
        }
        else if (10 == variableId) {
            setArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef Menu) {
        // This moves the slot-0 observer to the new menu so its property changes reach
        // onChangeMenu. Bit 0x1 then makes every menu-derived view refresh.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(209);
        super.requestRebind();
    }
    @Override
    public void setArea(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area) {
        updateRegistration(2, Area);
        this.mArea = Area;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the nested layout observes with the same lifecycle as this row.
        areaDetail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) object, fieldId);
            case 1 :
                return onChangeAreaDetail((selrovik.zaldetec.com.remote20.databinding.SecondaryAreaDialogLayout2Binding) object, fieldId);
            case 2 :
                return onChangeArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef Menu, int fieldId) {
        // Field id 0 means the whole object changed and sets the same bit as replacing it. Each
        // other id sets one bit for one view. For example, 332 sets 0x10, which only the title
        // mask 0x111 contains, so just the title text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 332) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 296) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaDetail(selrovik.zaldetec.com.remote20.databinding.SecondaryAreaDialogLayout2Binding AreaDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArea(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area, int fieldId) {
        // A whole-area change shares bit 0x4 with setArea, which also re-sends the area to
        // areaDetail. Field 296 sets only 0x80, which refreshes the visibility pair without
        // re-sending the area.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 296) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being updated sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable menuSelectedDrawable = null;
        int menuDescription = 0;
        int menuTitle = 0;
        int menuIconResId = 0;
        boolean menuSelected = false;
        boolean areaNotSelected = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef menu = mMenu;
        boolean areaSelectedGet = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel area = mArea;

        // 0x179 is the union of the menu masks below (0x100, 0x40, 0x20, 0x10, 0x8, 0x1). The menu
        // getters are therefore skipped when only area bits are dirty.
        if ((dirtyFlags & 0x179L) != 0) {


            // 0x121 covers a full refresh, a menu replacement and menu field 296. A null menu
            // keeps menuSelected false, which selects the chevron icon and passes false for
            // mboundView3.
            if ((dirtyFlags & 0x121L) != 0) {
                    if (menu != null) {
                        // read menu.selected
                        menuSelected = menu.getSelected();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(menuSelected) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // arrow down when the menu is expanded, chevron right otherwise
                    menuSelectedDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView2.getContext(), menuSelected ? selrovik.zaldetec.com.remote20.R.drawable.ic_baseline_keyboard_arrow_down_24 : selrovik.zaldetec.com.remote20.R.drawable.ic_baseline_chevron_right_24);

            }
            if ((dirtyFlags & 0x111L) != 0) {


                    if (menu != null) {
                        // read menu.title
                        menuTitle = menu.getTitle();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {


                    if (menu != null) {
                        // read menu.iconResId
                        menuIconResId = menu.getIconResId();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {


                    if (menu != null) {
                        // read menu.description
                        menuDescription = menu.getDescription();
                    }
            }
        }
        // 0x184 combines a full refresh, an area change (0x4) and area field 296 (0x80). A null
        // area reads as not selected, so areaNotSelected becomes true.
        if ((dirtyFlags & 0x184L) != 0) {

                if (area != null) {
                    // read area.selected
                    areaSelectedGet = area.getSelected();
                }
                // read !area.selected
                areaNotSelected = !areaSelectedGet;
        }
        // Only a full refresh or a new or wholly changed area re-sends the area to the nested
        // binding.
        if ((dirtyFlags & 0x104L) != 0) {

            this.areaDetail.setArea(area);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.description.setText(menuDescription);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The two calls receive opposite booleans, so itemBody and the nested-layout container
            // mboundView6 always get inverse visibility arguments.
            BindingUtilsKt.updateVisibility(this.itemBody, areaNotSelected);
            BindingUtilsKt.updateVisibility(this.mboundView6, areaSelectedGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, menuSelectedDrawable);
            BindingUtilsKt.updateVisibility(this.mboundView3, menuSelected);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // An icon id of 0 clears the start drawable instead of loading a resource.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.title, menuIconResId != 0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.title.getContext(), menuIconResId) : null);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.title.setText(menuTitle);
        }
        // The listener is attached only on full refresh, since mCallback59 never changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.title.setOnClickListener(mCallback59);
        }
        // This runs last so the nested binding sees the area set above in the same pass.
        executeBindingsOn(areaDetail);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // menu != null
        boolean menuNotNull = false;
        // menu
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef menu = mMenu;



        // A click that arrives before any menu is set is ignored.
        menuNotNull = (menu) != (null);
        if (menuNotNull) {


            menu.toogleSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
