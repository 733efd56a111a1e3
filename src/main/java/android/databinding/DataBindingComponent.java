package android.databinding;

/**
 * The app's data-binding component. No layout declares binding adapters, so it has no members;
 * bindings are created with a null component.
 */
public interface DataBindingComponent {
}
