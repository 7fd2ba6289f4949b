package app.adapter;

import app.databinding.ActivatedUserBinding;

import s1.l1_2;

/**
 * Adapter row holder that keeps the inflated activated user binding for later view access.
 */
public final class ActivatedUserHolder extends l1_2 {
    public final ActivatedUserBinding binding;

    public ActivatedUserHolder(ActivatedUserBinding activatedUserBinding) {
        // The superclass takes the binding's root view, so the binding must already be inflated.
        super(activatedUserBinding.getRoot());
        this.binding = activatedUserBinding;
    }
}
