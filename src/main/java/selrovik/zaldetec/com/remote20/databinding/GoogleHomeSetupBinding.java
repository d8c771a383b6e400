package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

/**
 * Holds the views of R.layout.google_home_setup: the status animation and the enable and how-to
 * buttons. It has no variables.
 */
public abstract class GoogleHomeSetupBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton enableBtn;

    @NonNull
    public final MaterialButton howToBtn;

    @NonNull
    public final LottieAnimationView mainAnimation;

    protected GoogleHomeSetupBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount,
            MaterialButton enableBtn, MaterialButton howToBtn, LottieAnimationView mainAnimation) {
        super(bindingComponent, root, localFieldCount);
        this.enableBtn = enableBtn;
        this.howToBtn = howToBtn;
        this.mainAnimation = mainAnimation;
    }

    @NonNull
    public static GoogleHomeSetupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.google_home_setup, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static GoogleHomeSetupBinding bind(@NonNull View view) {
        return (GoogleHomeSetupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.google_home_setup);
    }
}
