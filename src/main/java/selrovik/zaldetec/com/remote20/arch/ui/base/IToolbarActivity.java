/*
 * Contract for an activity that sets up its toolbar and sets the title from a resource or a
 * string.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import androidx.annotation.StringRes;

public interface IToolbarActivity {
    void setupToolbar();

    void setTitle(@StringRes int titleRes);

    void setTitle(String title);
}
