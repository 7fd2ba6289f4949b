package app.userslist

import app.databinding.LoadingBinding
import app.functions.NoArgAction
import app.recycler.BaseViewHolder
import com.google.android.material.datepicker.m_2

class RetryViewHolder(
    @JvmField val binding: LoadingBinding,
    retry: NoArgAction
) :
    BaseViewHolder(binding.root) {

    /**
     * The retry action is wired once, when the holder is created.
     */
    init {
        binding.retryButton.setOnClickListener(m_2(16, retry))
    }
}
