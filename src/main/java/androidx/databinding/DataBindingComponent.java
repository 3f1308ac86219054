package androidx.databinding;

/**
 * The component that the data-binding compiler generates for an app and that databinding-runtime
 * names but does not ship. The app's binding adapters are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
