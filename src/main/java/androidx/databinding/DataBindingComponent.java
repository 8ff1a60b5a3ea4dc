package androidx.databinding;

/**
 * Generated-style: the app declares no instance binding adapters.
 */
public interface DataBindingComponent {
}
