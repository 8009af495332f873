/*
 * Shows each size string as a tappable button and highlights the one equal to selectedSize,
 * ignoring case. A tap stores the tapped size as selectedSize, reports it to the listener and
 * redraws every row so that the highlight moves.
 */
package app.deal.viewer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import java.util.List;

public class SizeButtonAdapter
    extends RecyclerView.Adapter
{
    public List<String> sizes;
    public OnSizeSelectedListener listener;
    /**
     * Compared with sizes ignoring case, so "m" highlights "M".
     */
    public String selectedSize = "";

    public interface OnSizeSelectedListener
    {
        void onSizeSelected(View view, int position, String size);
    }

    public SizeButtonAdapter(Context context, List<String> sizes)
    {
        this.sizes = sizes;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_layout_select_size_button, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {

        ViewHolder vhs = (ViewHolder) holder;
        String size = sizes.get(position);
        vhs.button.setText(size);
        // Both branches set the background and the text colour, because a recycled holder may
        // carry the other state.
        if (size.equalsIgnoreCase(selectedSize))
        {
            vhs.button.setBackgroundResource(R.drawable.button_border_focus_layout);
            vhs.button.setTextColor(Color.WHITE);
        }
        else
        {
            vhs.button.setBackgroundResource(R.drawable.button_border_layout);
            vhs.button.setTextColor(Color.parseColor("#585656"));
        }
    }

    @Override
    public int getItemCount()
    {
        // A null list gives zero rows instead of throwing.
        return sizes != null ? sizes.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
		public TextView button;

        public ViewHolder(View itemView)
        {
            super(itemView);
            button = (TextView) itemView.findViewById(R.id.sizebutton_adapter_button);
            button.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View view)
					{
						 
						// getAdapterPosition is -1 (RecyclerView.NO_POSITION) while the row is
						// being removed or updates are pending; such taps are ignored.
						if (sizes != null && getAdapterPosition() >= 0)
                        {
                            String newSize = sizes.get(getAdapterPosition());
                         
                            selectedSize = newSize;
                            // The redraw sits inside this check, so with no listener the new
                            // selection is stored but rows keep their old look until they are
                            // bound again.
                            if (listener != null)
                            {
                                listener.onSizeSelected(view, getAdapterPosition(), newSize);
                                // A full rebind is used because two rows may need to change: the
                                // previous highlight and the new one.
                                SizeButtonAdapter.this.notifyDataSetChanged(); // Redraw list
                            }
							
                        }
					}
					
				});
        }
        
    }

    
    
}
