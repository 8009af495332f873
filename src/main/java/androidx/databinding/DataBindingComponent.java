package androidx.databinding;

// The component interface the data binding compiler writes for the app; the app has no instance binding adapters.
public interface DataBindingComponent {
}
