/*
 * Makes OtpViewModel another name for OTPVerificationViewModel.
 */
package app.otp

typealias OtpViewModel = OTPVerificationViewModel
