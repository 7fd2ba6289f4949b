package app.adapter;

import app.databinding.MenuItemBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter row holder that keeps the inflated menu item binding for later view access.
 */
public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final MenuItemBinding binding;

    public MenuItemHolder(MenuItemBinding menuItemBinding) {
        // The superclass takes the binding's root view, so the binding must already be inflated.
        super(menuItemBinding.getRoot());
        this.binding = menuItemBinding;
    }
}
