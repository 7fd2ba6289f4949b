/*
 * Keeps the generated binding of one brand video row, whose root view becomes this holder's
 * itemView.
 */
package app.adapter;

import app.databinding.BrandVideoDetailBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class BrandVideoDetailHolder extends RecyclerView.ViewHolder {
    public final BrandVideoDetailBinding binding;

    public BrandVideoDetailHolder(BrandVideoDetailBinding brandVideoDetailBinding) {
        super(brandVideoDetailBinding.getRoot());
        this.binding = brandVideoDetailBinding;
    }
}
