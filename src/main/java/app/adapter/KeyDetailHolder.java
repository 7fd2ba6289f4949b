/*
 * Keeps the generated binding of one key detail row, whose root becomes the holder's itemView.
 */
package app.adapter;

import app.databinding.KeyDetailBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class KeyDetailHolder extends RecyclerView.ViewHolder {
    public final KeyDetailBinding binding;

    public KeyDetailHolder(KeyDetailBinding keyDetailBinding) {
        super(keyDetailBinding.getRoot());
        this.binding = keyDetailBinding;
    }
}
