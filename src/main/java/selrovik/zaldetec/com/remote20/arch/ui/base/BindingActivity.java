package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * An activity whose content is its bound layout (getLayoutResId), held in binding.
 */
public abstract class BindingActivity<V extends ViewDataBinding> extends BaseActivity {
    protected V binding;

    protected abstract int getLayoutResId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutResId());
    }
}
