package app.adapter;

import app.databinding.BrandVideoDetailBinding;

import s1.l1_2;

/**
 * Adapter row holder that keeps the inflated brand video binding for later view access.
 */
public final class BrandVideoDetailHolder extends l1_2 {
    public final BrandVideoDetailBinding binding;

    public BrandVideoDetailHolder(BrandVideoDetailBinding brandVideoDetailBinding) {
        // The superclass takes the binding's root view, so the binding must already be inflated.
        super(brandVideoDetailBinding.getRoot());
        this.binding = brandVideoDetailBinding;
    }
}
