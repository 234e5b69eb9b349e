/*
 * Binds the home screen's two buttons, which the constructor looks up by id. It registers no
 * observer slots and its executeBindings is empty. setViewModel stores the view model without
 * asking for a rebind, so nothing the view model holds reaches the views through this binding.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.talberen.game2048.R;
import com.talberen.game2048.presentation.ui.home.HomeViewModel;

/** Binding of layout/fragment_home: its two buttons. The view model is held; no view shows it. */
public class FragmentHomeBinding extends ViewDataBinding {
    public final MaterialButton primaryButton;
    public final MaterialButton secondaryButton;
    public HomeViewModel viewModel;

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no LiveData is observed.
        super(bindingComponent, root, 0);
        primaryButton = root.findViewById(R.id.primaryButton);
        secondaryButton = root.findViewById(R.id.secondaryButton);
    }

    public void setViewModel(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
    }
}
