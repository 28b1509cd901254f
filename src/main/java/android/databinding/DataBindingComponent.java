package android.databinding;

/**
 * Instance binding adapters of the app. Every adapter here is static, so the component has no
 * getters.
 */
public interface DataBindingComponent {
}
