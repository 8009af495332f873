package com.belrirex.app.android.ui.otp

import android.content.Context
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
import app.analytics.AppPrefs
import app.analytics.ViewState
import app.data.RetrofitSingleton
import app.data.toast
import app.network.api.AccountRecoveryApi
import app.otp.OTPVerificationViewModel
import app.otp.OtpCodeObserver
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

/**
 * Requests a code when the view is created and on resend, then verifies the entered code for
 * customerId through VerifyOtpCoroutine.
 */
class OTPVerifyFragment : Fragment() {

    companion object {
        const val TAG = "OTPVerifyFragment"
    }

    val viewModel: OTPVerificationViewModel by viewModel()
    lateinit var sessionManager: AppPrefs
    /**
     * 0 means not yet known. onViewCreated then falls back to the session's user id.
     */
    var customerId = 0

    private lateinit var infoText: TextView
    private lateinit var codeInput: EditText
    private lateinit var progressBar: ProgressBar

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_otp_verify, container, false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated fragment requests and verifies for the same customer.
        outState.putInt("customerId", customerId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sessionManager = AppPrefs.getInstance(requireContext())
        // The restored value wins. The current value is only the default when the key is absent.
        if (savedInstanceState != null) customerId = savedInstanceState.getInt("customerId", customerId)
        if (customerId == 0) customerId = sessionManager.userId
        infoText = view.findViewById(R.id.otp_info_text)
        codeInput = view.findViewById(R.id.otp_code_input)
        progressBar = view.findViewById(R.id.otp_progress)

        // Bound to viewLifecycleOwner, so state updates stop once the view is destroyed.
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            when (state) {
                is ViewState.ProgressState -> progressBar.visibility = if (state.isShow) View.VISIBLE else View.GONE
                is ViewState.ShowMessage -> context?.toast(state.message)
                else -> {}
            }
        })

        view.findViewById<Button>(R.id.otp_verify_button).setOnClickListener { verify() }
        view.findViewById<TextView>(R.id.otp_resend_text).setOnClickListener { sendCode() }
        // A code is requested every time the view is created, so recreating the view sends another
        // request.
        sendCode()
    }

    private fun sendCode() {
        // A missing mobile number is sent as an empty string.
        val mobile = requireContext().getSharedPreferences("AjkerdealprefForUserInformation", Context.MODE_PRIVATE)
            .getString("mobilenumber", "") ?: ""
        progressBar.visibility = View.VISIBLE
        RetrofitSingleton.getRetrofit(requireContext(), "apiBase").create(AccountRecoveryApi::class.java)
            .sendCode(AccountRecoveryRequest(customerId, 2, mobile))
            .enqueue(object : Callback<AccountRecoveryResponse> {
                override fun onResponse(call: Call<AccountRecoveryResponse>, response: Response<AccountRecoveryResponse>) {
                    // The reply can arrive after the fragment is detached. Touching views or
                    // getString then would fail, so the reply is dropped.
                    if (!isAdded) return
                    progressBar.visibility = View.GONE
                    val body = response.body()
                    if (response.isSuccessful && body != null) {
                        infoText.text = body.getData() + ""
                    } else {
                        context?.toast(getString(R.string.error_msg))
                    }
                }

                override fun onFailure(call: Call<AccountRecoveryResponse>, t: Throwable) {
                    if (!isAdded) return
                    progressBar.visibility = View.GONE
                    context?.toast(getString(R.string.error_msg))
                }
            })
    }

    private fun verify() {
        val otpCode = codeInput.text.toString().trim()
        // Blank input is rejected here, before any progress or network work.
        if (otpCode.isEmpty()) {
            codeInput.error = "OTP কোড দিন"
            return
        }
        // A new LiveData per tap, so this observer only sees the result for this code.
        val verificationCode = MutableLiveData<Int>()
        viewModel.state.value = ViewState.ProgressState(true)
        // Launched on viewModelScope, so the call is not cancelled with the view, only when the
        // view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            VerifyOtpCoroutine.verifyOtp(viewModel, otpCode, customerId.toString(), verificationCode)
        }
        // Observing after the launch still works, because LiveData delivers its latest value to a
        // newly active observer.
        verificationCode.observe(viewLifecycleOwner, OtpCodeObserver<Int>(this, otpCode))
    }
}
