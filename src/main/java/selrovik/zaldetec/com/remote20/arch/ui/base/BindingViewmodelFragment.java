package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

public abstract class BindingViewmodelFragment<T extends ViewModel, V extends ViewDataBinding>
        extends BindingFragment<V>
        implements IViewModel {
    protected T viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses assign viewModel in initViewModel, which runs after the superclass onCreate.
        initViewModel();
    }
}
