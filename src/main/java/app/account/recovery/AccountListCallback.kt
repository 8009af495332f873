/*
 * Receives the Retrofit result of an account lookup for PasswordResetFragment. On a reply it hides
 * and stops the shimmer placeholder. It then either copies the accounts into the fragment's shared
 * account list and refreshes the adapter that reads it, or shows the no-account state.
 */
package app.account.recovery

import android.view.View
import app.remote.model.Account2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountListCallback(
    private val fragment: PasswordResetFragment,
    private val adapter: AccountListAdapter
) : Callback<List<Account2>> {

    override fun onResponse(call: Call<List<Account2>>, response: Response<List<Account2>>) {
        // Callbacks can arrive after the fragment has been detached. Returning early avoids
        // touching its views then.
        if (!fragment.isAdded) return
        fragment.accountRecoveryShimmer.visibility = View.GONE
        fragment.accountRecoveryShimmer.stopShimmer()
        val accounts = response.body()
        // A non-2xx reply, a null body and an empty list all end in the no-account state.
        if (response.isSuccessful && !accounts.isNullOrEmpty()) {
            fragment.accountList.clear()
            fragment.accountList.addAll(accounts)
            adapter.notifyDataSetChanged()
        } else {
            PasswordResetFragment.showNoAccountState(fragment)
        }
    }

    override fun onFailure(call: Call<List<Account2>>, t: Throwable) {
        if (!fragment.isAdded) return
        PasswordResetFragment.showNoAccountState(fragment)
    }
}
