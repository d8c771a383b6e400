/*
 * A single hook for setting up a view model, which BindingViewmodelActivity calls from onCreate.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

public interface IViewModel {
    void initViewModel();
}
