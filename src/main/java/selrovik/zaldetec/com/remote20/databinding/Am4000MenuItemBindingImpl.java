/*
 * Fills one menu row from a MenuItem: the title and description as text, the icon through
 * setImage, and three visibilities that depend on whether the item has children and, if so,
 * whether it is expanded. setItem stores the item, sets bit 0x1 and requests a rebind.
 * executeBindings then takes the bits, reads the item once and updates all six views together.
 * Nothing is observed, so updates come only from setItem or invalidateAll.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class Am4000MenuItemBindingImpl extends Am4000MenuItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The separator is found by id and stored in slot 7 of an eight-slot array; slots 1 to 6
        // hold the bound views.
        sViewsWithIds.put(R.id.separator, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Am4000MenuItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private Am4000MenuItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local field slots, because no LiveData or observable is watched; this is
        // why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[7]
            );
        this.appCompatImageButton.setTag(null);
        this.childList.setTag(null);
        this.description.setTag(null);
        this.image.setTag(null);
        this.imageView2.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-bind bit; like a new item, it passes the 0x3 mask.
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
        // Only this id, the one setItem passes to notifyPropertyChanged, stores an item.
        if (165 == variableId) {
            setItem((selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean itemHasChild = false;
        boolean itemExpanded = false;
        int itemTitle = 0;
        int itemDescription = 0;
        int itemIcon = 0;
        boolean hasChildNotItemHasChild = false;
        selrovik.zaldetec.com.remote20.authenticated.usermenu.MenuItem item = mItem;

        // Either the item changed or a full bind is pending; both bits lead to the same full
        // refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, every value keeps its default: false for the flags and zero
                // for title, icon and description.
                if (item != null) {
                    // read item.hasChild
                    itemHasChild = item.hasChild();
                    // read item.title
                    itemTitle = item.getTitle();
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.description
                    itemDescription = item.getDescription();
                }
                // Records in the local copy which branch applies: 0x8 when the item has children
                // and 0x4 when it has none. These bits never reach mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemHasChild) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read item.hasChild ? false : true
                hasChildNotItemHasChild = ((itemHasChild) ? (false) : (true));
            // expanded is read only for items with children; for other items it stays false.
            if ((dirtyFlags & 0x8L) != 0) {

                    if (item != null) {
                        // read item.expanded
                        itemExpanded = item.getExpanded();
                    }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            this.appCompatImageButton.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.visibilityConversion(itemHasChild));
            // Example: hasChild true with expanded false gives false here, while the button gets
            // true and imageView2 gets false. A childless item gives the button false, childList
            // false and imageView2 true.
            this.childList.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.visibilityConversion(((itemHasChild) ? (itemExpanded) : (false))));
            // Title and description are ints passed to TextView.setText(int), which loads them as
            // string resources.
            this.description.setText(itemDescription);
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImage(this.image, itemIcon);
            this.imageView2.setVisibility(selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.visibilityConversion(hasChildNotItemHasChild));
            this.label.setText(itemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
        flag 2 (0x4L): item has no children
        flag 3 (0x8L): item has children, item.expanded is read
    flag mapping end*/
}
