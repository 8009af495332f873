/*
 * Reacts to a tap on an account row by marking that row selected. It then asks
 * PasswordResetFragment to confirm sending a code to the account's email when type is 1, or to its
 * mobile otherwise.
 */
package app.account.recovery

class AccountSelectListener(
    private val fragment: PasswordResetFragment,
    private val adapter: AccountListAdapter,
    private val type: Int
) : AccountListAdapter.AccountSelectListener {

    override fun onAccountSelected(position: Int, s: String) {
        if (position < 0) return
        adapter.selectedPosition = position
        adapter.notifyDataSetChanged()
        val account = PasswordResetFragment.getAccountList(fragment)[position]
        // A null contact becomes "", so both the message and the confirm call still get a string.
        val recipient = (if (type == 1) account.cEmail else account.cMobile) ?: ""
        val message = if (type == 1) "$recipient এ একটি কোড পাঠানো হবে" else "$recipient নাম্বারে একটি কোড পাঠানো হবে"
        PasswordResetFragment.showConfirmDialog(fragment, message, account.customerId, type, recipient)
    }
}
