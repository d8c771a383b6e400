/*
 * Applies a MenuItemDef to the menu item row. The model drives the title text and its start icon,
 * the description text, an arrow drawable, and the visibility of an inner LinearLayout, the last
 * two following the selected flag; a click on the title toggles selection. setMenu and model
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits and touches just the views whose bits are set. Bit 0x1 marks a replaced menu object,
 * 0x2 to 0x10 mark single properties, and 0x20 marks a full refresh that also attaches the click
 * listener.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class Am2000MenuItemBindingImpl extends Am2000MenuItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 5 of the six-entry bindings array is filled by looking up the test_layout id. The
        // constructor casts that slot to MenuItemsLinearLayout.
        sViewsWithIds.put(R.id.test_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the down-arrow drawable when the menu is selected and the right-chevron drawable
     * otherwise.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    /**
     * Shown or hidden through updateVisibility according to menu.selected.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * The only click callback, with source id 1. It routes title clicks back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback143;
    // State
    private long mDirtyFlags = -1L;
    public Am2000MenuItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Am2000MenuItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observable slot 0 used for the menu. Slot 4
        // becomes description, slot 5 testLayout and slot 1 title.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters.am2000.MenuItemsLinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.description.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so later bind calls on that view can find it.
        setRootTag(root);
        // listeners
        mCallback143 = new OnClickListener(this, 1);
        // Starts with the full-refresh state so the first binding pass sets every view and the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, because 0x20 is part of every mask in
                // executeBindings and alone already forces all views to refresh.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 209 is the same id that setMenu notifies with. Any other id returns false, telling the
        // caller this binding has no such variable.
        if (209 == variableId) {
            setMenu((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef Menu) {
        // Moves the change listener on slot 0 to the new menu, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies after the flag is set, so observers of this binding see the new menu before the
        // rebind runs.
        notifyPropertyChanged(209);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef Menu, int fieldId) {
        // Each field id sets the bit that executeBindings tests for one view. Id 332 refreshes the
        // title text, 155 the title icon, 296 the arrow and panel, and 79 the description. Id 0
        // marks everything as changed, and unknown ids return false without scheduling work.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 332: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            case 155: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 296: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 79: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean menuSelected = false;
        android.graphics.drawable.Drawable menuSelectedMboundView2AndroidDrawableIcBaselineKeyboardArrowDown24MenuSelectedMboundView2AndroidDrawableIcBaselineChevronRight24 = null;
        int menuTitle = 0;
        int menuIconResId = 0;
        int menuDescription = 0;

        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are updating sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef menu = mMenu;
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: if only the selected property changes, dirtyFlags is 0x8. That matches
            // 0x29, so the arrow and panel update, but it misses 0x23, 0x25 and 0x31, so the
            // title, icon and description are left alone. A null menu reads as not selected.
            if ((dirtyFlags & 0x29L) != 0) {
                    // read menu.selected
                    menuSelected = ((menu != null) ? menu.getSelected() : false);
                if((dirtyFlags & 0x29L) != 0) {
                    if(menuSelected) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read menu.selected ? @drawable/ic_baseline_keyboard_arrow_down_24 : @drawable/ic_baseline_chevron_right_24
                    menuSelectedMboundView2AndroidDrawableIcBaselineKeyboardArrowDown24MenuSelectedMboundView2AndroidDrawableIcBaselineChevronRight24 = menuSelected ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_baseline_keyboard_arrow_down_24) : AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.ic_baseline_chevron_right_24);
            }
            // The title is re-read when the menu is replaced, when its title changes, or on a full
            // refresh. A null menu yields 0.
            if (((dirtyFlags & 0x23L) != 0)) {

                    // read menu != null ? menu.title : 0
                    menuTitle = ((menu != null) ? menu.getTitle() : 0);
            }
            if (((dirtyFlags & 0x25L) != 0)) {

                    // read menu != null ? menu.iconResId : 0
                    menuIconResId = ((menu != null) ? menu.getIconResId() : 0);
            }
            if (((dirtyFlags & 0x31L) != 0)) {

                    // read menu != null ? menu.description : 0
                    menuDescription = ((menu != null) ? menu.getDescription() : 0);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.description.setText(menuDescription);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, menuSelectedMboundView2AndroidDrawableIcBaselineKeyboardArrowDown24MenuSelectedMboundView2AndroidDrawableIcBaselineChevronRight24);
            BindingUtilsKt.updateVisibility(this.mboundView3, menuSelected);
        }
        // The listener never changes, so it is attached only on a full refresh and not on every
        // property change.
        if ((dirtyFlags & 0x20L) != 0) {

            this.title.setOnClickListener(mCallback143);
        }
        if ((dirtyFlags & 0x23L) != 0) {

            this.title.setText(menuTitle);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // An icon id of 0, including when the menu is null, clears the start drawable instead
            // of loading a resource.
            TextViewBindingAdapter.setDrawableStart(this.title, menuIconResId != 0 ? AppCompatResources.getDrawable(this.title.getContext(), menuIconResId) : null);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef menu = mMenu;
        boolean menuJavaLangObjectNull = false;



        // sourceId is not checked because only one callback exists. Without a menu the click does
        // nothing, and any later visible change depends on the model reporting it back through
        // onFieldChange.
        menuJavaLangObjectNull = (menu) != (null);
        if (menuJavaLangObjectNull) {



            menu.toogleSelection();
        }
    }
}
