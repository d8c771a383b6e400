/*
 * Declares an empty public class with no fields or methods.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs;

public class SecondaryAreaViewModel_$$ExternalSynthetic0 {}
