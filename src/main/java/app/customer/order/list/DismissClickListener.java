/*
 * Dialog button handler that only dismisses the dialog it belongs to. The fragment argument is not
 * kept, so the button has no other effect.
 */
package app.customer.order.list;

import android.content.DialogInterface;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

public class DismissClickListener implements DialogInterface.OnClickListener
{
    public DismissClickListener(CustomerOrderListbyStatusFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
