/*
 * Binds the winter service card layout to a MowerBindingModel, a WinterServiceBindingModel and a
 * MainViewModel, and keeps an included title layout in step with it. Each setter or observed
 * property change sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, reads only the model values the set bits need, and updates only the views
 * that depend on them. Bit 0x80 marks everything stale, and only that bit attaches the click
 * listeners and the title. Clicks return through _internalCallbackOnClick, which forwards them to
 * the view model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.Utils.IAppPreferences;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class WinterServiceLayoutBindingImpl extends WinterServiceLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten view slots in total; slot 0 holds the root layout's include of f1style_title_layout,
        // whose binding is stored in slot 7.
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"f1style_title_layout"},
            new int[] {7},
            new int[] {R.layout.f1style_title_layout});
        // These two views are found by id rather than by a binding marker, and they go into slots
        // 8 and 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.winter_service_1, 8);
        sViewsWithIds.put(R.id.last_service_date_title, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final MaterialButton mboundView4;
    // click listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback58;
    /**
     * The listener objects are created once in the constructor and are attached only during a full
     * rebind, because they never change.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback57;

    public WinterServiceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated view tree and fills a ten-element array indexed by the
        // slot numbers from the static tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WinterServiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: slot 0 for the mower, 1 for the included
        // title binding and 2 for the service.
        super(bindingComponent, root, 3
            , (selrovik.zaldetec.com.remote20.databinding.F1styleTitleLayoutBinding) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.progressindicator.CircularProgressIndicator) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Registers the included binding as a child, so its changes and its lifecycle follow this
        // binding.
        setContainedBinding(include);
        // Clearing the tags removes the markers mapBindings used to find each view, so they are
        // not matched again.
        this.lastServiceDate.setTag(null);
        this.loadingLl.setTag(null);
        this.materialCardView.setTag(null);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.more.setTag(null);
        this.winterserviceInformations.setTag(null);
        // Links the root view to this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback57 = new OnClickListener(this, 1);
        // Source id 1 leads to showWinterService and id 2 to showStores in
        // _internalCallbackOnClick.
        mCallback58 = new OnClickListener(this, 2);
        // This replaces the all-ones initial value of mDirtyFlags with the full-rebind bit, so the
        // first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any partial bits are covered by 0x80, which
                // every view group's mask includes.
                mDirtyFlags = 0x80L;
        }
        // The included title layout keeps its own dirty state, so it must be invalidated
        // separately.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, because executeBindings ends by running
        // the include's bindings.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 222, 299 and 353 select the mower, service and view model setters; any other id
        // returns false, so the caller knows the variable does not belong to this layout.
        boolean variableSet = true;
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (299 == variableId) {
            setService((selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel) variable);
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
        // Stops observing any previous mower and observes the new one as local field 0, so its
        // property changes arrive in onFieldChange case 0.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    public void setService(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel Service) {
        // Observed as local field 2; bit 0x4 is in every service-related mask, so replacing the
        // service refreshes the date text and all document and loading visibilities.
        updateRegistration(2, Service);
        this.mService = Service;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(299);
        super.requestRebind();
    }
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel ViewModel) {
        // The view model is not registered for change observation; only calling this setter again
        // sets bit 0x8, which reaches only the informations visibility through mask 0x89.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title layout observes with the same owner.
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration; returning true makes the base class
        // schedule a rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeInclude((selrovik.zaldetec.com.remote20.databinding.F1styleTitleLayoutBinding) object, fieldId);
            case 2 :
                return onChangeService((selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // fieldId 0 signals that every property of the object may have changed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude(selrovik.zaldetec.com.remote20.databinding.F1styleTitleLayoutBinding Include, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeService(selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel Service, int fieldId) {
        // Each property id has its own bit, so only dependent views are redone: 91 sets 0x10,
        // which feeds the document count under masks 0xb4 and 0x94; 198 sets 0x20, which feeds
        // only the loading and card visibility under 0xb4; 186 sets 0x40, which feeds the last
        // document time under 0xc4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 198) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so that a setter on another thread cannot swap a model
        // partway through the pass.
        MowerBindingModel mower = mMower;
        WinterServiceBindingModel service = mService;
        MainViewModel viewModel = mViewModel;
        boolean mowerNotNull = false;
        int serviceDocumentsCount = 0;
        boolean serviceDocumentsCountIs0 = false;
        boolean serviceHasDocuments = false;
        java.lang.String serviceLastDocumentTime = null;
        boolean mowerHasWinterService = false;
        boolean serviceIsLoading = false;
        boolean showCard = false;
        boolean showLoading = false;
        IAppPreferences viewModelPrefMng = null;
        boolean winterServiceSupported = false;
        boolean showInformations = false;

        // Mask 0x89 covers a new mower, a new view model and a full rebind. Bits 0x100 and above
        // exist only within this pass and record which later reads are needed.
        if ((dirtyFlags & 0x89L) != 0) {
            mowerNotNull = mower != null;
            if (mowerNotNull) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        // 0xf4 combines every service-related bit; 0xb4 is the subset that depends on the document
        // count, which also drives the card and loading visibility.
        if ((dirtyFlags & 0xf4L) != 0) {
            if ((dirtyFlags & 0xb4L) != 0) {
                // With a null service the count stays 0, so the layout behaves as if there were no
                // documents and shows the card.
                if (service != null) {
                    // read service.getDocumentsCount()
                    serviceDocumentsCount = service.getDocumentsCount();
                }
                serviceDocumentsCountIs0 = serviceDocumentsCount == 0;
                // Bits 0x200 and 0x2000 request the isLoading read below; when documents are
                // present, isLoading is never read.
                if (serviceDocumentsCountIs0) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                }
                else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
                if ((dirtyFlags & 0x94L) != 0) {
                    serviceHasDocuments = serviceDocumentsCount != 0;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0 && service != null) {
                // read service.getLastDocumentTime()
                serviceLastDocumentTime = service.getLastDocumentTime();
            }
        }
        if ((dirtyFlags & 0x8000L) != 0 && mower != null) {
            // read mower.hasWinterService
            mowerHasWinterService = mower.getHasWinterService();
        }
        // Example: a count of 0 with isLoading true gives showLoading true and showCard false; a
        // count of 0 with isLoading false gives the reverse.
        if ((dirtyFlags & 0x2200L) != 0) {
            if (service != null) {
                // read service.isLoading()
                serviceIsLoading = service.isLoading();
            }
            if ((dirtyFlags & 0x200L) != 0) {
                showCard = !serviceIsLoading;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                showLoading = serviceIsLoading;
            }
        }
        // loading indicator and card are shown only while there are no documents
        if ((dirtyFlags & 0xb4L) != 0) {
            if (!serviceDocumentsCountIs0) {
                showCard = false;
                showLoading = false;
            }
        }
        else {
            // Without any 0xb4 bit these values are never applied below, so resetting them has no
            // visible effect.
            showCard = false;
            showLoading = false;
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // A null mower forces false, so nothing is read from it.
            if (!mowerNotNull) {
                mowerHasWinterService = false;
            }
            // Bit 0x800 gates the preference read, so the view model is consulted only when the
            // mower reports winter service.
            if (mowerHasWinterService) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
        }
        else {
            mowerHasWinterService = false;
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // A null view model or null preferences leave winterServiceSupported false.
            if (viewModel != null) {
                // read viewModel.getPrefMng()
                viewModelPrefMng = viewModel.getPrefMng();
            }
            // read viewModel.getPrefMng().isWinterServiceSupported()
            winterServiceSupported = viewModelPrefMng != null && viewModelPrefMng.isWinterServiceSupported();
        }
        if ((dirtyFlags & 0x89L) != 0) {
            // Example: a mower with hasWinterService true and preferences that report support
            // shows the informations view; either one false, or a null mower, hides it.
            showInformations = mowerHasWinterService && winterServiceSupported;
        }

        // These depend on no variable, so they are set only on a full rebind; mboundView4 opens
        // the stores and more opens the winter service screen.
        if ((dirtyFlags & 0x80L) != 0) {
            this.include.setColor(getColorFromResource(getRoot(), R.color.gray_700));
            this.include.setTitle(getRoot().getResources().getString(R.string.winter_service));
            this.mboundView4.setOnClickListener(mCallback58);
            this.more.setOnClickListener(mCallback57);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.lastServiceDate, serviceLastDocumentTime);
        }
        if ((dirtyFlags & 0xb4L) != 0) {
            BindingUtilsKt.updateVisibility(this.loadingLl, showLoading);
            BindingUtilsKt.updateVisibility(this.materialCardView, showCard);
        }
        if ((dirtyFlags & 0x94L) != 0) {
            // mboundView5 is visible whenever the service reports at least one document.
            BindingUtilsKt.updateVisibility(this.mboundView5, serviceHasDocuments);
        }
        if ((dirtyFlags & 0x89L) != 0) {
            BindingUtilsKt.updateVisibility(this.winterserviceInformations, showInformations);
        }
        // Runs the included title layout's pending bindings after its color and title have been
        // set above.
        executeBindingsOn(include);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel was read once into a local, so the null check and the call see the same
        // object; a click with a null view model does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showWinterService();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.showStores();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
