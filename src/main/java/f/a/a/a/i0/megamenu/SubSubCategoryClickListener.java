/*
 * Forwards a tap on a third-level category cell to the adapter's listener, with the item at the
 * position captured at bind time.
 */
package f.a.a.a.i0.megamenu;

import android.view.View;

public class SubSubCategoryClickListener implements View.OnClickListener {
	public final SubSubCategoryAdapter adapter;
	public final int position;

	public SubSubCategoryClickListener(SubSubCategoryAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onSubSubCategorySelected(adapter.subSubCategories.get(position));
	}
}
