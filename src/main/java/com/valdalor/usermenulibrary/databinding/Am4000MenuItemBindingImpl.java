/*
 * Attaches a MenuItem to the menu item row through a dirty-bit scheme. setItem or invalidateAll
 * sets bits in mDirtyFlags and requests a rebind; executeBindings then takes and clears those bits
 * under the object lock. It reads the item's title, icon, description and child state, and writes
 * text, icon and visibility into the views. Only the row's separator is found by view id. The
 * other views come from binding tags, which the constructor clears once they are resolved.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

import it.valsavik.ambrogiolibrary.adapters.BindAdapter;

public class Am4000MenuItemBindingImpl extends Am4000MenuItemBinding  {

    /**
     * No included layouts, so every entry of the bindings array is a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator has no binding expression and so carries no binding tag; mapping its id to
        // slot 7 is how mapBindings still finds it.
        sViewsWithIds.put(R.id.separator, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the hierarchy into an array of 8 slots: slot 0 is the root
     * ConstraintLayout and slots 1 to 7 are the child views.
     */
    public Am4000MenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Am4000MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched; only setItem triggers
        // refreshes.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Clearing the binding tags resolved above keeps these views from being mapped again by a
        // later bind on the same hierarchy.
        this.appCompatImageButton.setTag(null);
        this.childList.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.imageView2.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to fill every view, even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: the full-rebind bit 0x2 replaces whatever bits were pending,
                // because a full pass covers them all.
                mDirtyFlags = 0x2L;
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
        if (BR.item == variableId) {
            setItem((com.valdalor.usermenulibrary.definitions.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.valdalor.usermenulibrary.definitions.MenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to take and clear the
            // flags, so a set racing a running pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Schedules executeBindings rather than running it at once, so several setItem calls in a
        // row collapse into one view update.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so there is never a field
        // change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and reset together, so any bit set after this point belongs to a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemTitle = 0;
        boolean itemHasChild = false;
        int itemIcon = 0;
        com.valdalor.usermenulibrary.definitions.MenuItem item = mItem;
        boolean itemExpanded = false;
        int itemDescription = 0;
        int visibilityConversionItemHasChild1 = 0;
        int visibilityConversionItemHasChild2 = 0;
        boolean itemHasChildItemExpanded = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every value keeps its default: int 0 for title, icon and
                // description, and false for hasChild.
                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.hasChild
                    itemHasChild = item.hasChild();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.description
                    itemDescription = item.getDescription();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Records which branch the item takes so the expanded flag is read only for items
                // that have children (bit 0x8).
                if(itemHasChild) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read BindAdapter.visibilityConversion(item.hasChild)
                visibilityConversionItemHasChild1 = BindAdapter.visibilityConversion(itemHasChild);
            // read BindAdapter.visibilityConversion(!item.hasChild)
            visibilityConversionItemHasChild2 = BindAdapter.visibilityConversion(!itemHasChild);
        }
        // Bit 0x8 is only set just above when hasChild is true, so getExpanded is never called on
        // childless items.
        if ((dirtyFlags & 0x8L) != 0) {



                if (item != null) {
                    // read item.expanded
                    itemExpanded = item.getExpanded();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read (item.hasChild) ? (item.expanded) : (false)
                itemHasChildItemExpanded = ((itemHasChild) ? (itemExpanded) : (false));
        }
        // Any item change or full rebind rewrites all six views. The button receives the converted
        // hasChild and imageView2 the converted negation, so exactly one of the two is fed true.
        if ((dirtyFlags & 0x3L) != 0) {

            this.appCompatImageButton.setVisibility(visibilityConversionItemHasChild1);
            this.childList.setVisibility(BindAdapter.visibilityConversion(itemHasChildItemExpanded));
                this.description.setText(itemDescription);
                com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setItemIcon(this.image, itemIcon);
            this.imageView2.setVisibility(visibilityConversionItemHasChild2);
                this.label.setText(itemTitle);
        }
    }

    // dirty flag: 0x1 item, 0x2 full rebind, 0x4 item without children, 0x8 item with children
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
