/*
 * Reacts to an OTP check result. Any value other than 1 shows a failure toast; a value of 1 shows
 * a success toast, turns on progress and sends the verification status update from the IO
 * dispatcher. The request's outcome is posted as a Boolean on a LiveData created for that call,
 * and VerificationObserver handles it.
 */
package app.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import app.analytics.ViewState
import app.data.toast
import com.belrirex.app.android.ui.otp.OTPVerifyFragment
import com.haroldadmin.cnradapter.NetworkResponse
import f.a.a.a.h.i.verification.UpdateVerificationStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OtpCodeObserver<T>(val fragment: OTPVerifyFragment, val otpCode: String) : Observer<T> {

    override fun onChanged(t: T) {
        // A null value also fails this test, and a value that is not an Int makes the cast throw.
        if (t as Int? != 1) {
            fragment.context?.toast(msg = "OTP কোড সঠিক নয়")
            return
        }

        fragment.context?.toast(msg = "OTP কোড ভেরিফাইড")

        val viewModel = fragment.viewModel

        val userId = fragment.sessionManager.userId

        val verificationCode = MutableLiveData<Boolean>()
        viewModel.state.value = ViewState.ProgressState(true)

        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Marks the user as verified on the server and reports the outcome on the main thread
            val response = viewModel.repository.mainApi.checkCustomerVerification(UpdateVerificationStatus(userId, otpCode, 1))
            withContext(Dispatchers.Main) {
                viewModel.state.value = ViewState.ProgressState(false)
                verificationCode.value = response is NetworkResponse.Success
            }
        }

        // Registering after launch still works, since LiveData hands its latest value to a new
        // observer; viewLifecycleOwner throws if the fragment has no view.
        verificationCode.observe(fragment.viewLifecycleOwner, VerificationObserver<Boolean>(this))
    }
}
