package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent (androidx.databinding:databinding-runtime is not served).
 * No layout of the app uses binding adapters, so the component carries nothing.
 */
public interface DataBindingComponent {
}
