/*
 * Declares the views of the working-time wizard layout, together with static factories that
 * inflate or bind it. The views are two CycleTimeBar views, text labels, a help icon, a
 * SwitchCompat and the included bottom button binding. Overloads without a component forward with
 * DataBindingUtil's default component. Those that take one pass wizard_workingtime_layout to
 * inflateInternal or bind, which return the concrete subclass. The constructor only stores what
 * the subclass extracts from its mapped array.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class WizardWorkingtimeLayoutBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final it.valsavik.ambrogiolibrary.customview.CycleTimeBar cycleTimeBar1;
    @NonNull
    public final it.valsavik.ambrogiolibrary.customview.CycleTimeBar cycleTimeBar2;
    @NonNull
    public final android.widget.TextView duration;
    @NonNull
    public final android.widget.TextView gardenSize;
    @NonNull
    public final android.widget.TextView help;
    @NonNull
    public final android.widget.ImageView helpIcon;
    @NonNull
    public final android.widget.TextView infoLabel;
    /**
     * The binding of an included bottom button layout rather than a view; its own views are
     * reached through this object.
     */
    @NonNull
    public final selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding stepButton;
    /**
     * textView2 and titleCycle2 are the only views whose text the concrete binding sets, with the
     * first and second cycle titles.
     */
    @NonNull
    public final android.widget.TextView textView2;
    @NonNull
    public final android.widget.TextView titleCycle2;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat workmode;
    @NonNull
    public final android.widget.TextView workmodeDesc;
    @NonNull
    public final android.widget.TextView workmodeLabel;

    /**
     * Parameters follow the alphabetical order of the field names, not slot order, so the subclass
     * must pass each slot to the matching parameter.
     */
    protected WizardWorkingtimeLayoutBinding(Object _bindingComponent, View _root, int localFieldCount, it.valsavik.ambrogiolibrary.customview.CycleTimeBar cycleTimeBar1, it.valsavik.ambrogiolibrary.customview.CycleTimeBar cycleTimeBar2, android.widget.TextView duration, android.widget.TextView gardenSize, android.widget.TextView help, android.widget.ImageView helpIcon, android.widget.TextView infoLabel, selrovik.zaldetec.com.remote20.databinding.BottomWizardButtonBinding stepButton, android.widget.TextView textView2, android.widget.TextView titleCycle2, androidx.appcompat.widget.SwitchCompat workmode, android.widget.TextView workmodeDesc, android.widget.TextView workmodeLabel) {
        super(_bindingComponent, _root, localFieldCount);
        this.cycleTimeBar1 = cycleTimeBar1;
        this.cycleTimeBar2 = cycleTimeBar2;
        this.duration = duration;
        this.gardenSize = gardenSize;
        this.help = help;
        this.helpIcon = helpIcon;
        this.infoLabel = infoLabel;
        this.stepButton = stepButton;
        this.textView2 = textView2;
        this.titleCycle2 = titleCycle2;
        this.workmode = workmode;
        this.workmodeDesc = workmodeDesc;
        this.workmodeLabel = workmodeLabel;
    }

    @NonNull
    public static WizardWorkingtimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null when none was set.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WizardWorkingtimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated root is added to root; otherwise root only
        // supplies layout parameters.
        return (WizardWorkingtimeLayoutBinding)androidx.databinding.ViewDataBinding.<WizardWorkingtimeLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.wizard_workingtime_layout, root, attachToRoot, component);
    }
    @NonNull
    public static WizardWorkingtimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static WizardWorkingtimeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the returned root view
        // itself.
        return (WizardWorkingtimeLayoutBinding)androidx.databinding.ViewDataBinding.<WizardWorkingtimeLayoutBinding>inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.wizard_workingtime_layout, null, false, component);
    }
    public static WizardWorkingtimeLayoutBinding bind(@NonNull android.view.View view) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WizardWorkingtimeLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The layout id lets the base class choose the matching binding class for the view.
        return (WizardWorkingtimeLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.wizard_workingtime_layout);
    }
}
