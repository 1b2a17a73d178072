// Stand-in for the interface Android's data-binding compiler writes into each app (no binding
// adapters here, so it stays empty); the hand-written ViewDataBinding classes need it to compile.
package androidx.databinding;

public interface DataBindingComponent {
}
