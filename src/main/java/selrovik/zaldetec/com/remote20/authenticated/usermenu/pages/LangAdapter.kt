/*
 * Shows a fixed list of languages, each a name with a flag, and reports each tap through the click
 * callback along with the tapped item and its position. The model list is built once at
 * construction from the languages table, reading strings and drawables through the given context,
 * so every entry starts unselected. Setting langIndex marks one entry selected and redraws only
 * that row. That index refers to the order of the languages table.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemVH

class LangAdapter constructor(
        val context: Context,
        val click:(LangModel.LanguageItemModel,Int)-> Unit
) : RecyclerView.Adapter<LanguageItemVH>(){

        /**
         * An out-of-range value (negative, or at least the list size) is still stored and passed
         * to notifyItemChanged, but no entry changes. For example, with 13 entries, langIndex = 13
         * leaves every isSelected as it was.
         */
        var langIndex : Int = 0
        set(value){
                field = value
                mModel.size.let { if(it > value && value>= 0) mModel[value].isSelected = true }
                notifyItemChanged(value)
        }
        companion object {

                /**
                 * Each pair is a string resource and a flag drawable. The array position is the
                 * language index used by langIndex and by the click callback.
                 */
                internal val languages = arrayOf(
                        R.string.english to R.drawable.flag_en,
                        R.string.italian to R.drawable.flag_it,
                        R.string.german to R.drawable.flag_de,
                        R.string.french to R.drawable.flag_fr,
                        R.string.spanish to R.drawable.flag_es,
                        R.string.portuguese to R.drawable.flag_pt,
                        R.string.dutch to R.drawable.flag_nl,
                        R.string.danish to R.drawable.flag_da,
                        R.string.czechoslovak to R.drawable.flag_cs,
                        R.string.finnish to R.drawable.flag_fi,
                        R.string.swedish to R.drawable.flag_sv,
                        R.string.polish to R.drawable.flag_pl,
                        R.string.russian to R.drawable.flag_ru
                )
        }
        internal var mModel  : MutableList<LanguageItemModel> = mutableListOf()
        init {
                for (x  in 0 until languages.size){
                        val langs = languages[x]
                        mModel.add(LanguageItemModel(context.resources.getString(langs.first),context.resources.getDrawable(langs.second),false))
                }
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemVH
                = LanguageItemVH.create(parent)

        /**
         * The click listener captures the model and position from this bind, so the callback
         * receives the values the row held when it was last bound.
         */
        override fun onBindViewHolder(holder: LanguageItemVH, position: Int) = holder.run {
                val pos = adapterPosition
                val dataModel = mModel[pos]
                holder.bindTo(dataModel, null)
                holder.itemView.setOnClickListener { click.invoke(dataModel,pos) }
        }
        override fun getItemCount()= languages.size
}
