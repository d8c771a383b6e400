/*
 * Shows text one character per line, so "Mon" becomes M, o, n, each followed by a newline. Null or
 * empty text leaves the view unchanged.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.widget.TextView

import androidx.databinding.BindingAdapter

@BindingAdapter("verticalText")
fun TextView.setVerticalText(text: String?) {
  val hWeek = text
  if(hWeek==null||hWeek.isEmpty()) return
  var txt = ""
  hWeek.toCharArray().forEach {
    txt+=it
    txt+="\n"
  }
  setText(txt)
}
