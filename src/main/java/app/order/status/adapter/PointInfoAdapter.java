/*
 * Builds the rows of a ListView from strings whose first letter picks the row style: "n" plain
 * text, "d" a divider with the text area hidden, "r" red text with the icon hidden, anything else
 * shown as it is. getView inflates a new row on each call and does not reuse convertView.
 */
package app.order.status.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.R;

import java.util.ArrayList;

public class PointInfoAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public String selectedText;
    /**
     * textView, imageView, dividerView and normalTextLayout are overwritten by every getView call,
     * so they refer to the most recently built row only.
     */
    public TextView textView;
    public ArrayList<String> items;
    public ImageView imageView;
    public View dividerView;
    public LinearLayout normalTextLayout;

    public PointInfoAdapter(Context context, ArrayList<String> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = inflater.inflate(R.layout.item_point_getting_info, parent, false);
        textView = (TextView) view.findViewById(R.id.point_getting_tv);
        imageView = (ImageView) view.findViewById(R.id.point_getting_iv);
        ListView listView = (ListView) view.findViewById(R.id.point_inner_lv);
        RecyclerView innerPointRecyclerView = (RecyclerView) view.findViewById(R.id.point_inner_rv);
        dividerView = view.findViewById(R.id.rule_divider);
        normalTextLayout = (LinearLayout) view.findViewById(R.id.normal_txt_lay);
        if (items.get(position) != null) {
            String strText = items.get(position).toString();
            if (strText.startsWith("n")) {
                selectedText = strText.replace("n", "");
                textView.setText("" + selectedText);
            } else if (strText.startsWith("d")) {
                dividerView.setVisibility(View.VISIBLE);
                normalTextLayout.setVisibility(View.GONE);
            } else if (strText.startsWith("r")) {
                selectedText = strText.replace("r", "");
                // The check lowers case and the split uses (?i) with a limit of 2, so the first
                // "uninstall" in any case becomes a bold black lowercase word with the rest of the
                // text after it; e.g. "rPlease Uninstall now" gives "Please ", then bold
                // "uninstall", then " now".
                if (strText.toLowerCase().contains("uninstall")) {
                    String[] split = selectedText.split("(?i)uninstall", 2);
                    textView.setText(Html.fromHtml(split[0] + "<b> <font color='black'>uninstall</font></b> " + split[1]));
                    Log.e("uninstallP", split.length + "");
                } else {
                    textView.setText("" + selectedText);
                }
                imageView.setVisibility(View.GONE);
                textView.setTextColor(Color.RED);
            } else {
                textView.setText("" + strText);
            }


        } else {
            // A null entry shows a placeholder text naming its index.
            textView.setText("Index no: " + position + " is blanks");
        }


        return view;

    }
}
