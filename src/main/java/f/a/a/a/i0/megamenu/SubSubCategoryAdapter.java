/*
 * Lists third-level categories as a name plus an icon decoded at 100 by 100 pixels. Each bind
 * attaches a SubSubCategoryClickListener holding this adapter and the bound position. A tap passes
 * the matching SubSubCategoryItem to the listener set through setListener, which must be set
 * before any tap. As in the other adapters, the item view's context is cast to Activity for Glide.
 */
package f.a.a.a.i0.megamenu;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import app.category2.SubSubCategoryItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class SubSubCategoryAdapter extends RecyclerView.Adapter {

	public List<SubSubCategoryItem> subSubCategories;
	public SubSubCategorySelectListener listener;

	public SubSubCategoryAdapter(List<SubSubCategoryItem> subSubCategories) {
		this.subSubCategories = subSubCategories;
	}

	@Override
	public int getItemCount() {
		return subSubCategories.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SubSubCategoryViewHolder subSubCategoryViewHolder = (SubSubCategoryViewHolder) holder;
		subSubCategoryViewHolder.nameView.setText(subSubCategories.get(position).getSubSubCategoryName());
		// A new click listener is made on each bind, so a recycled row reports the position it now
		// shows.
		subSubCategoryViewHolder.itemView.setOnClickListener(new SubSubCategoryClickListener(this, position));

		final RequestOptions options = new RequestOptions().override(100,100);
		Glide.with((Activity) subSubCategoryViewHolder.itemView.getContext())
			.load(subSubCategories.get(position).getSubSubCategoryIcon())
			.thumbnail(0.1f).apply(options).into(subSubCategoryViewHolder.iconView);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_mega_menu_sub_sub_text, parent, false);
		return new SubSubCategoryViewHolder(itemView);
	}

	/**
	 * The static holder only finds its two views and keeps no link to the adapter.
	 */
	public static class SubSubCategoryViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public ImageView iconView;

		public SubSubCategoryViewHolder(View itemView) {
			super(itemView);
			nameView = itemView.findViewById(R.id.sub_sub_name);
			iconView = itemView.findViewById(R.id.image_sub_sub);
		}
	}

	public void setListener(SubSubCategorySelectListener listener) {
		this.listener = listener;
	}
	public interface SubSubCategorySelectListener {
		void onSubSubCategorySelected(SubSubCategoryItem item);
	}
}
