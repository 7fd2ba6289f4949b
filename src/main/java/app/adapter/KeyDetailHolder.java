package app.adapter;

import app.databinding.KeyDetailBinding;

import s1.l1_2;

/**
 * Adapter row holder that keeps the inflated key detail binding for later view access.
 */
public final class KeyDetailHolder extends l1_2 {
    public final KeyDetailBinding binding;

    public KeyDetailHolder(KeyDetailBinding keyDetailBinding) {
        // The superclass takes the binding's root view, so the binding must already be inflated.
        super(keyDetailBinding.getRoot());
        this.binding = keyDetailBinding;
    }
}
