/*
 * Forwards a tap on a brand cell to the adapter's listener, with the BrandItem at the position
 * captured at bind time.
 */
package f.a.a.a.i0.megamenu;

import android.view.View;

public class BrandClickListener implements View.OnClickListener {
	public final BrandAdapter adapter;
	public final int position;

	public BrandClickListener(BrandAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.listener.onBrandSelected(adapter.brands.get(position));
	}
}
