package androidx.databinding;

/**
 * The app's binding component, which the data-binding compiler generates for an app: it would
 * hand out the instance binding adapters, and the app's layouts use only static ones.
 */
public interface DataBindingComponent {
}
