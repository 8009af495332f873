package app.util

import android.app.ProgressDialog
import android.content.Context
import android.util.TypedValue
import androidx.fragment.app.Fragment
import app.data.RetrofitSingleton

/** A progress dialog on the fragment's context, not yet shown. */
fun Fragment.showProgressDialog(): ProgressDialog = RetrofitSingleton.createProgressDialog(requireContext())

fun Context.showToast(message: String?) = RetrofitSingleton.showToast(this, message)

fun dpToPx(context: Context, dp: Float): Int =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
