/*
 * Row holder for the activated-user list, keeping the generated binding of one row so the adapter
 * can fill it from a model and a caller-supplied serial number.
 */
package app.adapter;

import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserDetailModel;
import app.databinding.ActivatedUserBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivatedUserHolder extends RecyclerView.ViewHolder {
    public final ActivatedUserBinding binding;

    public ActivatedUserHolder(ActivatedUserBinding activatedUserBinding) {
        super(activatedUserBinding.getRoot());
        this.binding = activatedUserBinding;
    }

    // Shows one upcoming EMI with its 1-based serial number.
    public final void bindR(ActivatedUserDetailModel item, int serialNumber) {
        binding.setUser(item);
        binding.serialNumberLabel.setText(String.valueOf(serialNumber));
        // Applies the new values now rather than on the next frame, so a recycled row never shows
        // the previous item.
        binding.executePendingBindings();
    }
}
