/*
 * Keeps a garage list card in step with five variables: a robot status, a mower binding model, an
 * infinity flag, an avatar number and a garage view model. Each setter stores its value, ORs a bit
 * into mDirtyFlags and requests a rebind. The status and mower objects are also observed, so their
 * property changes set finer bits through onFieldChange. executeBindings takes and clears the
 * bits, recomputes only the texts, alphas and visibilities whose mask meets them, and writes those
 * to the views. A tap on the card asks the view model to select the mower's robot id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Clicks come back through _internalCallbackOnClick, because this class is the listener target of
 * the shared click callback.
 */
public class GarageListItemLayoutBindingImpl extends GarageListItemLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views carry an id but no binding expression, so they get the fixed slots 13
        // and 14 in the bindings array, after the bound views at 0 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.edit_btn, 13);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.functions_ll, 14);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback149;

    public GarageListItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 15-entry array, one slot per
        // indexed view; the private constructor then casts each slot into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private GarageListItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed fields: slot 0 holds the status and slot 1 the mower,
        // matching the updateRegistration calls in setStatus and setMower.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        // Each bound view's tag is cleared once the views are located; setRootTag then tags the
        // root with this binding so it can be found again from the view.
        this.connect.setTag(null);
        this.connectStatus.setTag(null);
        this.infinity.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.model.setTag(null);
        this.mowerImage.setTag(null);
        this.name.setTag(null);
        this.revision.setTag(null);
        this.statusGroup.setTag(null);
        this.timestamp.setTag(null);
        this.update.setTag(null);
        setRootTag(root);
        // listeners
        mCallback149 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing replaces the all-ones start value with bit 0x2000
                // alone; every top-level mask in executeBindings includes 0x2000, so the next pass
                // recomputes and writes every view.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, whether a setter, an observed field change or
            // invalidateAll left it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are matched one by one. An unknown id leaves everything untouched and returns false
        // so the caller can tell it was ignored. A known id with a value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        if (317 == variableId) {
            setStatus((com.zaldetec.valdalor.commons.connect.RobotEntities.Status) variable);
        }
        else if (172 == variableId) {
            setIsInfinity((java.lang.Boolean) variable);
        }
        else if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (23 == variableId) {
            // This is an unboxing cast, so a null variable throws NullPointerException here
            // instead of returning false.
            setAvatar((int) variable);
        }
        else if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStatus(@Nullable com.zaldetec.valdalor.commons.connect.RobotEntities.Status Status) {
        // Moves observer slot 0 to the new status, so its later property changes arrive in
        // onFieldChange with localFieldId 0; bit 0x1 then marks both status-dependent blocks
        // dirty.
        updateRegistration(0, Status);
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(317);
        super.requestRebind();
    }
    @Override
    public void setIsInfinity(@Nullable java.lang.Boolean IsInfinity) {
        // No observer slot is used for this value. Bit 0x4 reaches only the infinity alpha block,
        // where a null value unboxes to false.
        this.mIsInfinity = IsInfinity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(172);
        super.requestRebind();
    }
    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Slot 1 follows the mower object, and bit 0x2 sits in every mower mask, so replacing the
        // mower recomputes every mower-derived text, image and visibility.
        updateRegistration(1, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setAvatar(int Avatar) {
        // Bit 0x8 reaches both the avatar image write (mask 0x2008) and the validConnect block
        // (mask 0x210a), because the middle layout's visibility also depends on whether the avatar
        // is -1.
        this.mAvatar = Avatar;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel Viewmodel) {
        // Bit 0x10 appears only in the hasConnect mask 0x2812, since the view model is read there
        // solely for infinity support; the click handler reads mViewmodel itself at click time.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slots 0 and 1 are ever registered. Any other slot falls through to false, which
        // means no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeStatus((com.zaldetec.valdalor.commons.connect.RobotEntities.Status) object, fieldId);
            case 1 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(com.zaldetec.valdalor.commons.connect.RobotEntities.Status Status, int fieldId) {
        // Field id 0 stands for a change of the whole object and sets the same bit as setStatus.
        // Field 317 sets 0x20, which only the status-text block tests, and field 330 sets 0x40,
        // which only the timestamp block tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 330) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // Unlisted field ids return false, so such a change schedules no rebind.
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // Field id 0 sets 0x2, which covers every mower block. The other ids each set one bit read
        // by one computation: 0x80 program image, 0x100 validConnect, 0x200 name, 0x400 model
        // text, 0x800 hasConnect and 0x1000 updateAvailable.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 135) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 343) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock. A setter that runs during this pass
            // therefore sets fresh bits and requests another rebind instead of being lost. The
            // rest of the method works only on the local copy and on local snapshots of the
            // fields.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldetec.valdalor.commons.connect.RobotEntities.Status status = mStatus;
        java.lang.Boolean isInfinity = mIsInfinity;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        int avatar = mAvatar;
        selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel viewmodel = mViewmodel;
        // These defaults (null, 0 or false) are what the views receive when the source object is
        // null or its block is skipped.
        java.lang.String statusGetTimestamp = null;
        java.lang.String timestampText = null;
        int statusGetStatus = 0;
        java.lang.String statusName = null;
        java.lang.String connectStatusText = null;
        boolean safeUnboxIsInfinity = false;
        int isInfinityAlpha = 0;
        java.lang.String mowerModel = null;
        java.lang.String modelText = null;
        int mowerProgramId = 0;
        boolean mowerUpdateAvailable = false;
        int mowerUpdateAlpha = 0;
        java.lang.String mowerVersion = null;
        java.lang.String revisionText = null;
        boolean mowerValidConnect = false;
        int mowerValidConnectAlpha = 0;
        boolean mowerHasConnect = false;
        java.lang.String mowerName = null;
        boolean viewmodelInfinitySupported = false;
        boolean avatarValid = false;
        boolean infinityVisible = false;
        boolean mboundView2Visible = false;

        // 0x2061 unites the status bits 0x1, 0x20 and 0x40 with the full-rebind bit 0x2000. The
        // two inner masks split it, so a timestamp-only change (0x40) doesn't rebuild the status
        // text.
        if ((dirtyFlags & 0x2061L) != 0) {

            if ((dirtyFlags & 0x2041L) != 0) {

                    // With a null status the timestamp stays null, and string concatenation
                    // appends the word null after the label and one space.
                    if (status != null) {
                        // read status.getTimestamp()
                        statusGetTimestamp = status.getTimestamp();
                    }
                    // read timestamp.getResources().getString(R.string.last_update) + " " + status.getTimestamp()
                    timestampText = timestamp.getResources().getString(selrovik.zaldetec.com.remote20.R.string.last_update) + " " + statusGetTimestamp;
            }
            if ((dirtyFlags & 0x2021L) != 0) {

                    // A null status leaves the index at 0, so the first robot_status entry is
                    // shown. getFromArray yields null for an index outside the array, which then
                    // prints as null.
                    if (status != null) {
                        // read status.getStatus()
                        statusGetStatus = status.getStatus();
                    }
                    // read R.array.robot_status[status.getStatus()]
                    statusName = getFromArray(connectStatus.getResources().getStringArray(selrovik.zaldetec.com.remote20.R.array.robot_status), statusGetStatus);
                    connectStatusText = connectStatus.getResources().getString(selrovik.zaldetec.com.remote20.R.string.current_status) + " " + statusName;
            }
        }
        // isInfinity null or false gives alpha 50, and true gives 255. The 0x200000 and 0x100000
        // bits only record which branch was taken.
        if ((dirtyFlags & 0x2004L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isInfinity)
                safeUnboxIsInfinity = androidx.databinding.ViewDataBinding.safeUnbox(isInfinity);
                if((dirtyFlags & 0x2004L) != 0) {
                    if(safeUnboxIsInfinity) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                isInfinityAlpha = (safeUnboxIsInfinity) ? (255) : (50);
        }
        // 0x3f9a gathers 0x2, 0x8, 0x10 and 0x80 through 0x1000 plus 0x2000. The avatar and
        // view-model bits are included because the validConnect and hasConnect blocks depend on
        // them.
        if ((dirtyFlags & 0x3f9aL) != 0) {

            if ((dirtyFlags & 0x2402L) != 0) {

                    if (mower != null) {
                        // read mower.model
                        mowerModel = mower.getModel();
                    }
                    // The label and value are joined with one space; a null mower or model prints
                    // the label followed by null.
                    modelText = model.getResources().getString(selrovik.zaldetec.com.remote20.R.string.model) + " " + mowerModel;
            }
            if ((dirtyFlags & 0x2082L) != 0) {

                    if (mower != null) {
                        // read mower.programId
                        mowerProgramId = mower.getProgramId();
                    }
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (mower != null) {
                        // read mower.updateAvailable
                        mowerUpdateAvailable = mower.getUpdateAvailable();
                    }
                    if((dirtyFlags & 0x3002L) != 0) {
                        if(mowerUpdateAvailable) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // With alpha 255 when an update is available and 50 otherwise, the update icon
                    // is dimmed rather than hidden.
                    mowerUpdateAlpha = (mowerUpdateAvailable) ? (255) : (50);
            }
            if ((dirtyFlags & 0x2002L) != 0) {

                    if (mower != null) {
                        // read mower.version
                        mowerVersion = mower.getVersion();
                    }
                    revisionText = revision.getResources().getString(selrovik.zaldetec.com.remote20.R.string.revision) + " " + mowerVersion;
            }
            // validConnect feeds two results. Mask 0x2102 covers the connect alpha and the status
            // group visibility. Mask 0x210a, which adds the avatar bit 0x8, covers the middle
            // layout's visibility. Bit 0x800000 is set only for a valid connection and gates the
            // avatar check below.
            if ((dirtyFlags & 0x210aL) != 0) {

                    if (mower != null) {
                        // read mower.validConnect
                        mowerValidConnect = mower.getValidConnect();
                    }
                    if((dirtyFlags & 0x2102L) != 0) {
                        if(mowerValidConnect) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    if((dirtyFlags & 0x210aL) != 0) {
                        if(mowerValidConnect) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0x2102L) != 0) {
                        mowerValidConnectAlpha = (mowerValidConnect) ? (255) : (50);
                    }
            }
            if ((dirtyFlags & 0x2812L) != 0) {

                    if (mower != null) {
                        // read mower.hasConnect
                        mowerHasConnect = mower.getHasConnect();
                    }
                    // Bit 0x20000 is set only when the mower has a connection, and it decides
                    // below whether the view model is asked about infinity support.
                    if((dirtyFlags & 0x2812L) != 0) {
                        if(mowerHasConnect) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
            }
            if ((dirtyFlags & 0x2202L) != 0) {

                    // A null mower leaves the name null, which is then passed to setText as is.
                    if (mower != null) {
                        // read mower.name
                        mowerName = mower.getName();
                    }
            }
        }
        // the avatar is only checked when the mower has a valid connection
        if ((dirtyFlags & 0x800000L) != 0) {
                // Worked case: avatar 4 gives true and avatar -1 gives false. With no valid
                // connection this is skipped, and the visibility below is false anyway.
                avatarValid = (avatar) != (-1);
        }
        // infinity support is only read when the mower has a connection
        if ((dirtyFlags & 0x20000L) != 0) {
                // A null view model leaves support at false, which keeps the infinity icon's
                // visibility flag false.
                if (viewmodel != null) {
                    // read viewmodel.getInfinitySupported()
                    viewmodelInfinitySupported = viewmodel.getInfinitySupported();
                }
        }
        if ((dirtyFlags & 0x2812L) != 0) {
                // Both must hold. For example, hasConnect true with a null view model gives false,
                // and hasConnect false gives false without the view model being read.
                infinityVisible = (mowerHasConnect) ? (viewmodelInfinitySupported) : (false);
        }
        if ((dirtyFlags & 0x210aL) != 0) {
                // True only with a valid connection and an avatar other than -1.
                mboundView2Visible = (mowerValidConnect) ? (avatarValid) : (false);
        }
        // batch finished
        if ((dirtyFlags & 0x2102L) != 0) {
            // Writes are grouped by mask, so each view is touched only when one of its inputs
            // changed. The connect alpha and the status group follow validConnect, while the
            // connect visibility below follows hasConnect.
            this.connect.setAlpha(mowerValidConnectAlpha);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.statusGroup, mowerValidConnect);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.connect, mowerHasConnect);
        }
        if ((dirtyFlags & 0x2021L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.connectStatus, connectStatusText);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.infinity.setAlpha(isInfinityAlpha);
        }
        if ((dirtyFlags & 0x2812L) != 0) {
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.infinity, infinityVisible);
        }
        if ((dirtyFlags & 0x2000L) != 0) {
            // Only the full-rebind bit installs the card listener, so it is set once per
            // invalidateAll and not on every data change.
            this.mboundView0.setOnClickListener(mCallback149);
        }
        if ((dirtyFlags & 0x210aL) != 0) {
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView2, mboundView2Visible);
        }
        if ((dirtyFlags & 0x2008L) != 0) {
            // Receives the raw avatar number, including -1.
            selrovik.zaldetec.com.remote20.team.pages.TeamGarageKt.setAvatar(this.mboundView3, avatar);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.model, modelText);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            // A null mower passes program id 0.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.mowerImage, mowerProgramId, 0);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, mowerName);
        }
        if ((dirtyFlags & 0x2002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.revision, revisionText);
        }
        if ((dirtyFlags & 0x2041L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timestamp, timestampText);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            this.update.setAlpha(mowerUpdateAlpha);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mower
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        // viewmodel
        selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel viewmodel = mViewmodel;

        // sourceId isn't checked, because the card's listener is the only one built here. A tap
        // while either the view model or the mower is null does nothing.
        if ((viewmodel != null) && (mower != null)) {
            // viewmodel.selectMower(mower.getRobotId())
            viewmodel.selectMower(mower.getRobotId());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
