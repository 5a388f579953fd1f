package androidx.databinding;

/**
 * The app's binding component, which data binding's compiler generates into each app (the
 * library's jar leaves it out). The app's binding adapters are all static, so it has no members.
 */
public interface DataBindingComponent {
}
