package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantViewModel;

/**
 * Holds the views of R.layout.alexa_login_fragment (status animation, message, login button) and
 * its viewmodel variable, whose configureAlexa the login button calls.
 */
public abstract class AlexaLoginFragmentBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton loginBtn;

    @NonNull
    public final LottieAnimationView mainAnimation;

    @NonNull
    public final TextView messageText;

    @Bindable
    protected VoiceAssistantViewModel mViewmodel;

    protected AlexaLoginFragmentBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            MaterialButton loginBtn, LottieAnimationView mainAnimation, TextView messageText) {
        super(bindingComponent, root, localFieldCount);
        this.loginBtn = loginBtn;
        this.mainAnimation = mainAnimation;
        this.messageText = messageText;
    }

    public abstract void setViewmodel(@Nullable VoiceAssistantViewModel viewmodel);

    @Nullable
    public VoiceAssistantViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static AlexaLoginFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.alexa_login_fragment, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AlexaLoginFragmentBinding bind(@NonNull View view) {
        return (AlexaLoginFragmentBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.alexa_login_fragment);
    }
}
