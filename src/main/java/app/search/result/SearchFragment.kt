/*
 * Search screen that binds four suggestion lists to SearchViewModel and hands chosen queries to
 * SearchResultFragment. Each text change trims the input into searchKey. If the result is not
 * empty, the screen shows the progress bar and requests suggestions, which come back through
 * SuggestionObserver tied to the view's lifecycle. Category, brand and merchant taps, the
 * keyboard's search action and a voice result all end in openResults. A product tap instead loads
 * that deal's details behind a progress dialog. The permission request and the VoiceSearchActivity
 * launch share one request code, so both callbacks are matched the same way.
 */
package app.search.result

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.RetrofitSingleton
import app.search.adapters.SearchSuggestionAdapter
import com.belrirex.app.android.R
import com.belrirex.app.android.voicesearch.VoiceSearchActivity

/** Text (and voice) search: live suggestions as the key is typed; a key, category, brand or shop opens the results. */
class SearchFragment : Fragment() {

    /**
     * Built on first access by the ServiceLookup initializer, not when the fragment is
     * constructed.
     */
    val viewModel: SearchViewModel by lazy(ServiceLookup(this, null, null))

    /**
     * Set in onAttach, so it is only usable once the fragment is attached. setList, the progress
     * dialog and the permission check read it.
     */
    lateinit var mContext: Context
    /**
     * These views are bound in onViewCreated. Touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
    lateinit var searchEditText: EditText
    lateinit var categoryTitle: TextView
    lateinit var brandTitle: TextView
    lateinit var shopTitle: TextView
    lateinit var productTitle: TextView

    /**
     * The adapters belong to the fragment, not the view. They outlive a destroyed view and are set
     * on new RecyclerViews each time onViewCreated runs.
     */
    val categoryAdapter = CategorySuggestionAdapter()
    val brandAdapter = SearchSuggestionAdapter()
    val merchantAdapter = MerchantSuggestionAdapter()
    val productAdapter = ProductSuggestionAdapter()

    /**
     * Latest trimmed input. The keyboard search action uses it, and a tapped row with null text
     * falls back to it.
     */
    var searchKey = ""
    /**
     * When true, the next onViewCreated starts voice input and clears the flag, so it fires only
     * once.
     */
    var autoStartVoice = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        progressBar = view.findViewById(R.id.progressBar)
        searchEditText = view.findViewById(R.id.searchEditText)
        categoryTitle = view.findViewById(R.id.categoryTitle)
        brandTitle = view.findViewById(R.id.brandTitle)
        shopTitle = view.findViewById(R.id.shopTitle)
        productTitle = view.findViewById(R.id.productTitle)

        // Each list gets its own vertical LinearLayoutManager and one of the long-lived adapters.
        setList(view, R.id.categoryRecycler, categoryAdapter)
        setList(view, R.id.brandRecycler, brandAdapter)
        setList(view, R.id.merchantRecycler, merchantAdapter)
        setList(view, R.id.productRecycler, productAdapter)

        // A row whose text is null falls back to the current searchKey, so the results open for
        // the typed key instead.
        categoryAdapter.listener = { item, _ -> openResults(item.text ?: searchKey) }
        brandAdapter.onItemClickListener = { item, _ -> openResults(item.text ?: searchKey) }
        merchantAdapter.listener = { item, _ -> openResults(item.text ?: searchKey) }
        // Product rows open a deal, not results. dealId arrives as text: "123" becomes 123 and the
        // details load. Null, "abc" or "0" all become 0 or less, and then the tap does nothing.
        productAdapter.listener = { item, position ->
            val dealId = item.dealId?.toIntOrNull() ?: 0
            if (dealId > 0) {
                // The dialog is shown before the request starts. It is handed, with the row
                // position, to DealOpenObserver; nothing in this method dismisses it.
                val progressDialog = RetrofitSingleton.createProgressDialog(mContext)
                progressDialog.show()
                // Each tap starts a new request and observes a new LiveData for the lifetime of
                // the view.
                viewModel.fetchDealDetailsById(dealId)
                    .observe(viewLifecycleOwner, DealOpenObserver(this, progressDialog, position))
            }
        }

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and is not doubled when the view is recreated.
        viewModel.suggestions.observe(viewLifecycleOwner, SuggestionObserver(this))

        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Runs after every edit. Input that trims to empty still updates searchKey but starts
            // no request and hides nothing.
            override fun afterTextChanged(s: Editable?) {
                // For example, "  shoes " becomes "shoes".
                searchKey = s.toString().trim()
                if (searchKey.isNotEmpty()) {
                    // Shown before each load; nothing in this listener hides it again.
                    progressBar.visibility = View.VISIBLE
                    viewModel.loadSuggestions(searchKey)
                }
            }
        })
        // Returning true consumes the search action. Any other action, or an empty key, returns
        // false so the default editor handling still runs.
        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && searchKey.isNotEmpty()) {
                openResults(searchKey)
                true
            } else false
        }
        view.findViewById<View>(R.id.voiceBtn).setOnClickListener(ClickAction(this))
        // Back goes to the host activity's back handling and does nothing if the fragment is
        // detached.
        view.findViewById<View>(R.id.backBtn).setOnClickListener { activity?.onBackPressed() }

        // Voice input starts either from autoStartVoice or from the IS_VOICE argument that
        // newInstance stores.
        if (autoStartVoice || arguments?.getBoolean(IS_VOICE) == true) {
            // Both flags are cleared before starting. The arguments bundle stays with the
            // fragment, so clearing it in place stops a recreated view from launching voice input
            // again.
            autoStartVoice = false
            arguments?.putBoolean(IS_VOICE, false)
            startSpeechIfPermitted()
        }
    }

    private fun setList(view: View, id: Int, adapter: RecyclerView.Adapter<*>) {
        val list = view.findViewById<RecyclerView>(id)
        list.layoutManager = LinearLayoutManager(mContext)
        list.adapter = adapter
    }

    /** Opens the results grid for [key] over this screen. */
    fun openResults(key: String) {
        // The keyboard is hidden first so it does not stay over the results.
        RetrofitSingleton.hideKeyboard(this)
        val fragment = SearchResultFragment()
        fragment.searchKey = key
        val tag = SearchResultFragment.TAG
        // add, not replace, keeps this fragment underneath. The back stack entry under the results
        // tag lets back return to this screen with its input intact.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(R.id.containerHome, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /** Voice search: asks for the microphone first (request 1), then opens the recogniser for its text. */
    fun startSpeechIfPermitted() {
        // If the microphone permission is already granted, the recogniser opens at once. Otherwise
        // the answer arrives later in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            startActivityForResult(Intent(mContext, VoiceSearchActivity::class.java), VOICE_REQUEST)
        } else {
            // The same constant serves as the permission request code, so
            // onRequestPermissionsResult and onActivityResult check the same value.
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), VOICE_REQUEST)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial, or a cancelled dialog that leaves grantResults empty, ends here with no retry.
        // A grant re-enters startSpeechIfPermitted, which now passes its check.
        if (requestCode == VOICE_REQUEST && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startSpeechIfPermitted()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == VOICE_REQUEST && resultCode == Activity.RESULT_OK) {
            // The recogniser's text comes back under the editTextValue extra. A cancelled result,
            // or null or empty text, leaves the screen unchanged.
            val text = data?.getStringExtra("editTextValue")
            if (!text.isNullOrEmpty()) {
                // setText fires the text watcher, so suggestions are also requested for the spoken
                // text before the results open.
                searchEditText.setText(text)
                openResults(text)
            }
        }
    }

    companion object {
        private const val IS_VOICE = "isVoice"
        private const val VOICE_REQUEST = 1

        @JvmStatic
        fun newInstance(isVoice: Boolean): SearchFragment {
            val fragment = SearchFragment()
            fragment.arguments = Bundle().apply { putBoolean(IS_VOICE, isVoice) }
            return fragment
        }

        @JvmStatic
        fun getClassName(): String = SearchFragment::class.java.name

        @JvmStatic
        fun getFragmentTag(): String = getClassName()
    }
}
