package app.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;

import app.databinding.ActivatedUserCardBinding;

import s1.l1_2;
import s1.p0_2;

/**
 * The row holder also keeps the adapter that created it, because navigation uses that adapter's
 * state.
 */
public final class UserDetailHolder extends l1_2 {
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
        p0_2 recyclerAdapter = this.s;
        // Stays -1 when s, r or r's adapter is null, or when F gives -1.
        int position = -1;
        if (recyclerAdapter != null) {
            RecyclerView recyclerView = this.r;
            p0_2 adapter = recyclerView != null ? recyclerView.getAdapter() : null;
            if (adapter != null) {
                RecyclerView currentRecyclerView = this.r;
                int adapterPosition = currentRecyclerView != null ? currentRecyclerView.F(this) : -1;
                // Only a real position is passed to adapter.b. A -1 from F is never forwarded.
                if (adapterPosition != -1) {
                    position = adapter.b(this.s, this, adapterPosition);
                }
            }
        }
        bundle.putInt("position", position);
        bundle.putSerializable("user_detail_E.0", activatedUserDetailModel);
        bundle.putString("ActivityFlag", "EmiDueAlertFragment");
        DashboardListAdapter dashboardListAdapter = this.owner;
        // The cast fails if lockDialog holds a non-Integer. A null value is sent as 0.
        Integer num = (Integer) dashboardListAdapter.lockDialog;
        bundle.putInt("userLockAccess", num != null ? num.intValue() : 0);
        // Navigation goes through the owner's navController, so the owner must outlive this
        // holder.
        dashboardListAdapter.navController.j(destinationId, bundle);
    }
}
