package app.analytics

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Number and date text for the Bangla screens: digits are shown as Bangla digits,
 * numbers with thousands separators.
 */
object PriceFormatter {

    /**
     * Must hold exactly ten digits in order zero to nine, because format indexes it with c - '0'
     * and toEnglishDigits uses the found index as the digit value.
     */
    private const val BANGLA_DIGITS = "০১২৩৪৫৬৭৮৯"

    private val MONTHS = arrayOf(
        "জানুয়ারি", "ফেব্রুয়ারি", "মার্চ", "এপ্রিল", "মে", "জুন",
        "জুলাই", "আগস্ট", "সেপ্টেম্বর", "অক্টোবর", "নভেম্বর", "ডিসেম্বর"
    )

    /**
     * Numbers are written with separators ([grouped]), at least [minDigits] digits (zero-padded)
     * and at most two decimals; any other value is taken as text. Its digits are then turned into Bangla digits.
     */
    @JvmStatic
    @JvmOverloads
    fun format(value: Any?, grouped: Boolean = true, minDigits: Int = 1): String {
        val text = if (value is Number) {
            // Locale.US symbols keep ',' as the separator and '.' as the decimal point whatever
            // the device locale is. For example, 1234567.891 becomes "1,234,567.89" before the
            // digits are swapped.
            val decimalFormat = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US))
            decimalFormat.isGroupingUsed = grouped
            // The number is zero-padded to this width, so format(5, minDigits = 2) gives "05" in
            // Bangla digits.
            decimalFormat.minimumIntegerDigits = minDigits
            decimalFormat.maximumFractionDigits = 2
            decimalFormat.format(value)
        } else {
            // Null becomes an empty string. Digits inside any other text, such as "12%", are still
            // converted.
            value?.toString() ?: ""
        }
        val builder = StringBuilder(text.length)
        for (c in text) {
            builder.append(if (c in '0'..'9') BANGLA_DIGITS[c - '0'] else c)
        }
        return builder.toString()
    }

    /** Turns Bangla digits back into ASCII digits. */
    @JvmStatic
    fun toEnglishDigits(text: String?): String {
        val builder = StringBuilder(text?.length ?: 0)
        for (c in text ?: "") {
            val index = BANGLA_DIGITS.indexOf(c)
            builder.append(if (index >= 0) '0' + index else c)
        }
        return builder.toString()
    }

    /** One decimal, for counts shown in thousands ("1.5k"). */
    @JvmStatic
    fun formatDecimal(value: Float): String = String.format(Locale.US, "%.1f", value)

    /** A date written month/day/year (the server's form) as "day month year" in Bangla. */
    @JvmStatic
    fun formatDate(date: String?): String {
        val parts = (date ?: "").split("/")
        val month = parts[0].trim().toIntOrNull()
        // An empty or slashless string, a non-numeric month or a month outside 1..12 falls back to
        // the whole text with only its digits converted. For example, "3/7/2021" gives day 7, the
        // third month name, then 2021; a missing year is trimmed away.
        if (parts.size < 2 || month == null || month !in 1..12) {
            return format(date)
        }
        return format((parts[1].trim() + " " + MONTHS[month - 1] + " " + parts.getOrElse(2) { "" }.trim()).trim())
    }

    /** A date picked as year-month name-day ("2021-Jan-05") in the server's form ("2021-01-05"). */
    @JvmStatic
    fun toServerDate(date: String): String {
        // The input must match yyyy-MMM-dd in English month names; SimpleDateFormat.parse throws
        // ParseException on text it cannot read.
        val parsed = SimpleDateFormat("yyyy-MMM-dd", Locale.US).parse(date) ?: return date
        return SimpleDateFormat("yyyy-MM-dd", Locale.US).format(parsed)
    }

    @JvmStatic
    fun formatDate(date: Date): String {
        // Writes the date as M/d/yyyy so it goes through the string overload, then appends 24-hour
        // HH:mm.
        return formatDate(SimpleDateFormat("M/d/yyyy", Locale.US).format(date)) +
                " " + format(SimpleDateFormat("HH:mm", Locale.US).format(date))
    }
}
