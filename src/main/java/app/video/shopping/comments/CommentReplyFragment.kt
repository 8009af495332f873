package app.video.shopping.comments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AppPrefs
import app.comment.sheet.CommentBoxBottomSheet
import app.comment.sheet.reply.CommentReplyViewModel
import app.ui.binding.FragmentCommentListBinding
import app.video.comments.VideoComment
import app.video.comments.VideoReplyComment
import app.video.comments.VideoReplyRequest
import com.belrirex.app.android.authentication.SignInNewActivity
import com.google.gson.Gson
import com.haroldadmin.cnradapter.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shows the replies of one comment, passed in through newInstance arguments, and posts new replies
 * to that comment.
 */
class CommentReplyFragment : Fragment() {

    lateinit var sessionManager: AppPrefs
    private var commentId = 0
    private var binding: FragmentCommentListBinding? = null
    private val replyAdapter = CommentAdapter()
    private val viewModel: CommentReplyViewModel by lazy { CommentReplyViewModel(get()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = AppPrefs(requireContext())
        // Without arguments this stays 0, and a reply posted then carries comment id 0.
        commentId = arguments?.getInt("commentId", 0) ?: 0
        // The replies were written as a VideoComment list but are read back as VideoReplyComment,
        // so both types must keep matching Gson field names.
        arguments?.getString("replyComments")?.let {
            replyAdapter.items.addAll(Gson().fromJson(it, Array<VideoReplyComment>::class.java))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommentListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.commentList.layoutManager = LinearLayoutManager(requireContext())
        binding.commentList.adapter = replyAdapter
        // The count comes from the replies loaded in onCreate.
        binding.commentTitle.text = "রিপ্লাই (${replyAdapter.items.size})"
        binding.writeComment.setOnClickListener {
            val box = CommentBoxBottomSheet()
            // The input box is cleared before posting, even when postReply then stops for login or
            // empty text.
            box.onSubmit = { reply ->
                box.clearInput()
                postReply(reply)
            }
            box.show(childFragmentManager, CommentBoxBottomSheet.TAG)
        }
    }

    private fun postReply(reply: String) {
        // Login is checked before emptiness, so a logged-out user is sent to sign in whatever was
        // typed.
        if (!sessionManager.isLoggedIn) {
            startActivity(Intent(requireContext(), SignInNewActivity::class.java))
            return
        }
        if (reply.isEmpty()) {
            Toast.makeText(requireContext(), "কমেন্ট বক্সে কিছু লিখা নেই", Toast.LENGTH_SHORT).show()
            return
        }
        val request = VideoReplyRequest(
            commentId,
            sessionManager.userId,
            reply,
            SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date().time)
        )
        // A new LiveData for each post, observed with the view lifecycle so the callback stops
        // once the view is destroyed.
        val result = MutableLiveData<Boolean>()
        result.observe(viewLifecycleOwner, CommentSubmitCallback(this))
        // The request runs on IO; the result is switched back to Main because LiveData.value must
        // be set on the main thread.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val response = viewModel.repository.insertReplyComment(request)
            withContext(Dispatchers.Main) {
                if (response is NetworkResponse.Success) {
                    // Success with null data counts as failure: data must be above 0.
                    result.value = (response.body.data ?: 0) > 0
                } else {
                    // context is null if the fragment was detached while the request ran.
                    context?.let { Toast.makeText(it, "কোথাও কোনো সমস্যা হচ্ছে, আবার চেষ্টা করুন", Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Cleared so the fragment keeps no reference to the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = CommentReplyFragment::class.java.name

        fun newInstance(comment: VideoComment): CommentReplyFragment = CommentReplyFragment().apply {
            arguments = Bundle().apply {
                putInt("commentId", comment.commentId)
                // The replies travel through the Bundle as a JSON string.
                putString("replyComments", Gson().toJson(comment.replyComments))
            }
        }
    }
}
