/*
 * Holds the row model and view holder for a language picker list. LanguageItemModel carries a
 * language name, a flag drawable and a selected flag as bindable properties. LanguageItemVH
 * inflates language_item_layout and pushes one model into its generated binding. Only the selected
 * flag can change after construction, and a change notifies the binding so the row redraws.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BaseHolder;
import selrovik.zaldetec.com.remote20.databinding.LanguageItemLayoutBinding;

public class LangModel {
    public static class LanguageItemModel extends BaseObservable {
        String language;
        Drawable flag;
        boolean selected;

        public LanguageItemModel(String language, Drawable flag, boolean selected) {
            this.language = language;
            this.flag = flag;
            this.selected = selected;
        }

        @Bindable
        public String getLanguage() {
            return language;
        }

        @Bindable
        public Drawable getFlag() {
            return flag;
        }

        @Bindable
        public boolean getSelected() {
            return selected;
        }

        /**
         * Notifies only on a real change, so setting the same value twice causes no rebind.
         */
        public void setSelected(boolean selected) {
            if (this.selected != selected) {
                this.selected = selected;
                // binding id of the "selected" property
                notifyPropertyChanged(BR.selected);
            }
        }
    }

    public static class LanguageItemVH extends BaseHolder<LanguageItemLayoutBinding>
    {

        public static LanguageItemVH create(ViewGroup parent) {
            // Passing parent lets its layout params apply, while false leaves attaching the view
            // to the caller.
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.language_item_layout, parent, false);

            return new LanguageItemVH(view);
        }

        public LanguageItemVH(View itemView) {
            super(itemView);
        }

        @Override
        public void bindTo(Object data, Object handler) {
            // The cast throws ClassCastException for any other data type, and handler is not used.
            binding.setLang((LanguageItemModel) data);
            // Applies the binding at once instead of on the next frame, so a reused holder shows
            // its new row immediately.
            binding.executePendingBindings();
        }
    }
}
