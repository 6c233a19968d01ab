package androidx.databinding;

/**
 * Generated-style component of the app's data bindings. All binding adapters of the app are
 * static, so the component supplies no adapter instances.
 */
public interface DataBindingComponent {
}
