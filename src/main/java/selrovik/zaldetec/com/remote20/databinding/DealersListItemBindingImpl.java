/*
 * Fills one dealer row. executeBindings copies the DealerInfo's title, snippet and two GPS strings
 * into four text views. On a full invalidation it also attaches the two click listeners, which are
 * created once in the constructor. Both listeners call _internalCallbackOnClick with a source id,
 * 2 for the call button and 1 for the route button. That method reads the current info and view
 * model at click time and forwards the info to makePhoneCallToDealer or findRouteToDealer.
 * mDirtyFlags is the shared state: setInfo ORs in 0x1, setViewModel ORs in 0x2 and invalidateAll
 * sets 0x4. executeBindings takes a copy of the flags and clears them under the instance lock
 * before reading them.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class DealersListItemBindingImpl extends DealersListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table is given, so mapBindings places all seven views by their own slot numbers. The
     * constructor then reads them from slots 0 to 6.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback135;
    @Nullable
    private final android.view.View.OnClickListener mCallback134;

    public DealersListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root card plus the six row views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DealersListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            );
        // Each bound view's tag is cleared after mapping, and setRootTag then attaches this
        // binding to the root view.
        this.address.setTag(null);
        this.addressDetail.setTag(null);
        this.callBtn.setTag(null);
        this.latitude.setTag(null);
        this.longitude.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.routeBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback135 = new OnClickListener(this, 2);
        mCallback134 = new OnClickListener(this, 1);
        // The initial 0x4 falls inside both the 0x5 mask and the 0x4 mask. The first pass
        // therefore sets the texts, empty info included, and attaches the listeners.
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
        // 166 and 353 are the property ids of info and viewModel. Any other id returns false,
        // which tells the caller that this layout does not declare that variable.
        if (166 == variableId) {
            setInfo((com.valdalor.dealarsmodule.model.DealerInfo) variable);
        }
        else if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.dealears.DealersViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setInfo(@Nullable com.valdalor.dealarsmodule.model.DealerInfo Info) {
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings to refresh the texts.
        notifyPropertyChanged(166);
        super.requestRebind();
    }

    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.dealears.DealersViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x2, because the view model is read only at click
            // time. Setting it alone runs a pass that changes no view, and the new model takes
            // effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared inside the lock. A setter that runs on another thread
        // during this pass then leaves its bit set for a fresh pass instead of having it lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoGps_long = null;
        java.lang.String infoTitle = null;
        com.valdalor.dealarsmodule.model.DealerInfo info = mInfo;
        java.lang.String infoGps_lat = null;
        java.lang.String stringValueOfInfoGps_long = null;
        java.lang.String stringValueOfInfoGps_lat = null;
        java.lang.String infoSnippet = null;
        selrovik.zaldetec.com.remote20.dealears.DealersViewModel viewModel = mViewModel;

        // 0x5 is the info bit 0x1 together with the invalidate bit 0x4. For example, after setInfo
        // alone dirtyFlags is 0x1, so this block runs and the listener block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // When info is null all four strings stay null. String.valueOf then turns each
                // null coordinate into the text "null", while a null title or snippet is passed to
                // setText as null.
                if (info != null) {
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.gps_long
                    infoGps_long = info.getGps_long();
                    // read info.gps_lat
                    infoGps_lat = info.getGps_lat();
                    // read info.snippet
                    infoSnippet = info.getSnippet();
                }


                // read String.valueOf(info.gps_long)
                stringValueOfInfoGps_long = java.lang.String.valueOf(infoGps_long);
                // read String.valueOf(info.gps_lat)
                stringValueOfInfoGps_lat = java.lang.String.valueOf(infoGps_lat);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, infoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressDetail, infoSnippet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.latitude, stringValueOfInfoGps_lat);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longitude, stringValueOfInfoGps_long);
        }
        // The listeners never change, so they are attached only on a full invalidation and not on
        // every info change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.callBtn.setOnClickListener(mCallback135);
            this.routeBtn.setOnClickListener(mCallback134);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 comes from callBtn through mCallback135, and 1 comes from routeBtn through
        // mCallback134.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // info
                com.valdalor.dealarsmodule.model.DealerInfo info = mInfo;
                // viewModel
                selrovik.zaldetec.com.remote20.dealears.DealersViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.makePhoneCallToDealer(info);
                }
                break;
            }
            // This case uses the same click-time reads and the same null check as the call case,
            // but routes to findRouteToDealer.
            case 1: {
                // localize variables for thread safety
                // info
                com.valdalor.dealarsmodule.model.DealerInfo info = mInfo;
                // viewModel
                selrovik.zaldetec.com.remote20.dealears.DealersViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.findRouteToDealer(info);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
