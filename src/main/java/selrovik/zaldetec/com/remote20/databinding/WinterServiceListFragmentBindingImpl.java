/*
 * Shows either an empty-state container or the RecyclerView, depending on the service's document
 * count. setService and observed changes of the service set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits and recomputes both visibilities. Bit 0x4
 * marks a full rebind, 0x1 a new service or a change to all of its properties, and 0x2 a change of
 * property id 91.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;

public class WinterServiceListFragmentBindingImpl extends WinterServiceListFragmentBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There is no included layout; only the title is found by id, and it goes into slot 3 of
        // the four-slot array.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public WinterServiceListFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the RelativeLayout root, 1 the LinearLayout, 2 the
        // RecyclerView and 3 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WinterServiceListFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, holds the service.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.winterServiceList.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass computes both visibilities.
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
        // 299 is the only variable id this layout accepts; any other id returns false.
        if (299 == variableId) {
            setService((selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setService(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel Service) {
        // Stops observing any previous service and observes the new one as local field 0.
        updateRegistration(0, Service);
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeService((selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeService(selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel Service, int fieldId) {
        // fieldId 0 means all properties may have changed and 91 sets its own bit; any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps changes made during the pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel service = mService;
        int serviceDocumentsCount = 0;
        boolean serviceHasDocuments = false;
        boolean serviceDocumentsCount0 = false;

        // 0x7 covers every bit this class sets, so any pending change recomputes both values.
        if ((dirtyFlags & 0x7L) != 0) {
                // A null service leaves the count at 0, which selects the empty-state layout.
                if (service != null) {
                    // read service.getDocumentsCount()
                    serviceDocumentsCount = service.getDocumentsCount();
                }

                // read service.getDocumentsCount() == 0
                serviceDocumentsCount0 = (serviceDocumentsCount) == (0);
                // read service.getDocumentsCount() != 0
                serviceHasDocuments = (serviceDocumentsCount) != (0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Exactly one of the two is visible: a count of 0 shows mboundView1 and hides the
            // list, and a count of 5 does the reverse.
            BindingUtilsKt.updateVisibility(this.mboundView1, serviceDocumentsCount0);
            BindingUtilsKt.updateVisibility(this.winterServiceList, serviceHasDocuments);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
