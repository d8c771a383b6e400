/*
 * Declares binding where the caller passes a lambda that receives a Holder.
 */
package selrovik.zaldetec.com.remote20.nemo

internal interface Bindable {
    fun onBind(bindingDeclaration: (Holder) -> Unit)
}
