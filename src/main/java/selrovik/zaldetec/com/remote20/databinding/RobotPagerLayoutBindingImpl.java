/*
 * Binds the robot pager screen to a MainViewModel. It observes the view model's selected-mower and
 * channel LiveData as well as the selected mower object itself. Their current values, together
 * with a fragment manager and a page listener, go to configureWith on the pager. Setters and
 * observer callbacks set bits in mDirtyFlags under a lock and request a rebind. executeBindings
 * takes a snapshot of those bits, clears them, refreshes the three observation slots and runs only
 * the update steps whose masks match. The progress bar's visibility follows whether a mower is
 * selected.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.detail.RobotPagerFragmentKt;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.controller.ControllerInterface;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public class RobotPagerLayoutBindingImpl extends RobotPagerLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tab layout is found by id; the root, progress bar and pager in slots 0 to 2 are
        // found through binding tags, which the constructor then clears.
        sViewsWithIds.put(R.id.tab, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RobotPagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RobotPagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots: 0 is the selected MowerBindingModel, 1 the channel LiveData and 2
        // the selected-mower LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            , (android.widget.ProgressBar) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pager.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies in both masks used by executeBindings, so a full refresh runs every
                // update step.
                mDirtyFlags = 0x80L;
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
        // Dispatches by variable id; an unknown id returns false and changes nothing.
        if (117 == variableId) {
            setFragmentManager((androidx.fragment.app.FragmentManager) variable);
        }
        else if (223 == variableId) {
            setMowerViewModel((MowerViewModel) variable);
        }
        else if (242 == variableId) {
            setPagerListener((androidx.viewpager.widget.ViewPager.OnPageChangeListener) variable);
        }
        else if (353 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFragmentManager(@Nullable androidx.fragment.app.FragmentManager FragmentManager) {
        this.mFragmentManager = FragmentManager;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }
    /**
     * Only stores the reference: no dirty bit, notification or rebind follows, and executeBindings
     * does not read it.
     */
    public void setMowerViewModel(@Nullable MowerViewModel MowerViewModel) {
        this.mMowerViewModel = MowerViewModel;
    }
    public void setPagerListener(@Nullable androidx.viewpager.widget.ViewPager.OnPageChangeListener PagerListener) {
        this.mPagerListener = PagerListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(242);
        super.requestRebind();
    }
    /**
     * Replacing the view model sets 0x40, so the next pass re-reads its LiveData and moves the
     * observers from the old instance to the new one.
     */
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed slot reports a change; returning true tells the base class to
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedMowerGetValue((MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeViewModelChannel((androidx.lifecycle.LiveData<com.zaldetec.valdalor.commons.lifecycle.Event<ControllerInterface.Channel>>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedMower((androidx.lifecycle.LiveData<MowerBindingModel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMowerGetValue(MowerBindingModel ViewModelSelectedMowerGetValue, int fieldId) {
        // Field id 0 is the whole-object change id; a change reported for a single property
        // returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChannel(androidx.lifecycle.LiveData<com.zaldetec.valdalor.commons.lifecycle.Event<ControllerInterface.Channel>> ViewModelChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMower(androidx.lifecycle.LiveData<MowerBindingModel> ViewModelSelectedMower, int fieldId) {
        if (fieldId == 0) {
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
            mDirtyFlags = 0;
        }
        androidx.fragment.app.FragmentManager fragmentManager = mFragmentManager;
        MowerBindingModel viewModelSelectedMowerGetValue = null;
        androidx.viewpager.widget.ViewPager.OnPageChangeListener pagerListener = mPagerListener;
        androidx.lifecycle.LiveData<com.zaldetec.valdalor.commons.lifecycle.Event<ControllerInterface.Channel>> viewModelChannel = null;
        MainViewModel viewModel = mViewModel;
        boolean selectedMowerIsNull = false;
        androidx.lifecycle.LiveData<MowerBindingModel> viewModelSelectedMower = null;
        com.zaldetec.valdalor.commons.lifecycle.Event<ControllerInterface.Channel> viewModelChannelGetValue = null;


        // 0xef covers every bit that any method here sets, so this block runs on any pending
        // change.
        if ((dirtyFlags & 0xefL) != 0) {

                if (viewModel != null) {
                    // read viewModel.channel
                    viewModelChannel = viewModel.getChannel();
                    // read viewModel.selectedMower
                    viewModelSelectedMower = viewModel.getSelectedMower();
                }
                // Re-points slots 1 and 2 at the current LiveData objects; with a null view model
                // both receive null, which drops any earlier observation.
                updateLiveDataRegistration(1, viewModelChannel);
                updateLiveDataRegistration(2, viewModelSelectedMower);


                if (viewModelChannel != null) {
                    // read viewModel.channel.getValue()
                    viewModelChannelGetValue = viewModelChannel.getValue();
                }
                if (viewModelSelectedMower != null) {
                    // read viewModel.selectedMower.getValue()
                    viewModelSelectedMowerGetValue = viewModelSelectedMower.getValue();
                }
                // Watches the mower object itself so its own change notifications set 0x1; a null
                // value leaves slot 0 with nothing to watch.
                updateRegistration(0, viewModelSelectedMowerGetValue);


                // Example: if only the channel emitted, dirtyFlags is 0x2, the 0xc5 test fails and
                // selectedMowerIsNull stays false, and the block that would read it is skipped
                // too.
                if ((dirtyFlags & 0xc5L) != 0 && (viewModelSelectedMowerGetValue) == (null)) {
                    selectedMowerIsNull = true;
                }
        }

        // the progress bar is shown while no mower is selected
        if ((dirtyFlags & 0xc5L) != 0) {

            // Runs after a full refresh, a new view model or a change to the selected mower, but
            // not after channel, fragment manager or listener changes alone.
            RobotPagerFragmentKt.setBackgroundMower(this.pager, viewModelSelectedMowerGetValue);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.progress, selectedMowerIsNull);
        }
        if ((dirtyFlags & 0xefL) != 0) {

            // Runs on any change, so a new channel event, listener or fragment manager
            // reconfigures the pager with all five current arguments, any of which may be null.
            RobotPagerFragmentKt.configureWith(this.pager, viewModelSelectedMowerGetValue, viewModelChannelGetValue, fragmentManager, pagerListener, viewModel);
        }
    }
    /**
     * Bits: 0x1 mower object changed, 0x2 channel emitted, 0x4 selected-mower LiveData emitted,
     * 0x8 fragment manager, 0x20 page listener, 0x40 view model, 0x80 full refresh; no method here
     * sets 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
