/*
 * Binds a scan status object to the base station scan layout. Setting the status marks a dirty bit
 * and asks for a rebind, and executeBindings later copies the status's title, message, animation
 * and button flags into the views. mDirtyFlags is shared between the setters and the binding pass,
 * and it is touched only under the object's lock. executeBindings never reads the stored mower
 * view model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.team.pages.TeamTutorialPageKt;

public class BaseStationScanLayoutBindingImpl extends BaseStationScanLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the guideline is matched by id; it takes slot 6 of the bindings array, which
        // mapBindings sizes to 7.
        sViewsWithIds.put(R.id.center, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public BaseStationScanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BaseStationScanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: 0 is the root layout, 1 the animation, 2 the title, 3 the message, 4
        // the action button and 5 the cancel button. No local fields are observed, hence the 0.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags the views carried for matching before the first bind runs.
        this.actionBtn.setTag(null);
        this.animation.setTag(null);
        this.cancelBtn.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full bind and replaces the all-ones initial value of mDirtyFlags
        // with the invalidate bit alone.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 317 and 223 are the variable ids routed to setStatus and setMowerViewModel. Any other id
        // returns false, so the caller knows nothing was set.
        if (317 == variableId) {
            setStatus((selrovik.zaldetec.com.remote20.navigation.mower.definitions.InfinityUiStatus) variable);
        }
        else if (223 == variableId) {
            setMowerViewModel((selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable selrovik.zaldetec.com.remote20.navigation.mower.definitions.InfinityUiStatus Status) {
        this.mStatus = Status;
        synchronized(this) {
            // Bit 0x1 marks the status as changed; executeBindings tests it together with the
            // invalidate bit 0x4 as mask 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }
    @Override
    public void setMowerViewModel(@Nullable selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel MowerViewModel) {
        // Unlike setStatus, this sets no dirty bit and requests no rebind, so changing only the
        // view model leaves the views as they are.
        this.mMowerViewModel = MowerViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step, so a setStatus that arrives during
        // this pass sets a fresh bit and triggers another rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.navigation.mower.definitions.InfinityUiStatus status = mStatus;
        java.lang.String cancelBtnText = null;
        int statusMessage = 0;
        int statusTitle = 0;
        boolean statusRetry = false;
        int statusAnimation = 0;
        boolean cancellable = false;
        boolean showCancel = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null status every value keeps its default of 0 or false, so the cancel
                // button gets the close text and both visibility flags are false.
                if (status != null) {
                    // read status.message
                    statusMessage = status.getMessage();
                    // read status.cancellable
                    cancellable = status.getCancellable();
                    // read status.retry
                    statusRetry = status.getRetry();
                    // read status.animation
                    statusAnimation = status.getAnimation();
                    // read status.title
                    statusTitle = status.getTitle();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Sets bits 0x10/0x40 or 0x8/0x20 depending on cancellable; only 0x8 is read
                // below, to decide whether closeable must be fetched.
                if(cancellable) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read (status.cancellable) ? (@android:string/cancel) : (@string/close)
                cancelBtnText = ((cancellable) ? (cancelBtn.getResources().getString(android.R.string.cancel)) : (cancelBtn.getResources().getString(R.string.close)));
        }
        if ((dirtyFlags & 0x8L) != 0) {



                if (status != null) {
                    // read status.closeable
                    showCancel = status.getCloseable();
                }
        }
        // Example: cancellable false with closeable true sets 0x8 and reads closeable as true, so
        // showCancel is true and the button reads close. With cancellable true, closeable is never
        // read and the button reads cancel.
        if ((dirtyFlags & 0x5L) != 0) {



                // read (status.cancellable) || (status.closeable)
                showCancel = (cancellable) || (showCancel);
        }

        if ((dirtyFlags & 0x5L) != 0) {

            BindingUtilsKt.updateVisibility(this.actionBtn, statusRetry);
            TeamTutorialPageKt.setRawAnimation(this.animation, statusAnimation);
            TextViewBindingAdapter.setText(this.cancelBtn, cancelBtnText);
            BindingUtilsKt.updateVisibility(this.cancelBtn, showCancel);
            this.message.setText(statusMessage);
            this.title.setText(statusTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
