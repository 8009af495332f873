package app.utils

object AnalyticsConstants {
    const val CURRENCY = "BDT"
}
