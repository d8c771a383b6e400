/*
 * Activity base that adds a typed view model field to BindingActivity. onCreate runs the
 * superclass setup first and then initViewModel, where a subclass is expected to assign viewModel.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

public abstract class BindingViewmodelActivity<T extends ViewModel, V extends ViewDataBinding>
        extends BindingActivity<V>
        implements IViewModel {
    protected T viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
    }
}
