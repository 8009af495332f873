/*
 * Checks an OTP with the server and reports on the main thread. A success puts the returned number
 * into verificationCode, each failure kind sets a ShowMessage state, and the state then ends at
 * Idle.
 */
package app.otp

import androidx.lifecycle.MutableLiveData
import app.analytics.ViewState
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object VerifyOtpCoroutine {

    suspend fun verifyOtp(viewModel: OTPVerificationViewModel, otpCode: String, userId: String, verificationCode: MutableLiveData<Int>) {

        // Runs on the caller's dispatcher; only the result handling switches to Main.
        val res = viewModel.repository.mainApi.checkOtp(userId, otpCode)

        withContext(Dispatchers.Main) {
            viewModel.state.value = ViewState.ProgressState(false)
            when (val data = res) {
                is NetworkResponse.Success -> {
                    // A null data field becomes 0.
                    verificationCode.value = data.body.data ?: 0
                }
                is NetworkResponse.ServerError -> viewModel.state.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আমাদের সার্ভার কানেকশনে সমস্যা হচ্ছে, কিছুক্ষণ পর আবার চেষ্টা করুন")
                is NetworkResponse.NetworkError -> viewModel.state.value = ViewState.ShowMessage("দুঃখিত, এই মুহূর্তে আপনার ইন্টারনেট কানেকশনে সমস্যা হচ্ছে")
                is NetworkResponse.UnknownError -> {
                    viewModel.state.value = ViewState.ShowMessage("কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন")
                    Timber.e(data.error)
                }
            }
            // setValue notifies active observers at once, so they see each ShowMessage before Idle
            // replaces it, while an inactive observer gets only Idle.
            viewModel.state.value = ViewState.Idle
        }

    }
}
