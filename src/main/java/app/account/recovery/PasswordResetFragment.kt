/*
 * Lets the user enter an email or mobile number, classifies and normalizes it, and searches for
 * matching accounts through AccountRecoveryApi while the input panel is swapped for a shimmering
 * account list. The lifecycle order matters because the fields are lateinit: onAttach stores
 * mContext, onCreateView binds every view, and onViewCreated builds the API and wires the click
 * handlers. Search results go to AccountListCallback and selections to AccountSelectListener. The
 * companion helpers let those objects reach the fragment's state, open the send-code confirmation,
 * or restore the input panel.
 */
package app.account.recovery

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PhoneValidator
import app.data.RetrofitSingleton
import app.network.api.AccountRecoveryApi
import app.remote.model.Account2
import app.data.model.AccountSearchRequest
import com.belrirex.app.android.R
import com.facebook.shimmer.ShimmerFrameLayout
import retrofit2.Retrofit
import java.util.regex.Pattern

class PasswordResetFragment : Fragment() {

    companion object {
        const val INITIAL_STEP = 0

        /**
         * Returns the list object the current adapter was built with. It is lateinit, so calling
         * this before the first search throws UninitializedPropertyAccessException.
         */
        fun getAccountList(fragment: PasswordResetFragment): MutableList<Account2> {
            return fragment.accountList
        }

        /**
         * Valid only after onCreateView has bound the view. Both send-code callbacks use it to
         * hide the bar when the request ends.
         */
        fun getAccountProgressBar(fragment: PasswordResetFragment): ProgressBar {
            return fragment.accountProgressBar
        }

        /**
         * The dialog's only button is the negative one. Pressing it passes the account id, channel
         * and recipient to SendCodeClickListener, which sends the code request.
         */
        fun showConfirmDialog(
            fragment: PasswordResetFragment,
            message: String,
            accountId: Int,
            channel: Int,
            emailOrMobile: String
        ) {
            val context = fragment.mContext
            val builder = AlertDialog.Builder(context)
            builder.setMessage(message)
            builder.setIcon(android.R.drawable.stat_sys_warning)
            builder.setNegativeButton(
                "ঠিক আছে",
                SendCodeClickListener(fragment, accountId, channel, emailOrMobile)
            )
            builder.show()
        }

        /**
         * Reverses the loading state set in the proceed handler: it shows the input panel, proceed
         * button and empty message again, and hides and stops the shimmer.
         */
        fun showNoAccountState(fragment: PasswordResetFragment) {
            fragment.tvNoAccount.visibility = View.VISIBLE
            fragment.layAccountList.visibility = View.GONE
            fragment.lay1.visibility = View.VISIBLE
            fragment.btnEnterProceed.visibility = View.VISIBLE
            fragment.accountRecoveryShimmer.visibility = View.GONE
            fragment.accountRecoveryShimmer.stopShimmer()
        }

    }

    /**
     * Set in onAttach, and used for Retrofit, toasts, dialogs and the list layout manager.
     */
    lateinit var mContext: Context
    /**
     * Replaced with a new list on each search, so any reference taken during an earlier search
     * still points to the old list.
     */
    lateinit var accountList : MutableList<Account2>
    /**
     * Result of the last validation: 0 means rejected, 1 means email, 2 means mobile.
     */
    var accountType = 0
    lateinit var retrofit : Retrofit
    lateinit var accountRecovery : AccountRecoveryApi
    lateinit var tvTtle : TextView
    lateinit var btnEnterProceed : Button
    lateinit var layAccountList : ConstraintLayout
    lateinit var lay1 : ConstraintLayout
    lateinit var accountRecoveryShimmer : ShimmerFrameLayout
    lateinit var tvNoAccount : TextView
    lateinit var rvAccountList : RecyclerView
    lateinit var accountProgressBar : ProgressBar
    lateinit var titleTV : TextView
    lateinit var backBtn : ImageView
    lateinit var etPassOrMobile : EditText
    lateinit var tvEmailOrSmsSend : TextView
    /**
     * Written only on the mobile branch. After an email search it keeps a stale value, but the
     * email path reads the text field instead.
     */
    private var emailOrMobile = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after onCreateView, so the views are bound, and after onAttach, so mContext is set.
        retrofit = RetrofitSingleton.getRetrofit(mContext, "apiBase")
        accountRecovery = retrofit.create(AccountRecoveryApi::class.java)

        titleTV.text = "একাউন্ট রিকোভারি"

        backBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        btnEnterProceed.setOnClickListener {
            val phoneNumberOrEmail = etPassOrMobile.text.toString()
            // 0 = invalid input, 1 = email, 2 = mobile number
            var valid = 1
            if (phoneNumberOrEmail.isEmpty()){
                valid = 0
                showToast(getString(R.string.enter_email_mobile))
            }else if (phoneNumberOrEmail.contains("@")){
                if (!Pattern.compile("^[(a-zA-Z-0-9-\\_\\+\\.)]+@[(a-z-A-z)]+\\.[(a-zA-z)]{2,3}$")
                        .matcher(phoneNumberOrEmail).matches()
                ){
                    valid = 0
                    showToast(getString(R.string.write_proper_email))
                }
            }else{
                // The prefix is removed first, then the separators. For example, "+88 0171-234
                // 5678" becomes " 0171-234 5678", then "01712345678", which is 11 characters.
                emailOrMobile = when {
                    phoneNumberOrEmail.startsWith("+88") -> {
                        phoneNumberOrEmail.substring(3)
                    }
                    phoneNumberOrEmail.startsWith("88") -> {
                        phoneNumberOrEmail.substring(2)
                    }
                    else -> {
                        phoneNumberOrEmail
                    }
                }
                emailOrMobile = emailOrMobile.replace("-", "").replace(" ", "")
                // Both checks must pass, so input shorter than 11 characters is rejected even if
                // PhoneValidator accepts it.
                if (!PhoneValidator.isValidNumber(emailOrMobile) || emailOrMobile.length < 11){
                    valid = 0
                    showToast(getString(R.string.enter_valid_email_mobile))
                }
                // A non-email input that passed stays marked as mobile (2). A rejected one stays
                // 0, so no search starts.
                valid = if (valid != 0){
                    2
                }else{
                    0
                }
            }
            accountType = valid
            if (accountType != 0){
                RetrofitSingleton.hideKeyboard(this)
                // A mobile search sends the normalized number. An email search sends the text
                // exactly as typed.
                val mobileOrEmail = if (accountType == 2) emailOrMobile else etPassOrMobile.text.toString()
                val type = accountType
                // Switches to the loading state, which showNoAccountState undoes when no account
                // is found.
                layAccountList.visibility = View.VISIBLE
                lay1.visibility = View.GONE
                accountRecoveryShimmer.visibility = View.VISIBLE
                accountRecoveryShimmer.startShimmer()
                btnEnterProceed.visibility = View.GONE
                tvNoAccount.visibility = View.GONE
                rvAccountList.layoutManager = LinearLayoutManager(mContext)
                // A fresh list and adapter are created per search, so results from an earlier
                // search are not shown.
                accountList= mutableListOf()
                val accountAdapter = AccountListAdapter(mContext, accountList, type)
                rvAccountList.adapter = accountAdapter
                val searchRequest = AccountSearchRequest(
                    mobileOrEmail,
                    type
                )
                searchRequest.toString()
                val caller = accountRecovery.searchAccounts(searchRequest)
                // Asynchronous: AccountListCallback receives both the fragment and this adapter.
                caller.enqueue(AccountListCallback(this, accountAdapter))
                // The selection listener gets the same type, so the chosen channel matches the
                // search.
                accountAdapter.listener = AccountSelectListener(this, accountAdapter, type)
            }
        }
    }

    /**
     * Storing the context here makes it available before onCreateView and onViewCreated run.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Every view used by the click handlers and companion helpers is bound here. Touching any of
     * them before this point throws.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.fragment_password_reset, container, false)

        tvTtle = rootView.findViewById(R.id.tvTtle)
        btnEnterProceed = rootView.findViewById(R.id.btnEnterProceed)
        layAccountList = rootView.findViewById(R.id.layAccountList)
        lay1 = rootView.findViewById(R.id.lay1)
        accountRecoveryShimmer = rootView.findViewById(R.id.accountRecoveryShimmer)
        tvNoAccount = rootView.findViewById(R.id.tvNoAccount)
        rvAccountList = rootView.findViewById(R.id.rvAccountList)
        accountProgressBar = rootView.findViewById(R.id.accountProgressBar)
        etPassOrMobile = rootView.findViewById(R.id.etPassOrMobile)
        tvEmailOrSmsSend = rootView.findViewById(R.id.tvEmailOrSmsSend)

        // The toolbar back button and title are looked up in the same inflated root.
        backBtn = rootView.findViewById(R.id.customToolbarBackBtn)
        titleTV = rootView.findViewById(R.id.customToolbarTitleTV)

        return rootView
    }

    /**
     * A long toast centered on screen. It uses mContext rather than requireContext.
     */
    fun showToast(msg:String){
        val toast = Toast.makeText(mContext, msg, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
