/*
 * Keeps the mower shortcut screen in step with a ShortcutViewModel. Its main menu and sub menu
 * command lists go to two RecyclerViews through BtCommandDialogKt.setShortcutsMenu, and its
 * showSubMenu flag decides which of two views is visible. Each of the three LiveData values is
 * observed in its own local slot. A value change, a new view model or invalidateAll sets a bit in
 * mDirtyFlags and schedules a rebind. executeBindings then takes the bits, re-reads only the
 * LiveData whose own, view model or full bits are set, re-registers their observers and updates
 * the matching views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.BtCommandDialogKt;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt;

public class MowerShortcutLayoutBindingImpl extends MowerShortcutLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title is looked up by id. It lands in slot 5 of the six-slot bindings array.
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    /**
     * Bits: 0x1 showSubMenu, 0x2 subMenu, 0x4 mainMenu, 0x10 view model, 0x20 full invalidation.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MowerShortcutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MowerShortcutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per observed LiveData. Slots 1 and 4 of the bindings array hold
        // the main and sub menu lists.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags of the bound views once they have been mapped.
        this.mainMenu.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.subMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings (0x31, 0x32 and 0x34), so a full
                // invalidation refreshes all three parts.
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
        // 130 is the handler and 353 is the view model. Any other id returns false.
        if (130 == variableId) {
            setHandler((IMowerMethodInterface) variable);
        }
        else if (353 == variableId) {
            setViewModel((ShortcutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable IMowerMethodInterface Handler) {
        // Only stores the handler. No dirty bit, notification or rebind follows, so setting it
        // alone brings no view update.
        this.mHandler = Handler;
    }

    @Override
    public void setViewModel(@Nullable ShortcutViewModel ViewModel) {
        // Sets 0x10, which every mask in executeBindings includes, so a new view model makes all
        // three LiveData be re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is
        // showSubMenu, 1 is subMenu and 2 is mainMenu.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowSubMenu((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSubMenu((androidx.lifecycle.LiveData<java.util.List<it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command<?>>>) object, fieldId);
            case 2 :
                return onChangeViewModelMainMenu((androidx.lifecycle.LiveData<java.util.List<it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command<?>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowSubMenu(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowSubMenu, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is the value change a LiveData reports. It marks bit 0x1, so on the next
            // pass only the visibility branch re-reads its data.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelSubMenu(androidx.lifecycle.LiveData<java.util.List<it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command<?>>> ViewModelSubMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMainMenu(androidx.lifecycle.LiveData<java.util.List<it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command<?>>> ViewModelMainMenu, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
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
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSubMenuJavaLangObjectNull = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowSubMenu = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowSubMenuJavaLangObjectNullXOne = false;
        java.util.List<it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command<?>> viewModelSubMenuGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command<?>>> viewModelMainMenu = null;
        java.util.List<it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command<?>> viewModelMainMenuGetValue = null;
        ShortcutViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command<?>>> viewModelSubMenu = null;

        // 0x37 is the union of the three masks below. When none of those bits is set, all locals
        // stay null or false and no view is touched.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    // With a null view model the LiveData stays null. The registration below then
                    // drops any earlier observer, and the flag reads as false.
                    if (viewModel != null) {
                        // read viewModel.showSubMenu
                        viewModelShowSubMenu = viewModel.getShowSubMenu();
                    }
                    // Registering again on each pass moves the slot 0 observer to whichever
                    // LiveData the current view model returns.
                    updateLiveDataRegistration(0, viewModelShowSubMenu);


                    // read ViewModel.showSubMenu.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowSubMenuJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowSubMenu != null ? viewModelShowSubMenu.getValue() : null);


                    // read !ViewModel.showSubMenu.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowSubMenuJavaLangObjectNullXOne = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowSubMenuJavaLangObjectNull;
            }
            // Sub menu list: re-read on bits 0x2, 0x10 or 0x20, and observed in slot 1.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.subMenu
                        viewModelSubMenu = viewModel.getSubMenu();
                    }
                    updateLiveDataRegistration(1, viewModelSubMenu);


                    // read viewModel.subMenu.getValue()
                    viewModelSubMenuGetValue = viewModelSubMenu != null ? viewModelSubMenu.getValue() : null;
            }
            // Main menu list: re-read on bits 0x4, 0x10 or 0x20. A missing view model or LiveData
            // gives a null list.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mainMenu
                        viewModelMainMenu = viewModel.getMainMenu();
                    }
                    updateLiveDataRegistration(2, viewModelMainMenu);


                    // read viewModel.mainMenu.getValue()
                    viewModelMainMenuGetValue = viewModelMainMenu != null ? viewModelMainMenu.getValue() : null;
            }
        }
        // Uses the same mask as the read above, so the list passed here is the freshly read one.
        if ((dirtyFlags & 0x34L) != 0) {

            BtCommandDialogKt.setShortcutsMenu(this.mainMenu, viewModelMainMenuGetValue, viewModel);
        }
        // One flag drives both views in opposite directions. A null or false showSubMenu gives
        // mboundView2 true and mboundView3 false, and true swaps them.
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setVisibility(BindAdapterKt.visibilityConversion(androidxDatabindingViewDataBindingSafeUnboxViewModelShowSubMenuJavaLangObjectNullXOne));
            this.mboundView3.setVisibility(BindAdapterKt.visibilityConversion(androidxDatabindingViewDataBindingSafeUnboxViewModelShowSubMenuJavaLangObjectNull));
        }
        // Same call as for the main menu, with the sub menu list and the same view model.
        if ((dirtyFlags & 0x32L) != 0) {

            BtCommandDialogKt.setShortcutsMenu(this.subMenu, viewModelSubMenuGetValue, viewModel);
        }
    }
}
