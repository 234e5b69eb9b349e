// Stands in for androidx.databinding.DataBindingUtil (databinding runtime, not served): inflates a
// layout and asks the app-level mapper for the binding of what was inflated. No default component
// is ever set, and every caller inflates without attaching to the parent.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, null);
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (T) sMapper.getDataBinder(bindingComponent, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }
}
