/*
 * Keeps the opacity and click handling of the three profile images in step with a SetProfileModel.
 * setProfile and the model's change callbacks only set bits in mDirtyFlags under the instance lock
 * and request a rebind. executeBindings later reads and clears those bits in one step and pushes
 * values to the views. Bit 0x1 marks a new or wholly changed model, 0x2 a changed profileIndex,
 * and 0x4 a full invalidation, the only case that also installs the click listeners. Clicks return
 * through _internalCallbackOnClick, which forwards the chosen slot to the model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.SetProfileModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class SetProfileSetupLayoutBindingImpl extends SetProfileSetupLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 4 to 6 of the bindings array go to cancel, slogan and send, found by id. Slot 0 is
        // the root and slots 1 to 3 are the profile images, so mapBindings is sized to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.slogan, 5);
        sViewsWithIds.put(R.id.send, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback89;
    private final View.OnClickListener mCallback88;
    private final View.OnClickListener mCallback90;

    public SetProfileSetupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SetProfileSetupLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: only the profile model is watched, at index
        // 0.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (MaterialButton) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.p1.setTag(null);
        this.p2.setTag(null);
        this.p3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 2);
        mCallback88 = new OnClickListener(this, 1);
        mCallback90 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. Every bind step checks a mask
                // containing 0x4, so this one bit makes the next pass apply the listeners and all
                // three alphas.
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
        // 256: profile
        if (256 == variableId) {
            setProfile((SetProfileModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable SetProfileModel Profile) {
        // Moves the change listener from any previous model to this one at local field 0, so later
        // property changes on the model reach onFieldChange. With null, no model is observed.
        updateRegistration(0, Profile);
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(256);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfile((SetProfileModel) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class the change affects this binding and needs a rebind. Any
     * property id other than 0 or profileIndex returns false and is ignored.
     */
    private boolean onChangeProfile(SetProfileModel Profile, int fieldId) {
        // 0: all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 257: profileIndex
        else if (fieldId == 257) {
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
        synchronized(this) {
            // Copying and zeroing the flags under the lock the setters use means a change arriving
            // during the view updates sets fresh bits. That change is then handled by the next
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int profileIndexGet0 = 0;
        SetProfileModel profile = mProfile;
        int profileAlphaPercent_profileIndex_0Y255_1Y255_2Y25500 = 0;
        boolean profileAlphaPercent_profileIndex_0 = false;
        int profileAlphaPercent_profileIndex_1Y255_0Y255_2Y25500 = 0;
        boolean profileInt1 = false;
        boolean profileIndexGet02 = false;
        int profileAlphaPercent_profileIndex_2Y255_1Y255_0Y25500 = 0;

        if ((dirtyFlags & 0x7L) != 0) {

                // With no model the index stays 0, so p1 is shown as the selected profile.
                if (profile != null) {
                    // read profile.profileIndex
                    profileIndexGet0 = profile.getProfileIndex();
                }

                // read profile.profileIndex == 0
                profileAlphaPercent_profileIndex_0 = (profileIndexGet0) == (0);
                // read profile.profileIndex == 1
                profileInt1 = (profileIndexGet0) == (1);
                // read profile.profileIndex == 2
                profileIndexGet02 = (profileIndexGet0) == (2);
            if((dirtyFlags & 0x7L) != 0) {
                if(profileAlphaPercent_profileIndex_0) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(profileInt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(profileIndexGet02) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // the selected profile is fully opaque, the others are dimmed
                profileAlphaPercent_profileIndex_0Y255_1Y255_2Y25500 = ((profileAlphaPercent_profileIndex_0)) ? (255) : (100);
                profileAlphaPercent_profileIndex_1Y255_0Y255_2Y25500 = ((profileInt1)) ? (255) : (100);
                profileAlphaPercent_profileIndex_2Y255_1Y255_0Y25500 = ((profileIndexGet02)) ? (255) : (100);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.p1.setOnClickListener(mCallback88);
            this.p2.setOnClickListener(mCallback89);
            this.p3.setOnClickListener(mCallback90);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // ImageView.setAlpha(int) takes 0 to 255. For profileIndex 1 the images get 100, 255
            // and 100, so p2 is opaque and p1 and p3 sit at about 39 percent. An index outside 0
            // to 2 leaves all three dimmed.
            this.p1.setAlpha(profileAlphaPercent_profileIndex_0Y255_1Y255_2Y25500);
            this.p2.setAlpha(profileAlphaPercent_profileIndex_1Y255_0Y255_2Y25500);
            this.p3.setAlpha(profileAlphaPercent_profileIndex_2Y255_1Y255_0Y25500);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // profile != null
        boolean profileJavaLangObjectNull = false;
        // profile
        SetProfileModel profile = mProfile;

        // Clicks that arrive while no model is set are ignored. Source ids are one-based and the
        // slots passed to the model are zero-based: p2, with source 2, becomes slot 1.
        switch(sourceId) {
            case 2: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    profile.setProfile(callbackArg_0, 1);
                }
                break;
            }
            case 1: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    profile.setProfile(callbackArg_0, 0);
                }
                break;
            }
            case 3: {
                // profile != null
                profileJavaLangObjectNull = (profile) != (null);
                if (profileJavaLangObjectNull) {
                    profile.setProfile(callbackArg_0, 2);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
