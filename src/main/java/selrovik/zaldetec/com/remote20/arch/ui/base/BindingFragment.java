/*
 * Fragment base that inflates its view with data binding from the layout id a subclass returns,
 * and keeps the binding in the binding field for use after onCreateView.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BindingFragment<V extends ViewDataBinding> extends BaseFragment {
    protected V binding;

    protected abstract int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }
}
