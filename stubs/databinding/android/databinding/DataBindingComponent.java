/*
 * Stand-in for the old android.databinding runtime, which no registry serves: the component
 * handed to bindings. The app declares no binding adapters of its own, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
