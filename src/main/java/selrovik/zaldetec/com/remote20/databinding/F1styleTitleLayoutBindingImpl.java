/*
 * Copies a title string into titleText and turns a color int into a drawable that becomes the
 * background of the plain view at index 2. mDirtyFlags uses bit 0x1 for the title, 0x2 for the
 * color and 0x4 for a full refresh. executeBindings updates the background when a bit of 0x6 is
 * set and the text when a bit of 0x5 is set. A change to one value therefore leaves the other view
 * alone.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

public class F1styleTitleLayoutBindingImpl extends F1styleTitleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView2;

    /**
     * Starts with every bit set until the constructor's invalidateAll call sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public F1styleTitleLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views: index 0 is the root ConstraintLayout, 1 the title text and
        // 2 the view that gets the color background.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private F1styleTitleLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is part of both masks, 0x6 and 0x5, so a full refresh redraws the background
                // and the text.
                mDirtyFlags = 0x4L;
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
        // Only ids 332 and 60 are accepted; any other id returns false.
        if (332 == variableId) {
            setTitle((String) variable);
        }
        else if (60 == variableId) {
            // The (int) cast unboxes an Integer, so a null value throws NullPointerException and a
            // non-Integer value throws ClassCastException.
            setColor((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            // The OR keeps pending bits from earlier calls.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }
    public void setColor(int Color) {
        this.mColor = Color;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock makes a setter that runs during the
            // pass set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String title = mTitle;
        int color = mColor;
        Drawable colorConvertColorToDrawable = null;

        // Example: after only setColor, the flags are 0x2; 0x2 & 0x6 is nonzero, so the background
        // is rebuilt, while 0x2 & 0x5 is zero, so the text is untouched.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.adapters.Converters.convertColorToDrawable(color)
                colorConvertColorToDrawable = Converters.convertColorToDrawable(color);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            ViewBindingAdapter.setBackground(this.mboundView2, colorConvertColorToDrawable);
        }
        // Covers a title change (0x1) or a full refresh (0x4); the title may be null here.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object  object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }
}
