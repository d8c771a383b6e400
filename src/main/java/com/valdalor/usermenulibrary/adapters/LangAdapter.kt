/*
 * Shows a fixed table of thirteen languages, each with its flag, as RecyclerView rows and reports
 * taps through the click callback. The constructor turns each string and drawable resource pair of
 * the companion table into a LanguageItemModel, in table order, so a row's position is also its
 * index in the table. Setting langIndex marks that row selected and asks for it to be redrawn.
 * Rows are drawn by LanguageItemVH, and a tap hands the row's model and position to click.
 */
package com.valdalor.usermenulibrary.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.adapters.advanced.getDrawableCompat
import com.valdalor.usermenulibrary.definitions.am4000.defs.LanguageItemModel

class LangAdapter(val context: Context, val click: (LanguageItemModel, Int) -> Unit) :
    RecyclerView.Adapter<LanguageItemVH>() {

    /**
     * Index of the row to mark selected; a value outside the list marks nothing but still asks for
     * that position to be redrawn.
     */
    var langIndex : Int = 0
        set(value) {
            field = value
            if(field >= 0 && field < mModel.size) {
                mModel[field].selected = true
            }
            notifyItemChanged(field)
        }

    internal var mModel: MutableList<LanguageItemModel> = mutableListOf()

    init {
        // Resources are resolved once here, so mModel holds finished strings and drawables and
        // binding does no lookups.
        for(pair in languages) {
            val langString = context.resources.getString(pair.first)
            val langFlag = context.getDrawableCompat(pair.second)
            mModel.add(
                LanguageItemModel(
                    langString,
                    langFlag,
                    false
                )
            )
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageItemVH {
        return LanguageItemVH.create(parent)
    }

    override fun onBindViewHolder(holder: LanguageItemVH, position: Int) {
        // The position is read at bind time and captured, so a tap reports the position the row
        // had when it was bound.
        val adapterPosition = holder.adapterPosition
        val model = mModel[adapterPosition]
        holder.bindTo(model)
        holder.itemView.setOnClickListener {
            click(model, adapterPosition)
        }
    }

    override fun getItemCount(): Int {
        // Equals mModel.size, because init adds exactly one model per table entry.
        return languages.size
    }

    companion object {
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
}
