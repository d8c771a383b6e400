package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;

public class HomeShortcutLayoutBindingImpl extends HomeShortcutLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_menu, 1);
        sViewsWithIds.put(R.id.main_menu_container, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HomeShortcutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeShortcutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0 viewModel.mainMenu.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.handler == variableId) {
            setHandler((it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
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
        it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface handler = mHandler;
        selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface.Command<?>>> viewModelMainMenu = null;

        if ((dirtyFlags & 0xFL) != 0) {
            if (viewModel != null) {
                // read viewModel.mainMenu
                viewModelMainMenu = viewModel.getMainMenu();
            }
            updateLiveDataRegistration(0, viewModelMainMenu);
            // The handler handles the chosen command, as the dialog's adapter is given it.
            selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.BtCommandDialogKt.setShortcutsMenu(this.mainMenu,
                    viewModelMainMenu != null ? viewModelMainMenu.getValue() : null, handler);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.mainMenu
        flag 3 (0x8L): null
    flag mapping end*/
}
