// Stands in for androidx.databinding.DataBindingComponent (databinding runtime, not served): the
// holder of instance binding adapters. The app has none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
