package app.analytics

/** Bangladeshi mobile numbers: 11 digits, "01" and an operator digit 3 to 9. */
object PhoneValidator {

    private val MOBILE_NUMBER = Regex("01[3-9]\\d{8}")

    @JvmStatic
    fun isValidNumber(number: String?): Boolean = number != null && MOBILE_NUMBER.matches(number)
}
