/*
 * Keeps the generated binding of one code history row, whose root becomes the holder's itemView.
 */
package app.adapter;

import app.databinding.CodeHistoryBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CodeHistoryHolder extends RecyclerView.ViewHolder {
    public final CodeHistoryBinding binding;

    public CodeHistoryHolder(CodeHistoryBinding codeHistoryBinding) {
        super(codeHistoryBinding.getRoot());
        this.binding = codeHistoryBinding;
    }
}
