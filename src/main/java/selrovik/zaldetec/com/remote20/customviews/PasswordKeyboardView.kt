/*
 * Builds a numeric PIN pad by inflating a key layout into this grid and keeping the typed digits
 * in a private string. Each digit key appends its label while fewer than four characters are held.
 * The delete key removes the last character. After each change it accepts, the listener gets the
 * whole current string.
 */
package selrovik.zaldetec.com.remote20.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.GridLayout
import android.widget.TextView

import selrovik.zaldetec.com.remote20.R

/**
 * A simple PIN keyboard. Add a listener to know when to listen for
 * password changes.
 *
 * */
class PasswordKeyboardView : GridLayout {

    interface OnPasswordChange {
        fun onPasswordChanged(newPassword: String)
    }

    private var mListener: OnPasswordChange? = null
    private var mPassword = ""

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    fun init(context: Context) {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.password_keyboard_layout, this, true)
        for (number in numericValues) {
            val view = rootView.findViewById<TextView>(number)
            view.setOnClickListener {
                // Limits the entry to four characters: at "1234" a further press is ignored and
                // the listener is not called.
                if(mPassword.length < 4) {
                    val newPassword = mPassword + view.text
                    mPassword = newPassword
                    mListener?.onPasswordChanged(newPassword)
                }
            }
        }
        //deletar
        rootView.findViewById<TextView>(R.id.del).setOnClickListener {
            // A length of 0 or 1 both end as empty, so pressing delete on an empty entry still
            // notifies the listener with an empty string.
            if(mPassword.length > 1)
                mPassword = mPassword.substring(0, mPassword.length - 1)
            else
                mPassword = ""
            mListener?.onPasswordChanged(mPassword)
        }

    }

    fun setListener(listener: OnPasswordChange) {
        mListener = listener
    }

    /**
     * Property initializers run before the constructor bodies call init, so the loop sees all ten
     * IDs.
     */
    val numericValues:List<Int> =
        listOf(R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
        R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine)
}
