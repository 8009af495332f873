/*
 * Handles a submitted comment string by clearing the input box, hiding the keyboard, and reading
 * the customer id, today's date and the catalog id from the host fragment. For a logged-in user
 * with non-empty text, it launches a coroutine on Dispatchers.IO that calls the view model's
 * postComment. The result comes back through a shared LiveData that CommentPostObserver watches.
 * Empty text only shows a toast. A logged-out user is sent to SignInNewActivity and shown a toast.
 */
package app.comment.sheet

import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belrirex.app.android.authentication.SignInNewActivity
import app.data.RetrofitSingleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class CommentSubmitAction(
    private val host: CommentListFragment,
    private val listController: CommentBoxBottomSheet,
) : (String) -> Unit {
    override fun invoke(comment: String) {
        // The box is cleared before any check, so text is discarded even when it is rejected.
        listController.clearInput()

        Timber.d(comment)

        RetrofitSingleton.hideKeyboard(host)

        val customerId = host.sessionManager.userId
        // Locale.US keeps the digits ASCII in the date-only pattern of year, month and day.
        val insertedOn = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date().time)
        val vsCatalogId = host.vsCatalogId

        Timber.d("customerId $customerId, comment $comment, insertedOn $insertedOn, vsCatalogId $vsCatalogId")
        if (host.sessionManager.isLoggedIn) {
            // Whitespace-only text still passes this check.
            if (comment.isNotEmpty()) {
                val viewModel = host.obtainViewModel()
                // Holder shared with the posting coroutine, which reports the result through it
                val responseData: Ref.ObjectRef<MutableLiveData<Boolean>> = Ref.ObjectRef()
                responseData.element = MutableLiveData()

                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.postComment(
                        customerId = customerId,
                        comment = comment,
                        insertedOn = insertedOn,
                        vsCatalogId = vsCatalogId,
                        responseData = responseData
                    )
                }

                // LiveData delivers its latest value to a newly active observer, so a result set
                // before this line is still seen.
                responseData.element.observe(host.viewLifecycleOwner, CommentPostObserver(host))

            } else {
                Toast.makeText(
                    host.requireContext(),
                    "কমেন্ট বক্সে কিছু লিখা নেই",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            host.startActivity(
                Intent(
                    host.requireActivity(),
                    SignInNewActivity::class.java
                )
            )
            Toast.makeText(
                host.requireContext(),
                "কমেন্ট করতে লগইন করুন",
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
