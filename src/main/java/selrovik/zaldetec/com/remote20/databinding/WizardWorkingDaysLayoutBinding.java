/*
 * Declares the views of the working-days wizard layout and the static factories that inflate or
 * bind it. Each overload without a component forwards with DataBindingUtil's default component.
 * The overloads that take one pass the wizard_working_days_layout resource to inflateInternal or
 * bind, which return the concrete subclass. The constructor only stores the views that the
 * subclass extracts from its mapped array, and the final fields stay tied to a single view tree.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WizardWorkingDaysLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.TextView help;
    @NonNull
    public final android.widget.ImageView helpIcon;
    /**
     * This is the binding of an included bottom button layout, not a plain view; its own views are
     * reached through this object.
     */
    @NonNull
    public final selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding stepButton;
    @NonNull
    public final android.widget.TextView titleBorder;
    @NonNull
    public final android.widget.TextView titleWeek;
    @NonNull
    public final it.valsavik.ambrogiolibrary.customview.WeekView weekClean;
    @NonNull
    public final it.valsavik.ambrogiolibrary.customview.WeekView weekView2;

    /**
     * Parameters follow the alphabetical order of the field names, not slot order; localFieldCount
     * tells the base class how many observable slots to reserve.
     */
    protected WizardWorkingDaysLayoutBinding(Object _bindingComponent, View _root, int localFieldCount, android.widget.TextView help, android.widget.ImageView helpIcon, selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding stepButton, android.widget.TextView titleBorder, android.widget.TextView titleWeek, it.valsavik.ambrogiolibrary.customview.WeekView weekClean, it.valsavik.ambrogiolibrary.customview.WeekView weekView2) {
        super(_bindingComponent, _root, localFieldCount);
        this.help = help;
        this.helpIcon = helpIcon;
        this.stepButton = stepButton;
        this.titleBorder = titleBorder;
        this.titleWeek = titleWeek;
        this.weekClean = weekClean;
        this.weekView2 = weekView2;
    }

    @NonNull
    public static WizardWorkingDaysLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WizardWorkingDaysLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root; otherwise root only
        // supplies layout parameters.
        return (WizardWorkingDaysLayoutBinding)androidx.databinding.ViewDataBinding.<WizardWorkingDaysLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.wizard_working_days_layout, root, attachToRoot, component);
    }
    @NonNull
    public static WizardWorkingDaysLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WizardWorkingDaysLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return (WizardWorkingDaysLayoutBinding)androidx.databinding.ViewDataBinding.<WizardWorkingDaysLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.wizard_working_days_layout, null, false, component);
    }
    public static WizardWorkingDaysLayoutBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WizardWorkingDaysLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class choose the matching binding class for the given view.
        return (WizardWorkingDaysLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.wizard_working_days_layout);
    }
}
