/*
 * Shows a video catalog's comments in a list, reading the catalog id and the starting page from
 * its arguments. The view model's scope fetches comments on the IO dispatcher into a LiveData that
 * this fragment observes; page 0 replaces the list and later pages append to it. Tapping a comment
 * asks the parent CommentBottomSheet to show that comment's reply fragment, and the write button
 * opens a comment box whose submit action is tied back to this fragment.
 */
package app.comment.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AppPrefs
import app.ui.binding.FragmentCommentListBinding
import app.video.comments.VideoComment
import app.video.shopping.comments.CommentReplyFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

class CommentListFragment : Fragment() {

    lateinit var sessionManager: AppPrefs
    var vsCatalogId = 0
    private var pageIndex = 0
    private var binding: FragmentCommentListBinding? = null
    private val commentAdapter = CommentAdapter()
    /**
     * Created directly on first use, with its dependency resolved by Koin.
     */
    private val viewModel: VideoCommentsViewModel by lazy { VideoCommentsViewModel(get()) }

    fun obtainViewModel(): VideoCommentsViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sessionManager = AppPrefs(requireContext())
        vsCatalogId = arguments?.getInt("vsCatalogId", 0) ?: 0
        pageIndex = arguments?.getInt("pageIndex", 0) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCommentListBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = binding!!
        binding.commentList.layoutManager = LinearLayoutManager(requireContext())
        binding.commentList.adapter = commentAdapter
        // The cast requires this fragment to sit inside a CommentBottomSheet; under any other
        // parent it throws ClassCastException.
        commentAdapter.onItemAction = { comment, _ -> (parentFragment as CommentBottomSheet).showFragment(CommentReplyFragment.newInstance(comment), CommentReplyFragment.TAG) }
        binding.writeComment.setOnClickListener {
            val box = CommentBoxBottomSheet()
            box.onSubmit = CommentSubmitAction(this, box)
            box.show(childFragmentManager, CommentBoxBottomSheet.TAG)
        }
        // The first load starts at the page from the arguments and asks for 20 comments.
        loadComments(pageIndex, 20)
    }

    @Suppress("UNCHECKED_CAST")
    fun loadComments(page: Int, count: Int) {
        val result = MutableLiveData<Any>()
        // Observed against the view lifecycle, so results that arrive after onDestroyView are not
        // delivered; the title shows the number of comments loaded so far.
        result.observe(viewLifecycleOwner) { data ->
            val list = data as List<VideoComment>
            // Page 0 replaces the list, and any other page appends, so loading page 0 and then
            // page 1 shows both pages.
            if (page == 0) commentAdapter.comments.clear()
            commentAdapter.comments.addAll(list)
            commentAdapter.notifyDataSetChanged()
            binding?.commentTitle?.text = "মন্তব্য (${commentAdapter.comments.size})"
        }
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            fetchVideoComments(viewModel, page, count, vsCatalogId, result)
        }
    }

    override fun onDestroyView() {
        // Releases the destroyed view's binding; the observer reads binding with ?. for the same
        // reason.
        binding = null
        super.onDestroyView()
    }

    companion object {
        val TAG: String = CommentListFragment::class.java.name

        /**
         * Copies the given bundle, leaving the caller's bundle unchanged, then adds the page
         * index.
         */
        fun comment(bundle: Bundle, pageIndex: Int): CommentListFragment = CommentListFragment().apply {
            arguments = Bundle(bundle).apply { putInt("pageIndex", pageIndex) }
        }
    }
}
