/*
 * Lets the user enter the one-time code sent during account recovery. The public customerId, type
 * and recipient are read when the view is created and on each tap, so they must be set before the
 * fragment is shown. Verify launches VerifyOtpCoroutine on the IO dispatcher in the view model's
 * scope, and the outcome comes back through a LiveData. A result of 1 replaces the screen with
 * PasswordUpdateFragment for the same customer; any other value shows an error toast. The view
 * model's state LiveData drives the progress bar and toast messages.
 */
package app.account.recovery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.analytics.ViewState
import app.data.RetrofitSingleton
import app.data.toast
import app.network.api.AccountRecoveryApi
import app.otp.OTPVerificationViewModel
import app.otp.VerifyOtpCoroutine
import app.remote.model.AccountRecoveryRequest
import app.remote.model.AccountRecoveryResponse
import com.belrirex.app.android.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApplyOtpFragment : Fragment() {

    val viewModel: OTPVerificationViewModel by viewModel()
    /**
     * If left unset, verification and resend use customer 0, type 0 and an empty recipient.
     */
    var customerId = 0
    var type = 0
    var recipient = ""

    private lateinit var codeInput: EditText
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_otp_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.otp_info_text).text = recipient
        codeInput = view.findViewById(R.id.otp_code_input)
        progressBar = view.findViewById(R.id.otp_progress)

        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed. States other
        // than progress and message are ignored.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ViewState.ProgressState -> progressBar.visibility = if (state.isShow) View.VISIBLE else View.GONE
                is ViewState.ShowMessage -> context?.toast(state.message)
                else -> {}
            }
        })
        view.findViewById<Button>(R.id.otp_verify_button).setOnClickListener { verify() }
        view.findViewById<TextView>(R.id.otp_resend_text).setOnClickListener { resendCode() }
    }

    private fun verify() {
        val otpCode = codeInput.text.toString().trim()
        // Input is trimmed first, so whitespace-only input counts as empty. It gets an inline
        // error and no request is sent.
        if (otpCode.isEmpty()) {
            codeInput.error = "OTP কোড দিন"
            return
        }
        // A fresh LiveData on each tap means each observer sees only its own attempt's result.
        val result = MutableLiveData<Int>()
        // Setting value is allowed here because click handlers run on the main thread. Setting it
        // from the IO coroutine would throw.
        viewModel.state.value = ViewState.ProgressState(true)
        // The work lives in viewModelScope, so it continues if this view goes away. Its result is
        // then not delivered, because the observer below is removed with the view.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            VerifyOtpCoroutine.verifyOtp(viewModel, otpCode, customerId.toString(), result)
        }
        result.observe(viewLifecycleOwner, Observer { code ->
            if (code != 1) {
                context?.toast("OTP কোড সঠিক নয়")
                return@Observer
            }
            // The update screen gets the same customerId as its userId. Adding the transaction to
            // the back stack lets Back return here.
            val updateFragment = PasswordUpdateFragment()
            updateFragment.userId = customerId
            parentFragmentManager.beginTransaction()
                .replace(R.id.container_signIn, updateFragment, "PasswordUpdateFragment")
                .addToBackStack("PasswordUpdateFragment")
                .commit()
        })
    }

    private fun resendCode() {
        progressBar.visibility = View.VISIBLE
        // Resend repeats the same customerId, type and recipient used for the original send.
        RetrofitSingleton.getRetrofit(requireContext(), "apiBase").create(AccountRecoveryApi::class.java)
            .sendCode(AccountRecoveryRequest(customerId, type, recipient))
            .enqueue(object : Callback<AccountRecoveryResponse> {
                override fun onResponse(call: Call<AccountRecoveryResponse>, response: Response<AccountRecoveryResponse>) {
                    // getString needs an attached fragment and throws otherwise, so a late
                    // callback returns before any UI work.
                    if (!isAdded) return
                    progressBar.visibility = View.GONE
                    // On a non-2xx reply body() is null, so the toast falls back to error_msg.
                    // Otherwise it shows the server's data text.
                    context?.toast(response.body()?.getData() ?: getString(R.string.error_msg))
                }

                override fun onFailure(call: Call<AccountRecoveryResponse>, t: Throwable) {
                    if (!isAdded) return
                    progressBar.visibility = View.GONE
                    context?.toast(getString(R.string.error_msg))
                }
            })
    }
}
