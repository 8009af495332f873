/*
 * Handles the reply to the create-group request sent by LorreTecGroupFragment. The host's progress
 * dialog is dismissed in every outcome. Only a successful reply with a body goes further: it
 * replaces the screen with LorreTec_Own_Fragment, filled from the response's group id and the
 * values captured at construction.
 */
package app.lorretec;

import androidx.fragment.app.FragmentTransaction;
import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_Own_Fragment;

import app.group.model.CreateNewGroupModel;

import retrofit2.Response;
import retrofit2.Callback;

import androidx.fragment.app.FragmentManager;

public class GroupCreateCallback implements Callback<CreateNewGroupModel> {
    public final LorreTecGroupFragment host;
    public final String productId;
    public final String date;
    public final String groupName;
    /**
     * LorreTecGroupFragment passes the expiry day count here, and it ends up in remainingDays.
     */
    public final int quantity;

    public GroupCreateCallback(LorreTecGroupFragment host, String productId, String date, String groupName, int quantity) {
        this.host = host;
        this.productId = productId;
        this.date = date;
        this.groupName = groupName;
        this.quantity = quantity;
    }

    @Override
    public void onResponse(retrofit2.Call<CreateNewGroupModel> call, Response<CreateNewGroupModel> response) {

        if (response.isSuccessful() && response.body() != null) {
            if (host.progressDialog != null && host.progressDialog.isShowing())
                host.progressDialog.dismiss();

            // If the fragment has left its activity, the dialog is closed but no navigation
            // happens.
            if (host.getActivity() == null)
                return;
            LorreTec_Own_Fragment lorreTec_own_fragment = new LorreTec_Own_Fragment();
            // Pops the current back-stack entry before replacing the container, so the new screen
            // takes its place; the new entry is named freeBuyBottomSheet3.
            host.getActivity().getSupportFragmentManager().popBackStack();
            int groupId = response.body().getData();
            lorreTec_own_fragment.groupId = groupId;
            // quantity comes from the host fragment, not from this callback's own quantity field.
            lorreTec_own_fragment.quantity = host.quantity;
            lorreTec_own_fragment.productImage = productId;
            lorreTec_own_fragment.dateText = date;
            lorreTec_own_fragment.groupName = groupName;
            lorreTec_own_fragment.remainingDays = quantity;
            FragmentManager manager = host.getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.replace(R.id.containerHome, lorreTec_own_fragment);
            fragmentTransaction.addToBackStack("freeBuyBottomSheet3");
            fragmentTransaction.commit();
            LorreTecGroupFragment.hideKeyboard(host);
        } else {
            if (host.progressDialog != null && host.progressDialog.isShowing())
                host.progressDialog.dismiss();
            if (host.getActivity() != null)
                Toast.makeText(host.getActivity(), "Please Try Again Later", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Network or conversion failures only close the dialog; no toast is shown.
     */
    @Override
    public void onFailure(retrofit2.Call<CreateNewGroupModel> call, Throwable t) {
        if (host.progressDialog != null && host.progressDialog.isShowing())
            host.progressDialog.dismiss();
    }
}
