/*
 * Holds the repository used for OTP calls and a ViewState LiveData that starts at Idle.
 */
package app.otp

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.analytics.ViewState
import app.data.repository.DealRepository

class OTPVerificationViewModel(val repository: DealRepository): ViewModel() {
    val state = MutableLiveData<ViewState>(ViewState.Idle)
}
