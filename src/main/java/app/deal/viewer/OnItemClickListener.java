/*
 * Receives a clicked row's view and its position in the adapter.
 */
package app.deal.viewer;

import android.view.View;

public interface OnItemClickListener{
     public void onItemClick(View view,int position);
}
