package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import java.util.List;

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface;
import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.BtCommandDialogKt;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel;

/**
 * Shows the view model's main menu in main_menu, two shortcuts a row, with the view model as the
 * handler of each shortcut. Dirty bits: 0x1 mainMenu, 0x2 view model, 0x4 full rebind.
 */
public class HomeShortcutLayoutBindingImpl extends HomeShortcutLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_menu_container, 2);
        sViewsWithIds.put(R.id.title, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeShortcutLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private HomeShortcutLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot: 0 is viewModel.mainMenu.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mainMenu.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handler == variableId) {
            setHandler((IMowerMethodInterface) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((ShortcutViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable IMowerMethodInterface Handler) {
        // The layout reads no expression of the handler.
        this.mHandler = Handler;
    }

    @Override
    public void setViewModel(@Nullable ShortcutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        ShortcutViewModel viewModel = mViewModel;
        LiveData<List<IMowerMethodInterface.Command<?>>> viewModelMainMenu = null;
        List<IMowerMethodInterface.Command<?>> viewModelMainMenuGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.mainMenu
                viewModelMainMenu = viewModel.getMainMenu();
            }
            updateLiveDataRegistration(0, viewModelMainMenu);
            // read viewModel.mainMenu.getValue()
            viewModelMainMenuGetValue = viewModelMainMenu != null ? viewModelMainMenu.getValue() : null;
            BtCommandDialogKt.setShortcutsMenu(this.mainMenu, viewModelMainMenuGetValue, viewModel, 2);
        }
    }
}
