/*
 * Describes one entry of a settings menu tree: its own id, its parent's id, string resources for
 * title and description, an optional layout resource, an icon, and observable selected and
 * completed flags. The id and parent id let flat lists such as those built in Line200 and Line30
 * form a hierarchy. A layout of NO_LEAF marks an entry that only groups others, and any other
 * layout makes it a leaf.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model;

import android.os.Parcel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;

public class MenuItemDef extends BaseObservable {

    public static final int NO_LEAF = 0;
    public static final int LEAF = 1;
    protected int mId;
    protected int mParentId;
    protected int mTitleResId;
    protected int mDescResId;
    protected int mLayoutResId;
    protected int mIconResId;
    protected boolean selected;
    protected boolean completed;

    public MenuItemDef() {
    }

    public MenuItemDef(int id, int parentId, int titleResId, int descResId, int layoutResId, int iconResId) {
        this.mId = id;
        this.mParentId = parentId;
        this.mTitleResId = titleResId;
        this.mDescResId = descResId;
        this.mLayoutResId = layoutResId;
        this.mIconResId = iconResId;
    }

    /**
     * Reads the fields in a fixed order: six ints, then selected and completed as bytes, where any
     * non-zero byte means true. The parcel must hold them in exactly this order, or every later
     * field is shifted.
     */
    public MenuItemDef(Parcel in) {
        mId = in.readInt();
        mParentId = in.readInt();
        mTitleResId = in.readInt();
        mDescResId = in.readInt();
        mLayoutResId = in.readInt();
        mIconResId = in.readInt();
        selected = in.readByte() != 0;
        completed = in.readByte() != 0;
    }

    public int getParentId() {
        return mParentId;
    }

    public int getId() {
        return mId;
    }

    /**
     * Example: an entry built with layoutResId NO_LEAF (0) returns false, so every entry in the
     * Line200 and Line30 lists is a non-leaf.
     */
    public boolean isLeaf() {
        return mLayoutResId != NO_LEAF;
    }

    @Bindable
    public int getTitle() {
        return mTitleResId;
    }

    @Bindable
    public int getDescription() {
        return mDescResId;
    }

    @Bindable
    public int getLayoutResId() {
        return mLayoutResId;
    }

    @Bindable
    public boolean getSelected() {
        return selected;
    }

    @Bindable
    public int getIconResId() {
        return mIconResId;
    }

    public void setSelected(boolean selected) {
        if (this.selected != selected) {
            this.selected = selected;
            // binding id of the "selected" property
            notifyPropertyChanged(BR.selected);
        }
    }

    /**
     * Goes through setSelected, so each call flips the flag and always notifies the binding.
     */
    public void toogleSelection() {
        setSelected(!getSelected());
    }

    @Bindable
    public boolean getCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        if (this.completed != completed) {
            this.completed = completed;
            // binding id of the "completed" property
            notifyPropertyChanged(BR.completed);
        }
    }
}
