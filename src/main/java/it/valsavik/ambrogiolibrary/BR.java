package it.valsavik.ambrogiolibrary;

/**
 * Binding ids of this library: the app-wide numbering that every package's BR shares (commons holds
 * it), so a notification from this library's models reaches the app's bindings under the same id.
 */
public class BR extends com.zaldetec.valdalor.commons.BR {
}
