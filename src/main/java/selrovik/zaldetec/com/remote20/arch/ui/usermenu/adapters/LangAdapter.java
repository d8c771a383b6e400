/*
 * Lists language items in a RecyclerView, building and binding each row through
 * LangModel.LanguageItemVH with no handler. setLanguages replaces the whole list and refreshes
 * every row, while updateSelection only changes the selected flags on the current items.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel;

public class LangAdapter extends RecyclerView.Adapter<LangModel.LanguageItemVH> {

    List<LangModel.LanguageItemModel> languages = new ArrayList<>();

    public LangAdapter() {

    }

    public LangAdapter(List<LangModel.LanguageItemModel> languages) {
        this();
        this.languages = languages;
    }

    public void setLanguages(List<LangModel.LanguageItemModel> languages) {
        this.languages = languages;
        notifyDataSetChanged();
    }

    @Override
    public LangModel.LanguageItemVH onCreateViewHolder(ViewGroup parent, int i) {
        return LangModel.LanguageItemVH.create(parent);
    }

    @Override
    public void onBindViewHolder(LangModel.LanguageItemVH holder, int i) {
        holder.bindTo(languages.get(i), null);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setting null shows an empty list.
        return languages == null ? 0 : languages.size();
    }

    /**
     * Marks only the item at position as selected and clears the rest; e.g. position 1 of three
     * items gives false, true, false. It sends no change notification itself.
     */
    public void updateSelection(int position) {

        for (int i = 0; i < languages.size(); i++) {
            languages.get(i).setSelected(i == position);
        }
    }
}
