/*
 * Concrete binding for one marketing list row: it fills the title and expiry texts from a MktItem,
 * and a click on an inner view becomes a call to MktViewModel.openLink with the item's link. Its
 * state is a dirty-flag bitmask: setViewModel sets 0x1, setData sets 0x2 and invalidateAll sets
 * 0x4, and each of them then requests a rebind. executeBindings later copies and clears the mask
 * under the lock and touches only the views whose flags are set. The click path reads the current
 * variables when the click happens, so the listener never needs rebinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;
import selrovik.zaldetec.com.remote20.promotions.MktItem;
import selrovik.zaldetec.com.remote20.promotions.MktViewModel;

public class MktListItemLayoutBindingImpl extends MktListItemLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The web view has an id but no expression; this entry reserves slot 4 so mapBindings
        // still finds it and the superclass gets it as webview.
        sViewsWithIds.put(R.id.webview, 4);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback37;

    public MktListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills 5 slots: 0 card, 1 clickable view, 2 title, 3
        // expiry text, 4 web view, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MktListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[4]
            );
        // Each bound view's tag is cleared so no layout marker stays on it, and setRootTag then
        // records this binding on the root.
        this.expiredOn.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new OnClickListener(this, 1);
        // Ensures the first executeBindings fills both texts and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x4 is set, yet both branches run: 0x4 & 0x6 is non-zero for the texts and
                // 0x4 matches the listener test.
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
        // Any other id returns false and leaves state unchanged, so a caller can tell the variable
        // belongs elsewhere.
        if (353 == variableId) {
            setViewModel((MktViewModel) variable);
        }
        else if (72 == variableId) {
            setData((MktItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MktViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }
    @Override
    public void setData(@Nullable MktItem Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (local field count 0), so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setter that runs during the pass
            // sets fresh flags for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        MktViewModel viewModel = mViewModel;
        MktItem data = mData;
        java.lang.String dataGetTitle = null;
        java.lang.String dataFormatDate = null;

        // 0x6 covers data (0x2) and full invalidation (0x4); a view-model-only change (0x1) skips
        // the texts because they depend only on data.
        if ((dirtyFlags & 0x6L) != 0) {

                // With null data both strings stay null, so the title and expiry views are set to
                // null text.
                if (data != null) {
                    // read data.getTitle(), data.formatDate()
                    dataGetTitle = data.getTitle();
                    dataFormatDate = data.formatDate();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expiredOn, dataFormatDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, dataGetTitle);
        }
        // Attached only on full invalidation, because the listener object never changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback37);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        MktViewModel viewModel = mViewModel;
        // data != null
        boolean dataJavaLangObjectNull = false;
        // data
        MktItem data = mData;



        // A click while the view model or the data is null does nothing; both are read into locals
        // first so the check and the call see the same objects.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                viewModel.openLink(callbackArg_0, data.getLink());
                }
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): data
        flag 2 (0x4L): null
    flag mapping end*/
}
