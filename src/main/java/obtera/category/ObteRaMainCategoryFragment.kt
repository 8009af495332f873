/*
 * Shows a two-column grid of categories. onAttach stores the context. onViewCreated binds the
 * toolbar, builds the adapter over the fragment's own categories list and enqueues the category
 * request. CategoryCallback later fills that same list in place and tells the adapter to redraw.
 * The back button forwards to the activity's back handling.
 */
package obtera.category

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.home.adapter.ObteRaCategoryAdapter
import app.data.RetrofitSingleton
import app.network.api.ObteraCategoryApi
import app.remote.model.ObteraCategory
import com.belrirex.app.android.R

class ObteRaMainCategoryFragment : Fragment() {

    companion object {
        /**
         * A typed null constant, while TAG holds the fully qualified class name.
         */
        val EMPTY : ObteRaMainCategoryFragment? = null
        val TAG : String = ObteRaMainCategoryFragment::class.java.name
    }

    private lateinit var mContext : Context
    private lateinit var toolbarTV : TextView
    private lateinit var backBtn : ImageView
    private lateinit var obteraRecyclerView : RecyclerView
    private lateinit var mObteRaCategoryInterface : ObteraCategoryApi
    lateinit var obteRaAdapter : ObteRaCategoryAdapter
    /**
     * A val shared with the adapter and with CategoryCallback, which updates its contents in
     * place.
     */
    val categories : MutableList<ObteraCategory> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_chal_dal_main_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        toolbarTV = view.findViewById(R.id.custom_appbar_toolbar_title_tv)
        backBtn = view.findViewById(R.id.custom_appbar_toolbar_back_btn)
        obteraRecyclerView = view.findViewById(R.id.obtera_main_cat_rv)

        toolbarTV.text = "ক্যাটাগরি"

        mObteRaCategoryInterface = RetrofitSingleton.getRetrofit(activity, "apiBase").create(ObteraCategoryApi::class.java)

        // mContext is set in onAttach, which runs before onViewCreated.
        obteRaAdapter = ObteRaCategoryAdapter(categories, mContext)

        obteraRecyclerView.setHasFixedSize(true)
        obteraRecyclerView.layoutManager = GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false)
        obteraRecyclerView.adapter = obteRaAdapter

        // Each new view fires a fresh request, and the callback's clear keeps the list from
        // duplicating.
        val call = mObteRaCategoryInterface.getObteraCategories()
        call.enqueue(CategoryCallback(this))

        backBtn.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }
}
