package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView holder over a bound row: the binding of the row's view, and bindTo, which shows
 * one item (data) with what its row calls back (handler).
 */
public abstract class BaseHolder<V extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected V binding;

    public BaseHolder(@NonNull View view) {
        super(view);
        binding = DataBindingUtil.bind(view);
    }

    public abstract void bindTo(Object data, Object handler);
}
