package androidx.databinding;

/**
 * Normally generated into the app by the data-binding processor (it is not in
 * databinding-runtime). Empty unless the app has instance (non-static) @BindingAdapter methods,
 * in which case it has one getter per adapter class, e.g. {@code FooAdapters getFooAdapters();}.
 */
public interface DataBindingComponent {
}
