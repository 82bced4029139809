package android.databinding;

/**
 * The component interface that the data binding compiler generates for the app; this app has no
 * binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
