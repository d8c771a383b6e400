/*
 * Fills the menu-description views by copying a MenuItemDef's title and description resource ids
 * into the two text views. A 64-bit dirty mask is the shared state: setMenuItem, invalidateAll and
 * the field-change callbacks set bits under the object lock. executeBindings takes and clears the
 * mask, then reads the item and writes only the views whose bits are set. Bit 0x1 marks a new
 * item, 0x2 and 0x4 mark property changes on the current item, and 0x8 forces a full pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.MenuItemDef;

public class Am4000MenudescrLayoutBindingImpl extends Am4000MenudescrLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in slots 3 and 4 of the
        // array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.center, 3);
        sViewsWithIds.put(R.id.imageView18, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public Am4000MenudescrLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root, the two bound text views and the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private Am4000MenudescrLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, id 0, for the menu item.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags on the bound views are cleared after mapping. invalidateAll then schedules the
        // first pass, so both texts get set even before an item is supplied.
        this.mboundView0.setTag(null);
        this.textView30.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Because 0x8 matches both the 0xd and 0xb masks,
                // the next pass rewrites both texts.
                mDirtyFlags = 0x8L;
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
        // 196 is the only id accepted. Any other id returns false and leaves the state unchanged.
        if (196 == variableId) {
            setMenuItem((MenuItemDef) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenuItem(@Nullable MenuItemDef MenuItem) {
        // Registers the new item as observed field 0, so its later property changes reach
        // onFieldChange with local id 0.
        updateRegistration(0, MenuItem);
        this.mMenuItem = MenuItem;
        synchronized(this) {
            // Bit 0x1 is in both read masks, so swapping the item refreshes both the title and the
            // description.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(196);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenuItem((MenuItemDef) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenuItem(MenuItemDef MenuItem, int fieldId) {
        // Field id 0 is treated like a new item, while 313 and 73 each narrow the refresh to one
        // view. Unknown ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and zeroed under the lock, so changes that arrive during binding
            // set fresh bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        int menuItemDescription = 0;
        int menuItemTitle = 0;
        MenuItemDef menuItem = mMenuItem;

        // Example: a change to field 313 leaves mask 0x2. Since 0x2 & 0xd is 0 and 0x2 & 0xb is 2,
        // only the title is read and set.
        if ((dirtyFlags & 0xfL) != 0) {
                if ((dirtyFlags & 0xdL) != 0) {

                        // With a null item, both ids stay 0 and are still passed to setText.
                        if (menuItem != null) {
                            // read menuItem.description
                            menuItemDescription = menuItem.getDescription();
                        }
                }
                if ((dirtyFlags & 0xbL) != 0) {

                        if (menuItem != null) {
                            // read menuItem.title
                            menuItemTitle = menuItem.getTitle();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.textView30.setText(menuItemDescription);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            this.titleText.setText(menuItemTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
