/*
 * Keeps one list-item card in step with an Amico and a showDetail flag. Setting either variable,
 * directly or through setVariable, records a dirty bit and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock, then updates only the views whose inputs
 * changed. Amico data drives the avatar, the battery image, the map container's visibility and
 * three text views. showDetail decides which of editBtn and the rssi text (mboundView4) is
 * visible. The constructor maps the inflated views and then calls invalidateAll, so the first pass
 * binds everything.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.amico.helper.AmicoBindingAdaptersKt;
import selrovik.zaldetec.com.remote20.amico.model.Amico;

public class AmicoListItemBindingImpl extends AmicoListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no bound expressions go into slots 8 to 10 of the bindings
        // array. Slots 0 to 7 hold the bound views, and the casts in the private constructor
        // depend on these slot numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_ll, 8);
        sViewsWithIds.put(R.id.separator, 9);
        sViewsWithIds.put(R.id.map, 10);
    }
    // views
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;

    public AmicoListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 11 slots, one more than the highest index (10) placed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AmicoListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (MaterialCardView) bindings[0]
            , (AppCompatImageView) bindings[5]
            , (LinearLayout) bindings[8]
            , (MapView) bindings[10]
            , (FrameLayout) bindings[7]
            , (View) bindings[9]
            );
        // Clears the tag of each view that has bound expressions; the views in slots 8 to 10 keep
        // theirs.
        this.avatar.setTag(null);
        this.batteryLevel.setTag(null);
        this.detailLl.setTag(null);
        this.editBtn.setTag(null);
        this.mapContainer.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings writes every view whatever the
        // variables hold.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, because bit 0x4 alone is enough: both the 0x5 and
                // 0x6 masks in executeBindings include it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false and changes nothing; a value of the wrong type for a matched
        // id fails in the cast.
        if (303 == variableId) {
            setShowDetail((Boolean) variable);
        }
        else if (6 == variableId) {
            setAmico((Amico) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowDetail(@Nullable Boolean ShowDetail) {
        this.mShowDetail = ShowDetail;
        synchronized(this) {
            // Bit 0x1 makes executeBindings refresh only the visibility of editBtn and
            // mboundView4; the same id matched in setVariable is reported to property listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(303);
        super.requestRebind();
    }
    @Override
    public void setAmico(@Nullable Amico Amico) {
        this.mAmico = Amico;
        synchronized(this) {
            // Bit 0x2 refreshes the avatar, battery, map container and the three text views, and
            // leaves the visibility of editBtn and mboundView4 alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor gets a field count of 0, so no observable fields are tracked and
        // this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during the pass sets
            // fresh bits and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean showDetail = mShowDetail;
        Amico amico = mAmico;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowDetail = false;
        String amicoName = null;
        String amicoCimage = null;
        String stringValueOfAmicoRssiP00Dbm = null;
        String amicoAddress = null;
        boolean amicoValidPosition = false;
        int amicoRssi = 0;
        boolean showDetailInvShowDetail = false;
        int amicoBattery = 0;

        // safeUnbox turns a null showDetail into false, so with no value set editBtn gets true and
        // mboundView4 gets false.
        if ((dirtyFlags & 0x5L) != 0) {
                    // read showDetail
                    androidxDatabindingViewDataBindingSafeUnboxShowDetail = ViewDataBinding.safeUnbox(showDetail);
                    // read !showDetail
                    showDetailInvShowDetail = ViewDataBinding.safeUnbox(Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxShowDetail));
        }
        // With a null amico the defaults stay: a null name and address, battery 0 and no valid
        // position, while the rssi text still becomes "0 dbm". An rssi of -70 would give "-70
        // dbm".
        if ((dirtyFlags & 0x6L) != 0) {
                    if (amico != null) {
                        // read amico.cimage
                        amicoCimage = amico.getCimage();
                        // read amico.validPosition
                        amicoValidPosition = amico.getValidPosition();
                        // read amico.name
                        amicoName = amico.getName();
                        // read amico.rssi
                        amicoRssi = amico.getRssi();
                        // read amico.address
                        amicoAddress = amico.getAddress();
                        // read amico.battery
                        amicoBattery = amico.getBattery();
                    }

                    // read (amico.rssi) + (" dbm")
                    stringValueOfAmicoRssiP00Dbm = (String.valueOf(amicoRssi)) + (" dbm");
        }
        // Example: after setAmico alone the flags are 0x2, so 0x2 & 0x6 runs this block, while 0x2
        // & 0x5 is 0 and the visibility block below is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            AmicoBindingAdaptersKt.setAmicoAvatar(this.avatar, amicoCimage);
            AmicoBindingAdaptersKt.setBattery(this.batteryLevel, amicoBattery);
            BindingUtilsKt.updateVisibility(this.mapContainer, amicoValidPosition);
            TextViewBindingAdapter.setText(this.mboundView2, amicoName);
            TextViewBindingAdapter.setText(this.mboundView3, amicoAddress);
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfAmicoRssiP00Dbm);
        }
        // editBtn and mboundView4 always receive opposite values, so exactly one of them is passed
        // true.
        if ((dirtyFlags & 0x5L) != 0) {
            BindingUtilsKt.updateVisibility(this.editBtn, (showDetailInvShowDetail));
            BindingUtilsKt.updateVisibility(this.mboundView4, (androidxDatabindingViewDataBindingSafeUnboxShowDetail));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showDetail
        flag 1 (0x2L): amico
        flag 2 (0x4L): null
    flag mapping end*/
}
