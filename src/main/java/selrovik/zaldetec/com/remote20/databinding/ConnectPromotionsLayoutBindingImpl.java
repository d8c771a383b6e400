/*
 * Binds a LinearLayout that holds a dealers button and four included promotion item layouts. The
 * constructor takes the six views out of the inflated tree, registers the four item bindings as
 * children, creates one click callback and marks everything dirty. setViewModel sets a dirty bit
 * and schedules a rebind. executeBindings then shows or hides the dealers button from the view
 * model's preferences, fills the four items with fixed images and strings on a full rebind, and
 * finally runs the children's own bindings. A click on the dealers button reaches
 * _internalCallbackOnClick, which forwards it to the current view model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;

public class ConnectPromotionsLayoutBindingImpl extends ConnectPromotionsLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the dealers button, and 2 to 5 the four included item
        // bindings. This count matches the 6 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"connect_promotions_item", "connect_promotions_item", "connect_promotions_item", "connect_promotions_item"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.connect_promotions_item, R.layout.connect_promotions_item, R.layout.connect_promotions_item, R.layout.connect_promotions_item});
        // No views are looked up by id, so every slot is filled from tags and includes.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * The order of these four fields matches slots 2 to 5 and the geo-location, geofence, go-away
     * and home content that executeBindings writes into them.
     */
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.ConnectPromotionsItemBinding includedLayout0;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.ConnectPromotionsItemBinding includedLayout1;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.ConnectPromotionsItemBinding includedLayout2;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.ConnectPromotionsItemBinding includedLayout3;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    public ConnectPromotionsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns the six-slot array, which the private constructor
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ConnectPromotionsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable local fields; field 0 is the mower, which onFieldChange
        // handles. Slot 1 becomes dealersBtn in the base class.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        // The tags served only to locate views during mapping, so they are cleared once each view
        // is taken.
        this.dealersBtn.setTag(null);
        this.includedLayout0 = (selrovik.zaldetec.com.remote20.databinding.ConnectPromotionsItemBinding) bindings[2];
        // Each include is registered as a contained binding so its rebind requests go through this
        // parent.
        setContainedBinding(this.includedLayout0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.includedLayout1 = (selrovik.zaldetec.com.remote20.databinding.ConnectPromotionsItemBinding) bindings[3];
        setContainedBinding(this.includedLayout1);
        this.includedLayout2 = (selrovik.zaldetec.com.remote20.databinding.ConnectPromotionsItemBinding) bindings[4];
        setContainedBinding(this.includedLayout2);
        this.includedLayout3 = (selrovik.zaldetec.com.remote20.databinding.ConnectPromotionsItemBinding) bindings[5];
        setContainedBinding(this.includedLayout3);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback13 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        // Leaves only the full-rebind bit set, so the first executeBindings writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs the flags. 0x4 alone makes executeBindings enter
                // both the 0x6 block and the 0x4 block.
                mDirtyFlags = 0x4L;
        }
        // A full rebind of this layout must also redo the items' own bindings, so each child is
        // invalidated as well.
        includedLayout0.invalidateAll();
        includedLayout1.invalidateAll();
        includedLayout2.invalidateAll();
        includedLayout3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock first. The children are then asked in order, and
        // the first one with pending work answers true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedLayout0.hasPendingBindings()) {
            return true;
        }
        if (includedLayout1.hasPendingBindings()) {
            return true;
        }
        if (includedLayout2.hasPendingBindings()) {
            return true;
        }
        if (includedLayout3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true only for the two known ids. 222 stores the mower, and 353 (the id
        // setViewModel announces) stores the view model. Any other id leaves the state untouched
        // and returns false.
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Only stores the value; no dirty bit is set and no rebind is requested here.
        this.mMower = Mower;
    }

    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the dealers-button visibility. Without 0x4,
            // that pass leaves the item content and the click listener alone.
            mDirtyFlags |= 0x2L;
        }
        // Observers of the view-model property are told first, and then a rebind is scheduled.
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // All four items receive the same owner, so they observe with the same lifecycle as this
        // layout.
        includedLayout0.setLifecycleOwner(lifecycleOwner);
        includedLayout1.setLifecycleOwner(lifecycleOwner);
        includedLayout2.setLifecycleOwner(lifecycleOwner);
        includedLayout3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the mower, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets bit 0x1 and returns true;
        // single-property changes return false. Bit 0x1 lies outside the 0x6 and 0x4 masks tested
        // in executeBindings.
        if (fieldId == 0) {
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
        // Flags are read and cleared atomically, so a change arriving during this pass sets fresh
        // bits and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getPrefMng().isDealersSupported()
        boolean viewModelGetPrefMngIsDealersSupported = false;
        // viewModel
        selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel viewModel = mViewModel;
        // viewModel.getPrefMng()
        selrovik.zaldetec.com.remote20.Utils.IAppPreferences viewModelGetPrefMng = null;

        // Mask 0x6 covers a view-model change (0x2) or a full rebind (0x4). A null view model or
        // null preferences leave the flag at false, and that false is what updateVisibility
        // receives.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getPrefMng()
                    viewModelGetPrefMng = viewModel.getPrefMng();
                }


                if (viewModelGetPrefMng != null) {
                    // read viewModel.getPrefMng().isDealersSupported()
                    viewModelGetPrefMngIsDealersSupported = viewModelGetPrefMng.isDealersSupported();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            BindingUtilsKt.updateVisibility(this.dealersBtn, viewModelGetPrefMngIsDealersSupported);
        }
        // Only a full rebind reaches here, since the listener and the items' drawables and strings
        // never depend on a variable. For example, after setViewModel alone the flags are 0x2, 0x2
        // & 0x4 is 0, and this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            this.dealersBtn.setOnClickListener(mCallback13);
            this.includedLayout0.setImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_connect_geo_loc));
            this.includedLayout0.setTitle(getRoot().getResources().getString(R.string.connect_geo_loc_title));
            this.includedLayout0.setMessage(getRoot().getResources().getString(R.string.connect_geo_loc_message));
            this.includedLayout1.setImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_connect_geofence));
            this.includedLayout1.setTitle(getRoot().getResources().getString(R.string.connect_geofence_title));
            this.includedLayout1.setMessage(getRoot().getResources().getString(R.string.connect_geofence_message));
            this.includedLayout2.setImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_connect_go_away));
            this.includedLayout2.setTitle(getRoot().getResources().getString(R.string.connect_goaway_title));
            this.includedLayout2.setMessage(getRoot().getResources().getString(R.string.connect_goaway_message));
            this.includedLayout3.setImg(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_connect_home));
            this.includedLayout3.setTitle(getRoot().getResources().getString(R.string.connect_home_title));
            this.includedLayout3.setMessage(getRoot().getResources().getString(R.string.connect_home_message));
        }
        // The children run last so their views pick up the image, title and message just set on
        // them.
        executeBindingsOn(includedLayout0);
        executeBindingsOn(includedLayout1);
        executeBindingsOn(includedLayout2);
        executeBindingsOn(includedLayout3);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // The view model is read once into a local. With none set, the click does nothing;
        // otherwise it calls showStores. sourceId is not consulted.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.showStores();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): android.databinding.multiBinding
    flag mapping end*/
}
