/*
 * Fills a two-column grid with category names, sorted by their numeric position. Tapping a cell
 * opens a search, with an empty query, in the ProductSelectFragment that hosts the grid, passing
 * that category's id.
 */
package app.cart.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.BMCategory

object CategoryBuilder {

    fun createCategories(context: Context, recyclerView: RecyclerView, categories: List<BMCategory>?) {
        // Positions are strings, and any that does not parse as an integer counts as 0. For
        // example, positions "3", "x" and "1" sort as x, 1, 3; sortedBy is stable, so ties keep
        // their input order.
        val items = categories.orEmpty().sortedBy { it.position.toIntOrNull() ?: 0 }
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        recyclerView.adapter = CategoryAdapter(items)
    }

    private class CategoryAdapter(private val items: List<BMCategory>) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.nameText.text = items[position].name
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val nameText: TextView = itemView.findViewById(android.R.id.text1)

            init {
                itemView.setOnClickListener {
                    val position = adapterPosition
                    // A holder with no current position reports -1, and clicks arriving then are
                    // ignored.
                    if (position < 0) return@setOnClickListener
                    // An entityId that is not an integer becomes category 0.
                    val categoryId = items[position].entityId.toIntOrNull() ?: 0
                    // findFragment walks up from the view to the fragment hosting it and throws if
                    // none is found.
                    FragmentManager.findFragment<ProductSelectFragment>(itemView).openSearch("", categoryId)
                }
            }
        }
    }
}
