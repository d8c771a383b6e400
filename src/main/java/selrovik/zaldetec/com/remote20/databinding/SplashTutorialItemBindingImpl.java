/*
 * Fills the splash tutorial item views from its bound values, keeping one bit per value in
 * mDirtyFlags so that executeBindings touches only the views whose inputs changed. A setter stores
 * the value, sets its bit under the object lock, notifies property listeners and requests a
 * rebind. executeBindings then takes and clears the bits in one locked step and applies the image,
 * tint, text colors and texts. invalidateAll sets a separate bit that every check in
 * executeBindings includes, which forces a full refresh after construction.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class SplashTutorialItemBindingImpl extends SplashTutorialItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the button is looked up by id, into slot 4; the constructor takes the root from
        // slot 0, the image from slot 1, the title from slot 2 and the message from slot 3.
        sViewsWithIds.put(R.id.btn, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * -1L sets every bit, so the binding counts as pending until the first executeBindings clears
     * it.
     */
    private  long mDirtyFlags = -1L;
    public SplashTutorialItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SplashTutorialItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.appCompatImageView7.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.messageTxt.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // invalidateAll is called last, after every view field is assigned and tagged.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit, and each mask in executeBindings includes it, so
                // every view update runs on the next pass whichever setters were called.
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
        // Each known id goes to its typed setter through a cast; passing null for an int id throws
        // when it is unboxed, and any other id changes nothing and returns false.
        if (156 == variableId) {
            setImage((int) variable);
        }
        else if (34 == variableId) {
            setBgColor((int) variable);
        }
        else if (338 == variableId) {
            setTxtColor((int) variable);
        }
        else if (332 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (210 == variableId) {
            setMessage((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImage(int Image) {
        this.mImage = Image;
        synchronized(this) {
            // The bit is set inside synchronized(this) to pair with the locked read-and-clear in
            // executeBindings, so a change made during a pass is either applied in that pass or
            // picked up by the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public void setBgColor(int BgColor) {
        this.mBgColor = BgColor;
    }
    @Override
    public void setTxtColor(int TxtColor) {
        this.mTxtColor = TxtColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(338);
        super.requestRebind();
    }
    @Override
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }
    @Override
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so setters that run while views are
        // being updated set fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int image = mImage;
        int txtColor = mTxtColor;
        java.lang.String title = mTitle;
        java.lang.String message = mMessage;

        // Example: after only setTitle the bits are 0x8; 0x8 & 0x21, 0x8 & 0x24 and 0x8 & 0x30 are
        // all 0, while 0x8 & 0x28 is 0x8, so only titleText is updated.
        if ((dirtyFlags & 0x21L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImage(this.appCompatImageView7, image);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // One text color tints the image and also colors both texts, so a single setTxtColor
            // refreshes three views.
            selrovik.zaldetec.com.remote20.bindingmodels.UiBindingAdapterKt.setTint(this.appCompatImageView7, txtColor);
            this.messageTxt.setTextColor(txtColor);
            this.titleText.setTextColor(txtColor);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTxt, message);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
