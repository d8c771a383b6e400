/*
 * Keeps the shortcut row's icon, label and click handler in step with its three variables through
 * a bitmask of pending changes. Each setter stores its value, sets its own bit, notifies observers
 * and requests a rebind. executeBindings later takes and clears the mask under the lock and
 * updates only the views whose inputs changed. invalidateAll sets a separate bit, so that the
 * first pass also installs the click listener. A click on the root row comes back through
 * _internalCallbackOnClick, which hands the current command to the presenter.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShortcutItemLayoutBindingImpl extends ShortcutItemLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings works with no included layouts and no separate id table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    private final android.view.View.OnClickListener mCallback72;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings reports true before the constructor's
     * invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ShortcutItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views, indices 0 to 2, from the tree under root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ShortcutItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.profileBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback72 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set. 0x8 & 0xc and 0x8 & 0x9 are both nonzero, so the first pass
                // refreshes the icon, label and visibility and also sets the listener.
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
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout. Id 307 needs a non-null Boolean because the value is unboxed.
        if (307 == variableId) {
            setShowText((boolean) variable);
        }
        else if (255 == variableId) {
            setPresenter((it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface) variable);
        }
        else if (61 == variableId) {
            setCommand((it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowText(boolean ShowText) {
        this.mShowText = ShowText;
        synchronized(this) {
            // Bit 0x1 appears only in mask 0x9, the label visibility update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(307);
        super.requestRebind();
    }
    public void setPresenter(@Nullable it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x2 is in no mask in executeBindings, so a new presenter changes no view. The
            // presenter is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(255);
        super.requestRebind();
    }
    public void setCommand(@Nullable it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command Command) {
        this.mCommand = Command;
        synchronized(this) {
            // Bit 0x4 is in mask 0xc, which refreshes the icon and the label.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable variables are registered here, so field changes never mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the mask in one locked step means a setter that runs meanwhile puts
        // its bit into the next pass and does not lose it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showText = mShowText;
        it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface presenter = mPresenter;
        it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command command = mCommand;

        // Both stay 0 when command is null, and they are passed to the image and text views as is.
        int drawableIdCommandDrawableResId = 0;
        int commandStringResId = 0;
        if ((dirtyFlags & 0xcL) != 0) {
            if (command != null) {
                    // read command.drawableResId
                    drawableIdCommandDrawableResId = command.getDrawableResId();
                    // read command.stringResId
                    commandStringResId = command.getStringResId();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImage(this.mboundView1, drawableIdCommandDrawableResId);
            this.mboundView2.setText(commandStringResId);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView2, showText);
        }
        // Only the invalidate bit reattaches the listener. mCallback72 never changes, so variable
        // updates have no need to touch it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.profileBtn.setOnClickListener(mCallback72);
        }
    }

    /**
     * sourceId is unused because this layout has the single callback id 1. The click does nothing
     * without a presenter, but a null command is still forwarded.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // command
        it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command command = mCommand;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onNewMethodFired(command);
        }
    }
}
