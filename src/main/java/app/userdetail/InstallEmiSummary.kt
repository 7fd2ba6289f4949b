package app.userdetail

/** The installment screen's totals: the loan amount, what the paid EMIs add up to, and the rest. */
class InstallEmiSummary(
    @JvmField val loanAmount: Int,
    @JvmField val paidEmi: Int,
    @JvmField val balance: Int
)
