package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantViewModel;

public class AlexaLoginFragmentBindingImpl extends AlexaLoginFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_animation, 2);
        sViewsWithIds.put(R.id.message_text, 3);
    }
    @NonNull
    private final View.OnClickListener mCallback1;

    public AlexaLoginFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AlexaLoginFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        this.loginBtn.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.viewmodel == variableId) {
            setViewmodel((VoiceAssistantViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewmodel(@Nullable VoiceAssistantViewModel viewmodel) {
        this.mViewmodel = viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.loginBtn.setOnClickListener(mCallback1);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        VoiceAssistantViewModel viewmodel = mViewmodel;
        if (viewmodel != null) {
            viewmodel.configureAlexa();
        }
    }
}
