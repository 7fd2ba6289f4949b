package app.adapter;

import app.databinding.CodeHistoryBinding;

import s1.l1_2;

/**
 * Adapter row holder that keeps the inflated code history binding for later view access.
 */
public final class CodeHistoryHolder extends l1_2 {
    public final CodeHistoryBinding binding;

    public CodeHistoryHolder(CodeHistoryBinding codeHistoryBinding) {
        // The superclass takes the binding's root view, so the binding must already be inflated.
        super(codeHistoryBinding.getRoot());
        this.binding = codeHistoryBinding;
    }
}
