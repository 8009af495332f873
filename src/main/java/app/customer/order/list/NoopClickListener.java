/*
 * Dialog button handler that does nothing, so pressing the button leaves only the dialog's own
 * handling. The fragment argument is ignored.
 */
package app.customer.order.list;

import android.content.DialogInterface;

import com.belrirex.app.android.new_user_panel.CustomerOrderListbyStatusFragment;

public class NoopClickListener implements DialogInterface.OnClickListener
{
    public NoopClickListener(CustomerOrderListbyStatusFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
