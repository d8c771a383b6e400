package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Holds the three views of R.layout.email_form. It has no variables, so there are no setters or
 * rebind triggers.
 */
public abstract class EmailFormBinding extends ViewDataBinding {

    // views
    /**
     * The widget with id *emailForm*.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText emailForm;
    /**
     * The widget with id *emailSetBtn*.
     */
    @NonNull
    public final com.google.android.material.button.MaterialButton emailSetBtn;
    /**
     * The widget with id *message*.
     */
    @NonNull
    public final android.widget.TextView message;

    /**
     * Creates an instance of the data binding.
     *
     * @param bindingComponent returned by [DataBindingUtil.getDefaultComponent]
     * @param root The root view associated with this binding.
     * @param localFieldCount Number of local fields.
     * @param emailForm The widget with id *emailForm*.
     * @param emailSetBtn The widget with id *emailSetBtn*.
     * @param message The widget with id *message*.
     * @see DataBindingUtil
     */
    protected EmailFormBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull com.google.android.material.textfield.TextInputEditText emailForm
        , @NonNull com.google.android.material.button.MaterialButton emailSetBtn
        , @NonNull android.widget.TextView message
        ) {
        // All three views are required and stay fixed for the life of the binding.
        super(bindingComponent, root, localFieldCount);
        this.emailForm = emailForm;
        this.emailSetBtn = emailSetBtn;
        this.message = message;
    }

    /**
     * Inflate an instance of the view.
     *
     * @param inflater required by the system to instantiate the view.
     * @param root The view to inflate to.
     * @param attachToRoot Determines if an inflated view is attached to the root or remains inflated.
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @NonNull
    public static EmailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot) {
        // Uses the default binding component. The next overload does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate an instance of the view.
     *
     * @param inflater required by the system to instantiate the view.
     * @param root The view to inflate to.
     * @param attachToRoot Determines if an inflated view is attached to the root or remains inflated.
     * @param bindingComponent returned by [DataBindingUtil]
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @Deprecated
    @NonNull
    public static EmailFormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
    boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot go to the inflater. With attachToRoot false, root only supplies
        // layout parameters and the caller adds the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.email_form, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflate an instance of the view.
     *
     * @param inflater The layout inflater.
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @NonNull
    public static EmailFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflate an instance of the view.
     *
     * @param inflater required by the system to instantiate the view.
     * @param bindingComponent returned by [DataBindingUtil.getDefaultComponent]
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @Deprecated
    @NonNull
    public static EmailFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // No parent is given and the view is never attached. The caller must add getRoot() to a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.email_form, null, false, bindingComponent);
    }
    /**
     * Binds an instance of the view.
     *
     * @param view The view that contains the binding.
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @NonNull
    public static EmailFormBinding bind(@NonNull View view) {
        // view must be the root of an inflated email_form layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an instance of the view.
     *
     * @param view The view that contains the binding.
     * @param bindingComponent returned by [DataBindingUtil.getDefaultComponent]
     *
     * @return An instance of the view.
     * @see DataBindingUtil
     */
    @Deprecated
    @NonNull
    public static EmailFormBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only because the layout id is email_form.
        return (EmailFormBinding)bind(bindingComponent, view, R.layout.email_form);
    }
}
