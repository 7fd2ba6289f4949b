/*
 * Row holder for the dashboard menu grid: bind pushes a MenusModel into the generated binding and
 * wires a click listener that carries the menu, the NavController and the supplier it was given.
 */
package app.adapter;

import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import app.listener.ActionClickListener;
import in.drarotix.dealer.dashboard.data.dtos.MenusModel;
import app.databinding.MenuItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuItemHolder extends RecyclerView.ViewHolder {
    public final MenuItemBinding binding;

    public MenuItemHolder(MenuItemBinding menuItemBinding) {
        super(menuItemBinding.getRoot());
        this.binding = menuItemBinding;
    }

    // Shows one dashboard tile; tapping it opens the tile's screen.
    public final void bind(MenusModel menu, NavController navController, Function0<?> supplier) {
        binding.setMenu(menu);
        binding.executePendingBindings();
        // The listener sits on itemView, so the whole tile is the tap target, and each bind
        // replaces the one left by a recycled row.
        itemView.setOnClickListener(new ActionClickListener(menu, navController, 2, supplier));
    }
}
