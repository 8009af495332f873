/*
 * Shows brand images in a RecyclerView grid and reports which brand was tapped. Each cell is
 * inflated from a layout with one image view, and Glide loads the brand image into it with a
 * tenth-size thumbnail first. At bind time each cell gets a BrandClickListener that holds this
 * adapter and the cell's position, and a tap hands the matching BrandItem to the listener given to
 * setListener. That listener must be set before the first tap, because the click path reads the
 * field without a check.
 */
package f.a.a.a.i0.megamenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;
import com.bumptech.glide.Glide;

import app.category2.BrandItem;

import java.util.List;

public class BrandAdapter extends RecyclerView.Adapter {

	/**
	 * Kept by reference, not copied; positions given to bind and click index straight into this
	 * list.
	 */
	public List<BrandItem>  brands;
	public BrandSelectListener listener;

	public BrandAdapter(List<BrandItem> brands) {
		this.brands = brands;
	}

	@Override
	public int getItemCount() {
		return brands.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BrandViewHolder brandViewHolder = (BrandViewHolder) holder;
		// The view's context is cast to Activity, so the RecyclerView must live in an Activity
		// context.
		Glide.with((Activity) brandViewHolder.itemView.getContext()).load(brands.get(position).getBrandImage()).thumbnail(0.1f).into(brandViewHolder.brandImage);
		// A fresh listener replaces the old one on every bind, so a recycled view always reports
		// its current position.
		brandViewHolder.itemView.setOnClickListener(new BrandClickListener(this, position));

	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new BrandViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mega_menu_single_brand, parent, false));
	}

	public 	class BrandViewHolder extends RecyclerView.ViewHolder {
		public ImageView brandImage;
		public BrandViewHolder(View itemView) {
			super(itemView);
			brandImage = itemView.findViewById(R.id.brandImage);
		}
	}

	public void setListener(BrandSelectListener listener) {
		this.listener = listener;
	}
	public interface BrandSelectListener {
		void onBrandSelected(BrandItem item);
	}
}
