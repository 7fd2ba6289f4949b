package app.adapter;

import app.databinding.ActivatedUserBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter row holder that keeps the inflated activated user binding for later view access.
 */
public final class ActivatedUserHolder extends RecyclerView.ViewHolder {
    public final ActivatedUserBinding binding;

    public ActivatedUserHolder(ActivatedUserBinding activatedUserBinding) {
        // The superclass takes the binding's root view, so the binding must already be inflated.
        super(activatedUserBinding.getRoot());
        this.binding = activatedUserBinding;
    }
}
