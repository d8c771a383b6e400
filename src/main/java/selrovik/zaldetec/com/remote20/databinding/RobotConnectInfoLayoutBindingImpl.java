/*
 * Binds a robot's connectivity screen to three inputs: a MowerBindingModel, an
 * ApplicationFunctionalityDescriptor and a MainViewModel, plus the LiveData and observable objects
 * reached through them. Setters and change callbacks only set bits in mDirtyFlags, guarded by
 * synchronized(this), and then ask for a rebind. executeBindings later snapshots those bits, reads
 * only the values behind set bits, and writes text, visibility and progress to the views. It also
 * forwards the three inputs to the included plan-renew and promotions layouts, and flushes all
 * four included bindings last. Clicks on three buttons come back through _internalCallbackOnClick
 * as numeric source ids and are routed to the view model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController;

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.ConnectInfo;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that the three listeners built in the constructor report
 * clicks here, each tagged with its own source id.
 */
public class RobotConnectInfoLayoutBindingImpl extends RobotConnectInfoLayoutBinding implements OnClickListener.Listener {

    /**
     * For each parent view index, sIncludes records which layouts are included there and which
     * binding slot receives their binding; 26 is the total slot count, also passed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        // The title included under index 0 lands in slot 21 and becomes mboundView0; the other
        // title binding, slot 20 under index 1, is the only other F1styleTitleLayoutBinding and is
        // handed to the superclass.
        sIncludes.setIncludes(0, 
            new String[] {"f1style_title_layout"},
            new int[] {21},
            new int[] {R.layout.f1style_title_layout});
        sIncludes.setIncludes(1, 
            new String[] {"f1style_title_layout"},
            new int[] {20},
            new int[] {R.layout.f1style_title_layout});
        // The promotions binding (slot 22) sits inside mboundView8 and the plan-renew binding
        // (slot 23) inside mboundView9, so hiding either LinearLayout hides the whole included
        // layout.
        sIncludes.setIncludes(8, 
            new String[] {"connect_promotions_layout"},
            new int[] {22},
            new int[] {R.layout.connect_promotions_layout});
        sIncludes.setIncludes(9, 
            new String[] {"connect_plan_renew_layout"},
            new int[] {23},
            new int[] {R.layout.connect_plan_renew_layout});
        // These views have ids but executeBindings never writes to them; mapBindings places
        // used_label in slot 24 and min in slot 25, after the included bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.used_label, 24);
        sViewsWithIds.put(R.id.min, 25);
    }
    // dirty flag bits, all set until the first invalidateAll()
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final F1styleTitleLayoutBinding mboundView0;
    /**
     * Shows the mower's IMEI, or the not_available string when the IMEI is null.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView12;
    /**
     * Shows the same dataThreshold text as max.
     */
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final LinearLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback47;
    /**
     * mCallback46 (source 1) goes on editSupportBtn, mCallback47 (source 2) on remoteSupportBtn
     * and mCallback48 (source 3) on more.
     */
    private final View.OnClickListener mCallback48;
    private final View.OnClickListener mCallback46;

    /**
     * mapBindings walks the root hierarchy once and fills a 26-slot array, which the private
     * constructor then casts slot by slot into typed fields.
     */
    public RobotConnectInfoLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private RobotConnectInfoLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots, matching localFieldId 0 to 8 in onFieldChange.
        super(bindingComponent, root, 9
            , (ConnectPlanRenewLayoutBinding) bindings[23]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[4]
            , (MaterialButton) bindings[2]
            , (TextView) bindings[11]
            , (MaterialCardView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[25]
            , (MaterialButton) bindings[15]
            , (ConstraintLayout) bindings[16]
            , (ProgressBar) bindings[19]
            , (ConnectPromotionsLayoutBinding) bindings[22]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (ConstraintLayout) bindings[1]
            , (F1styleTitleLayoutBinding) bindings[20]
            , (TextView) bindings[17]
            , (TextView) bindings[24]
            );
        // Links the included binding to this one; changes in it come back through onFieldChange,
        // where the cases for the included bindings (3, 4 and 7) set bits 0x8, 0x10 and 0x80.
        setContainedBinding(this.connectButtons);
        // Clears the tag that mapBindings used to locate each bound view.
        this.connectInformations.setTag(null);
        this.dealerEmailData.setTag(null);
        this.editSupportBtn.setTag(null);
        this.expirationDate.setTag(null);
        this.expired.setTag(null);
        this.infinityExpirationDate.setTag(null);
        this.max.setTag(null);
        this.mboundView0 =
                (F1styleTitleLayoutBinding) bindings[21]
                ;
        setContainedBinding(this.mboundView0);
        this.mboundView10 =
                (TextView) bindings[10]
                ;
        this.mboundView10.setTag(null);
        this.mboundView12 =
                (TextView) bindings[12]
                ;
        this.mboundView12.setTag(null);
        this.mboundView14 =
                (TextView) bindings[14]
                ;
        this.mboundView14.setTag(null);
        this.mboundView8 =
                (LinearLayout) bindings[8]
                ;
        this.mboundView8.setTag(null);
        this.mboundView9 =
                (LinearLayout) bindings[9]
                ;
        this.mboundView9.setTag(null);
        this.more.setTag(null);
        this.planDetail.setTag(null);
        this.progressBar2.setTag(null);
        setContainedBinding(this.promotionsLayout);
        this.remoteSupportBtn.setTag(null);
        this.supportEmail.setTag(null);
        this.supportIcon.setTag(null);
        this.supportSection.setTag(null);
        setContainedBinding(this.supportSectionTitle);
        this.used.setTag(null);
        // Stores this binding on the root view so that it can be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback47 = new OnClickListener(this, 2);
        // The int given to each listener is the sourceId that _internalCallbackOnClick switches
        // on.
        mCallback48 = new OnClickListener(this, 3);
        mCallback46 = new OnClickListener(this, 1);
        // Must run last. It replaces the all-ones starting flags with 0x200000 and schedules the
        // first full bind, which uses every view field and listener assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough because every mask tested in executeBindings
                // contains 0x200000. The next pass therefore recomputes every value and also
                // re-applies the listeners, titles and colours, which depend on that bit alone.
                mDirtyFlags = 0x200000L;
        }
        // The included bindings keep their own dirty flags, so they are invalidated separately.
        supportSectionTitle.invalidateAll();
        mboundView0.invalidateAll();
        promotionsLayout.invalidateAll();
        connectButtons.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding has any dirty bit or any of the four included bindings
     * reports pending work, and false only when all five are idle.
     */
    @Override
    public boolean hasPendingBindings() {
        // The lock covers only this binding's own flags; the child bindings are queried outside
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (supportSectionTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        if (promotionsLayout.hasPendingBindings()) {
            return true;
        }
        if (connectButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Maps a variable id to its typed setter: 222 to mower, 9 to app, 353 to viewModel. Any other
     * id changes nothing and returns false. A value of the wrong type for a known id fails at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (222 == variableId) {
            setMower((MowerBindingModel) variable);
        }
        else if (9 == variableId) {
            setApp((ApplicationFunctionalityDescriptor) variable);
        }
        else if (353 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable MowerBindingModel mower) {
        // Only the mower is registered as an observable here (slot 5), so later property changes
        // on the same object arrive through onChangeMower. app and viewModel are kept as plain
        // references.
        updateRegistration(5, mower);
        this.mMower = mower;
        synchronized(this) {
            // Bit 0x20 is part of every mower-dependent mask, so one setMower call re-reads all
            // mower properties and re-passes the mower to both included layouts.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(222);
        // Defers the work to executeBindings, so several setter calls in a row can be applied in a
        // single pass.
        super.requestRebind();
    }
    @Override
    public void setApp(@Nullable ApplicationFunctionalityDescriptor app) {
        this.mApp = app;
        synchronized(this) {
            // Bit 0x200 drives connectButtons.setApp and the fleets-support test (mask 0x240220),
            // and joins the infinity mask 0x200601. Because app is never registered, changes
            // inside it show up only after a new setApp call or some other dirty bit.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable MainViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x400 is in the masks that fetch the IoT controller, connectInfo and enabled. A
            // new view model therefore re-fetches all of its LiveData and moves the observer
            // registrations onto them.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is also handed to the four included bindings; LiveData-backed values here and
        // in those children update only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        supportSectionTitle.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
        promotionsLayout.setLifecycleOwner(lifecycleOwner);
        connectButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Sends a change on observable slot localFieldId to a handler that turns the property
        // fieldId into a dirty bit. Returning true makes the base class schedule a rebind;
        // returning false ignores the change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFirebaseIotControllerInfinitySupported((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelConnectInfo((LiveData<ConnectInfo>) object, fieldId);
            case 2 :
                return onChangeViewModelConnectInfoGetValue((ConnectInfo) object, fieldId);
            case 3 :
                return onChangeConnectButtons((ConnectPlanRenewLayoutBinding) object, fieldId);
            case 4 :
                return onChangePromotionsLayout((ConnectPromotionsLayoutBinding) object, fieldId);
            case 5 :
                return onChangeMower((MowerBindingModel) object, fieldId);
            case 6 :
                return onChangeViewModelFirebaseIotControllerSupportEmail((LiveData<String>) object, fieldId);
            case 7 :
                return onChangeSupportSectionTitle((F1styleTitleLayoutBinding) object, fieldId);
            case 8 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData reports only fieldId 0, a whole new value. That sets 0x1, which matches mask
     * 0x200601, so infinitySupported and the app's infinity flag are re-read.
     */
    private boolean onChangeViewModelFirebaseIotControllerInfinitySupported(LiveData<Boolean> ViewModelFirebaseIotControllerInfinitySupported, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectInfo(LiveData<ConnectInfo> ViewModelConnectInfo, int fieldId) {
        // Field 0 means the LiveData now holds a different ConnectInfo. Its bit 0x2 is in every
        // ConnectInfo mask, so all of that object's properties are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 74) {
            // Field 74 sets 0x800, which only the dataThreshold mask 0x200c06 tests, so just max
            // and mboundView14 are rewritten.
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelConnectInfoGetValue(ConnectInfo ViewModelConnectInfoGetValue, int fieldId) {
        // Each property change on the registered ConnectInfo sets one bit, so only its view
        // refreshes. 108 sets 0x1000 (expired), 106 sets 0x2000 (expirationDate), 165 sets 0x4000
        // (infinity date text), 246 sets 0x8000 (used) and 245 sets 0x10000 (progress bar). Field
        // 0 (0x4) refreshes them all.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 165) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 74) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 245) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConnectButtons(ConnectPlanRenewLayoutBinding ConnectButtons, int fieldId) {
        // Sets 0x8. No mask in executeBindings includes this bit, so its effect here is to keep
        // hasPendingBindings true until the next pass clears the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePromotionsLayout(ConnectPromotionsLayoutBinding PromotionsLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMower(MowerBindingModel Mower, int fieldId) {
        // Field 0 sets the same bit as setMower and refreshes everything. 135 sets 0x20000
        // (hasConnect visibility), 65 sets 0x40000 (connectEnabled for mboundView9 and the support
        // section), 350 sets 0x80000 (connectAvailable and validConnect for mboundView8) and 159
        // sets 0x100000 (the IMEI text).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 65) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFirebaseIotControllerSupportEmail(LiveData<String> ViewModelFirebaseIotControllerSupportEmail, int fieldId) {
        // Bit 0x40 matches mask 0x200440, which refreshes the email text and the four
        // email-dependent visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSupportSectionTitle(F1styleTitleLayoutBinding SupportSectionTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        // Bit 0x100 matches mask 0x200500, which only sets planDetail's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inputs are copied into locals so that one pass works on a single consistent set of
        // objects, even if a setter runs at the same time.
        MowerBindingModel mower = mMower;
        ApplicationFunctionalityDescriptor app = mApp;
        MainViewModel viewModel = mViewModel;
        boolean mowerConnectAvailable = false;
        boolean mowerImeiAddressNull = false;
        boolean mowerHasConnect = false;
        boolean mowerConnectEnabled = false;
        String mowerImeiAddress = null;
        boolean appHasFleetsRemoteSupport = false;
        boolean viewModelFirebaseIotControllerInfinitySupportedGetValue = false;
        String viewModelFirebaseIotControllerSupportEmailGetValue = null;
        boolean viewModelFirebaseIotControllerSupportEmailGetValueNull = false;
        boolean viewModelFirebaseIotControllerSupportEmailGetValueNotNull = false;
        String viewModelConnectInfoExpirationAsString = null;
        boolean viewModelConnectInfoExpired = false;
        String viewModelConnectInfoPercentASString = null;
        boolean viewModelEnabledGetValue = false;
        int viewModelConnectInfoPercent = 0;
        String viewModelConnectInfoInfinityExpirationDateAsString = null;
        String viewModelConnectInfoDataThreshold = null;
        boolean mowerValidConnectNot = false;
        boolean appHasInfinitySupport = false;
        boolean infinitySupportedAppHasInfinitySupport = false;
        boolean appHasFleetsRemoteSupportMowerConnectEnabled = false;
        boolean mowerConnectAvailableMowerValidConnectNot = false;

        // 0x3e0020 is the union of the mower masks (0x20, the mower property bits 0x20000 to
        // 0x100000, and 0x200000); none of the mower reads below happens without one of these
        // bits.
        if ((dirtyFlags & 0x3e0020L) != 0) {

            if ((dirtyFlags & 0x280020L) != 0) {

                if (mower != null) {
                    // read mower.connectAvailable()
                    mowerConnectAvailable = mower.connectAvailable();
                }
                // Records the result as bit 0x2000000 (available) or 0x1000000 (not available).
                // Only the first is tested later, so validConnect is read only for a mower whose
                // connect is available.
                if((dirtyFlags & 0x280020L) != 0) {
                    if(mowerConnectAvailable) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x300020L) != 0) {

                if (mower != null) {
                    // read mower.imeiAddress
                    mowerImeiAddress = mower.getImeiAddress();
                }
                // read (mower.imeiAddress) == (null)
                mowerImeiAddressNull = (mowerImeiAddress) == (null);
                // A null IMEI sets 0x20000000 and a non-null one sets 0x10000000. The text
                // substitution below uses mowerImeiAddressNull directly.
                if((dirtyFlags & 0x300020L) != 0) {
                    if(mowerImeiAddressNull) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0x220020L) != 0) {

                // With a null mower, hasConnect stays false and connectInformations is hidden.
                if (mower != null) {
                    // read mower.hasConnect
                    mowerHasConnect = mower.getHasConnect();
                }
            }
            if ((dirtyFlags & 0x240020L) != 0) {

                if (mower != null) {
                    // read mower.connectEnabled
                    mowerConnectEnabled = mower.getConnectEnabled();
                }
            }
        }
        // 0x240220 joins app (0x200), mower (0x20) and mower property 65 (0x40000), because the
        // support section depends on both objects.
        if ((dirtyFlags & 0x240220L) != 0) {

                if (app != null) {
                    // read app.hasFleetsRemoteSupport
                    appHasFleetsRemoteSupport = app.getHasFleetsRemoteSupport();
                }
            if((dirtyFlags & 0x240220L) != 0) {
                // The true branch (0x8000000) triggers the connectEnabled read below. Example:
                // flags 0x200 alone match 0x240220 but not 0x240020, so the block above skipped
                // connectEnabled; this bit still fetches it for the support section.
                if(appHasFleetsRemoteSupport) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        // 0x21ff47 is the union of every view-model mask: LiveData bits 0x1, 0x2, 0x4, 0x40 and
        // 0x100, the ConnectInfo property bits 0x800 to 0x10000, app 0x200, viewModel 0x400 and
        // 0x200000.
        if ((dirtyFlags & 0x21ff47L) != 0) {

            if ((dirtyFlags & 0x200641L) != 0) {
                // 0x200641 is the union of the infinity mask and the email mask, so the controller
                // is fetched when either one needs it.
                FirebaseIoTController viewModelFirebaseIotController = null;

                if (viewModel != null) {
                    // read viewModel.firebaseIotController
                    viewModelFirebaseIotController = viewModel.getFirebaseIotController();
                }

                // The mask includes app's bit 0x200 because the resulting visibility also depends
                // on app.hasInfinitySupport.
                if ((dirtyFlags & 0x200601L) != 0) {
                    LiveData<Boolean> viewModelFirebaseIotControllerInfinitySupported = null;

                    if (viewModelFirebaseIotController != null) {
                        // read viewModel.firebaseIotController.infinitySupported
                        viewModelFirebaseIotControllerInfinitySupported = viewModelFirebaseIotController.getInfinitySupported();
                    }
                    // Points slot 0 at whichever LiveData is current, so a new controller or view
                    // model moves the observation and its later values reach
                    // onChangeViewModelFirebaseIotControllerInfinitySupported.
                    updateLiveDataRegistration(0, viewModelFirebaseIotControllerInfinitySupported);

                    // read viewModel.firebaseIotController.infinitySupported.getValue()
                    viewModelFirebaseIotControllerInfinitySupportedGetValue = ViewDataBinding.safeUnbox(viewModelFirebaseIotControllerInfinitySupported != null ? viewModelFirebaseIotControllerInfinitySupported.getValue() : null);
                    // safeUnbox has already turned a missing LiveData or a null value into false.
                    // The true result sets 0x800000, which is the only condition under which
                    // app.hasInfinitySupport is read.
                    if((dirtyFlags & 0x200601L) != 0) {
                        if(viewModelFirebaseIotControllerInfinitySupportedGetValue) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
                // The email counts as null whenever the controller, the LiveData or its value is
                // null. The Null and NotNull flags are always opposite, so the two groups of views
                // below are never visible together.
                if ((dirtyFlags & 0x200440L) != 0) {
                    LiveData<String> viewModelFirebaseIotControllerSupportEmail = null;

                    if (viewModelFirebaseIotController != null) {
                        // read viewModel.firebaseIotController.supportEmail
                        viewModelFirebaseIotControllerSupportEmail = viewModelFirebaseIotController.getSupportEmail();
                    }
                    updateLiveDataRegistration(6, viewModelFirebaseIotControllerSupportEmail);

                    if (viewModelFirebaseIotControllerSupportEmail != null) {
                        // read viewModel.firebaseIotController.supportEmail.getValue()
                        viewModelFirebaseIotControllerSupportEmailGetValue = viewModelFirebaseIotControllerSupportEmail.getValue();
                    }
                    // read (viewModel.firebaseIotController.supportEmail.getValue()) == (null)
                    viewModelFirebaseIotControllerSupportEmailGetValueNull = (viewModelFirebaseIotControllerSupportEmailGetValue) == (null);
                    // read (viewModel.firebaseIotController.supportEmail.getValue()) != (null)
                    viewModelFirebaseIotControllerSupportEmailGetValueNotNull = (viewModelFirebaseIotControllerSupportEmailGetValue) != (null);
                }
            }
            // Any ConnectInfo-related bit re-fetches the LiveData and its current value; each
            // property read below has its own narrower mask, so a single-property change reads
            // only that property.
            if ((dirtyFlags & 0x21fc06L) != 0) {
                LiveData<ConnectInfo> viewModelConnectInfo = null;
                ConnectInfo viewModelConnectInfoGetValue = null;

                if (viewModel != null) {
                    // read viewModel.connectInfo
                    viewModelConnectInfo = viewModel.getConnectInfo();
                }
                // Slot 1 watches the LiveData for new ConnectInfo objects.
                updateLiveDataRegistration(1, viewModelConnectInfo);

                if (viewModelConnectInfo != null) {
                    // read viewModel.connectInfo.getValue()
                    viewModelConnectInfoGetValue = viewModelConnectInfo.getValue();
                }
                // Slot 2 observes the current ConnectInfo object itself, so property changes on it
                // refresh views even when the LiveData does not emit. Registering again on each
                // pass follows the value when it is replaced.
                updateRegistration(2, viewModelConnectInfoGetValue);

                // Each read skips a null ConnectInfo and keeps its default: percent 0, expired
                // false, and null for the four strings.
                if ((dirtyFlags & 0x210406L) != 0 && viewModelConnectInfoGetValue != null) {
                    // read viewModel.connectInfo.getValue().percent
                    viewModelConnectInfoPercent = viewModelConnectInfoGetValue.getPercent();
                }
                if ((dirtyFlags & 0x201406L) != 0 && viewModelConnectInfoGetValue != null) {
                    // read viewModel.connectInfo.getValue().expired
                    viewModelConnectInfoExpired = viewModelConnectInfoGetValue.getExpired();
                }
                if ((dirtyFlags & 0x204406L) != 0 && viewModelConnectInfoGetValue != null) {
                    // read viewModel.connectInfo.getValue().infinityExpirationDateAsString
                    viewModelConnectInfoInfinityExpirationDateAsString = viewModelConnectInfoGetValue.getInfinityExpirationDateAsString();
                }
                if ((dirtyFlags & 0x208406L) != 0 && viewModelConnectInfoGetValue != null) {
                    // read viewModel.connectInfo.getValue().percentASString
                    viewModelConnectInfoPercentASString = viewModelConnectInfoGetValue.getPercentASString();
                }
                if ((dirtyFlags & 0x200c06L) != 0 && viewModelConnectInfoGetValue != null) {
                    // read viewModel.connectInfo.getValue().dataThreshold
                    viewModelConnectInfoDataThreshold = viewModelConnectInfoGetValue.getDataThreshold();
                }
                if ((dirtyFlags & 0x202406L) != 0 && viewModelConnectInfoGetValue != null) {
                    // read viewModel.connectInfo.getValue().expirationAsString
                    viewModelConnectInfoExpirationAsString = viewModelConnectInfoGetValue.getExpirationAsString();
                }
            }
            // A missing view model or LiveData, or a null value, gives false and hides planDetail.
            if ((dirtyFlags & 0x200500L) != 0) {
                MutableLiveData<Boolean> viewModelEnabled = null;

                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                // Slot 8 keeps onChangeViewModelEnabled informed of new values.
                updateLiveDataRegistration(8, viewModelEnabled);

                // read viewModel.enabled.getValue()
                viewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? viewModelEnabled.getValue() : null);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa000000L) != 0) {

            // The second phase starts here. 0xa000000 is the union of the two branch bits "connect
            // available" and "fleets support true".
            if ((dirtyFlags & 0x2000000L) != 0) {
                // read !mower.validConnect
                mowerValidConnectNot = !(mower != null ? mower.getValidConnect() : false);
            }
            // This read also runs when the block above already read connectEnabled; both reads
            // call the same getter.
            if ((dirtyFlags & 0x8000000L) != 0 && mower != null) {
                // read mower.connectEnabled
                mowerConnectEnabled = mower.getConnectEnabled();
            }
        }
        // Read only when infinitySupported is true. Otherwise appHasInfinitySupport stays false,
        // because the result below would ignore it anyway.
        if ((dirtyFlags & 0x800000L) != 0 && app != null) {
            // read app.hasInfinitySupport
            appHasInfinitySupport = app.getHasInfinitySupport();
        }
        // A null IMEI is replaced by the not_available string taken from mboundView10's resources.
        // Any non-null value, including an empty one, is shown as is.
        if ((dirtyFlags & 0x300020L) != 0) {

                // read (mower.imeiAddress == null) ? (@string/not_available) : (mower.imeiAddress)
                mowerImeiAddress = ((mowerImeiAddressNull) ? (mboundView10.getResources().getString(R.string.not_available)) : (mowerImeiAddress));
        }
        // Examples: infinitySupported true and app.hasInfinitySupport false gives false and hides
        // both infinity views; infinitySupported null gives false whatever the app says.
        if ((dirtyFlags & 0x200601L) != 0) {

                // read viewModel.firebaseIotController.infinitySupported.getValue() ? app.hasInfinitySupport : false
                infinitySupportedAppHasInfinitySupport = ((viewModelFirebaseIotControllerInfinitySupportedGetValue) ? (appHasInfinitySupport) : (false));
        }
        // Example: hasFleetsRemoteSupport true and connectEnabled true shows the support section.
        // A null app or a null mower gives false and hides it.
        if ((dirtyFlags & 0x240220L) != 0) {

                // read app.hasFleetsRemoteSupport ? mower.connectEnabled : false
                appHasFleetsRemoteSupportMowerConnectEnabled = ((appHasFleetsRemoteSupport) ? (mowerConnectEnabled) : (false));
        }
        // mboundView8, which contains the promotions layout, is shown only when connect is
        // available but not valid. A null mower gives false.
        if ((dirtyFlags & 0x280020L) != 0) {

                // read mower.connectAvailable() ? !mower.validConnect : false
                mowerConnectAvailableMowerValidConnectNot = ((mowerConnectAvailable) ? (mowerValidConnectNot) : (false));
        }
        // batch finished
        if ((dirtyFlags & 0x200020L) != 0) {

            // The third phase starts here. The included bindings only store these values; they
            // apply them when executeBindingsOn runs them at the end of this method.
            this.connectButtons.setMower(mower);
            this.promotionsLayout.setMower(mower);
        }
        if ((dirtyFlags & 0x200400L) != 0) {

            this.connectButtons.setViewModel(viewModel);
            this.promotionsLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x200200L) != 0) {

            this.connectButtons.setApp(app);
        }
        if ((dirtyFlags & 0x220020L) != 0) {

            BindingUtilsKt.updateVisibility(this.connectInformations, mowerHasConnect);
        }
        // With an email, the dealer email, edit button and icon are shown and the remote-support
        // button is hidden; without one, it is the other way round. setText receives a null email
        // as is.
        if ((dirtyFlags & 0x200440L) != 0) {

            BindingUtilsKt.updateVisibility(this.dealerEmailData, viewModelFirebaseIotControllerSupportEmailGetValueNotNull);
            BindingUtilsKt.updateVisibility(this.editSupportBtn, viewModelFirebaseIotControllerSupportEmailGetValueNotNull);
            BindingUtilsKt.updateVisibility(this.remoteSupportBtn, viewModelFirebaseIotControllerSupportEmailGetValueNull);
            TextViewBindingAdapter.setText(this.supportEmail, viewModelFirebaseIotControllerSupportEmailGetValue);
            BindingUtilsKt.updateVisibility(this.supportIcon, viewModelFirebaseIotControllerSupportEmailGetValueNotNull);
        }
        // Only invalidateAll sets 0x200000 on its own, so listeners, section titles and accent
        // colours are applied on full invalidations and are not redone for each data change.
        if ((dirtyFlags & 0x200000L) != 0) {

            this.editSupportBtn.setOnClickListener(mCallback46);
            this.mboundView0.setTitle(getRoot().getResources().getString(R.string.connect_informations));
            this.mboundView0.setColor(getColorFromResource(getRoot(), R.color.colorAccent));
            this.more.setOnClickListener(mCallback48);
            this.remoteSupportBtn.setOnClickListener(mCallback47);
            this.supportSectionTitle.setTitle(getRoot().getResources().getString(R.string.remote_support));
            this.supportSectionTitle.setColor(getColorFromResource(getRoot(), R.color.colorAccent));
        }
        if ((dirtyFlags & 0x202406L) != 0) {

            TextViewBindingAdapter.setText(this.expirationDate, viewModelConnectInfoExpirationAsString);
        }
        if ((dirtyFlags & 0x201406L) != 0) {

            BindingUtilsKt.updateVisibility(this.expired, viewModelConnectInfoExpired);
        }
        if ((dirtyFlags & 0x204406L) != 0) {

            TextViewBindingAdapter.setText(this.infinityExpirationDate, viewModelConnectInfoInfinityExpirationDateAsString);
        }
        // infinityExpirationDate gets its text under mask 0x204406 but its visibility here, so a
        // text change never alters whether it is shown.
        if ((dirtyFlags & 0x200601L) != 0) {

            BindingUtilsKt.updateVisibility(this.infinityExpirationDate, infinitySupportedAppHasInfinitySupport);
            BindingUtilsKt.updateVisibility(this.mboundView12, infinitySupportedAppHasInfinitySupport);
        }
        // The same threshold string goes into max and mboundView14.
        if ((dirtyFlags & 0x200c06L) != 0) {

            TextViewBindingAdapter.setText(this.max, viewModelConnectInfoDataThreshold);
            TextViewBindingAdapter.setText(this.mboundView14, viewModelConnectInfoDataThreshold);
        }
        if ((dirtyFlags & 0x300020L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, mowerImeiAddress);
        }
        if ((dirtyFlags & 0x280020L) != 0) {

            BindingUtilsKt.updateVisibility(this.mboundView8, mowerConnectAvailableMowerValidConnectNot);
        }
        if ((dirtyFlags & 0x240020L) != 0) {

            BindingUtilsKt.updateVisibility(this.mboundView9, mowerConnectEnabled);
        }
        if ((dirtyFlags & 0x200500L) != 0) {

            BindingUtilsKt.updateVisibility(this.planDetail, viewModelEnabledGetValue);
        }
        // With no ConnectInfo the percent stays at its default 0, so the bar is reset rather than
        // left at its old value.
        if ((dirtyFlags & 0x210406L) != 0) {

            this.progressBar2.setProgress(viewModelConnectInfoPercent);
        }
        if ((dirtyFlags & 0x240220L) != 0) {

            BindingUtilsKt.updateVisibility(this.supportSection, appHasFleetsRemoteSupportMowerConnectEnabled);
        }
        if ((dirtyFlags & 0x208406L) != 0) {

            TextViewBindingAdapter.setText(this.used, viewModelConnectInfoPercentASString);
        }
        // Flushed last, after the setters above, so the included layouts bind in this same pass
        // with the values just passed to them.
        executeBindingsOn(supportSectionTitle);
        executeBindingsOn(mboundView0);
        executeBindingsOn(promotionsLayout);
        executeBindingsOn(connectButtons);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source ids match the constructor's listeners. Ids 1 (edit support) and 2 (remote
        // support) share one branch and do the same thing; id 3 is the more button.
        switch(sourceId) {
            case 1:
            case 2: {
                // localize variables for thread safety
                MowerBindingModel mower = mMower;
                MainViewModel viewModel = mViewModel;

                // Each link in the chain is checked, and a null view model, controller or LiveData
                // turns the click into a no-op. A null mower or a null email value is still passed
                // to setRemoteSupport.
                if ((viewModel) != (null)) {
                    // viewModel.firebaseIotController
                    FirebaseIoTController viewModelFirebaseIotController = viewModel.getFirebaseIotController();

                    if ((viewModelFirebaseIotController) != (null)) {
                        // viewModel.firebaseIotController.supportEmail
                        LiveData<String> viewModelFirebaseIotControllerSupportEmail = viewModelFirebaseIotController.getSupportEmail();

                        if ((viewModelFirebaseIotControllerSupportEmail) != (null)) {
                            viewModel.setRemoteSupport(mower, viewModelFirebaseIotControllerSupportEmail.getValue());
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                MowerBindingModel mower = mMower;
                MainViewModel viewModel = mViewModel;

                // Opens the cloud history for the current mower, which may be null; only a null
                // view model is skipped.
                if ((viewModel) != (null)) {
                    viewModel.showCloudHistory(mower);
                }
                break;
            }
        }
    }
}
