package app.adapter;

import app.listener.EmiClickListener;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

import app.databinding.ActivatedUserCardBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder also keeps the adapter that created it, because navigation uses that adapter's
 * state.
 */
public final class UserDetailHolder extends RecyclerView.ViewHolder {
    public final ActivatedUserCardBinding binding;
    public final DashboardListAdapter owner;

    public UserDetailHolder(DashboardListAdapter dashboardListAdapter, ActivatedUserCardBinding activatedUserCardBinding) {
        super(activatedUserCardBinding.getRoot());
        this.owner = dashboardListAdapter;
        this.binding = activatedUserCardBinding;
    }

    // Navigates to the detail screen, passing the item's adapter position and the lock access value.
    public final void openDetailFragment(ActivatedUserDetailModel activatedUserDetailModel, int destinationId) {
        Bundle bundle = new Bundle();
        // The item's position within the adapter that bound it, or -1 when it is not bound.
        int position = getBindingAdapterPosition();
        bundle.putInt("position", position);
        bundle.putSerializable("user_detail_E.0", activatedUserDetailModel);
        bundle.putString("ActivityFlag", "EmiDueAlertFragment");
        DashboardListAdapter dashboardListAdapter = this.owner;
        // The cast fails if lockDialog holds a non-Integer. A null value is sent as 0.
        Integer num = (Integer) dashboardListAdapter.lockDialog;
        bundle.putInt("userLockAccess", num != null ? num.intValue() : 0);
        // Navigation goes through the owner's navController, so the owner must outlive this
        // holder.
        dashboardListAdapter.navController.navigate(destinationId, bundle);
    }

    // Shows one EMI due alert; tapping the card opens the customer's details.
    public final void bind(ActivatedUserDetailModel item) {
        binding.setUser(item);
        binding.executePendingBindings();
        itemView.setOnClickListener(new EmiClickListener(item, 5, this));
    }
}
