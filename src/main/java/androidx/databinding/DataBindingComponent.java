package androidx.databinding;

/**
 * Hand-kept in place of the databinding compiler's output. The project's binding adapters are all
 * static, so the component the BindingImpls receive carries no getters.
 */
public interface DataBindingComponent {
}
