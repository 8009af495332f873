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
import f.e.a.p.g;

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
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
		SubSubCategoryViewHolder subSubCategoryViewHolder = (SubSubCategoryViewHolder) holder;
		subSubCategoryViewHolder.nameView.setText(subSubCategories.get(i).getSubSubCategoryName());
		subSubCategoryViewHolder.itemView.setOnClickListener(new SubSubCategoryClickListener(this, i));

		final g options = new g().u(100,100);
		f.e.a.c.e((Activity) subSubCategoryViewHolder.itemView.getContext())
			.v(subSubCategories.get(i).getSubSubCategoryIcon())
			.c0(0.1f).b(options).S(subSubCategoryViewHolder.iconView);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_mega_menu_sub_sub_text, parent, false);
		return new SubSubCategoryViewHolder(itemView);
	}

	public static class SubSubCategoryViewHolder extends RecyclerView.ViewHolder {
		public TextView nameView;
		public ImageView iconView;

		public SubSubCategoryViewHolder(View itemView) {
			super(itemView);
			nameView = itemView.findViewById(R.id.sub_sub_name);
			iconView = itemView.findViewById(R.id.image_sub_sub);
		}
	}

	public interface SubSubCategorySelectListener {
		void onSubSubCategorySelected(SubSubCategoryItem item);
	}
}
