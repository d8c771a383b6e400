/*
 * Shows a bottom sheet for one error log entry: a title, a body that switches between the error's
 * cause and its solution, and an optional download button. The cause and solution buttons tell the
 * error object which part to show, then updateBody redraws the body from error.isCause, so the
 * error itself holds the toggle state.
 */
package it.valsavik.ambrogiolibrary.customview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import it.valsavik.ambrogiolibrary.R
import it.valsavik.ambrogiolibrary.commonutilities.LogUtils
import it.valsavik.ambrogiolibrary.database.model.AmbrogioLog

class ErrorHelpSheet(context: Context, val error : AmbrogioLog.ErrorLog? = null, var buttonListener: View.OnClickListener? = null) : BottomSheetDialog(context, 0) {

    lateinit var utils : LogUtils

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        // utils must be set before updateBody runs, because updateBody reads it.
        utils = LogUtils(context)
        val view = layoutInflater.inflate(R.layout.error_sheet, null)
        setContentView(view)
        super.onCreate(savedInstanceState)




        // With no error, the layout is shown without a title, body text or button listeners.
        if (error != null) {
            view.findViewById<TextView>(R.id.title).also { title ->
                title.text = utils.getRecordTitle(error)
            }
            view.findViewById<Button>(R.id.cause_btn).setOnClickListener{
                error.showCause(view)
                updateBody(view)
            }

            view.findViewById<Button>(R.id.solution_btn).setOnClickListener{
                error.showSolving(view)
                updateBody(view)
            }

            updateBody(view)


            // The download button may be absent from the layout. It is shown only when the error
            // has a trace file, and its clicks go to buttonListener.
            view.findViewById<Button>(R.id.down_button)?.also {
                it.setOnClickListener(buttonListener)
                it.setVisibility(if (error.getHasTracefile()) View.VISIBLE else View.GONE)
            }
        }
    }

   fun updateBody(view: View){
       // Both texts are computed on every call, though only one is shown.
       val cause = utils.getErrorCause(error)
       val solving = utils.getErrorSolving(error)
       view.findViewById<TextView>(R.id.body).also {
           view.resources.let { res ->
               if (error != null) {
                   if(error.isCause){
                       it.text = cause
                       // Cause gets a red background, solution a green one; API 23 and later use
                       // the two-argument getColor, older versions the single-argument form.
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                           it.setBackgroundColor(res.getColor(R.color.light_red_transparent, null))
                       else
                           it.setBackgroundColor(res.getColor(R.color.light_red_transparent))

                   }else{
                       it.text = solving
                       if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                           it.setBackgroundColor(res.getColor(R.color.light_green_transparent, null))
                       else
                           it.setBackgroundColor(res.getColor(R.color.light_green_transparent))
                   }
               }
           }
       }
   }
}
