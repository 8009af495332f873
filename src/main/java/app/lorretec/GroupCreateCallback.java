package app.lorretec;

import android.widget.Toast;

import com.belrirex.app.android.R;
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_Own_Fragment;

import app.group.model.CreateNewGroupModel;

import f0.b0_2;
import f0.f_2;

import u.o.c.d0_2;

public class GroupCreateCallback implements f_2<CreateNewGroupModel> {
    public final LorreTecGroupFragment host;
    public final String productId;
    public final String date;
    public final String groupName;
    public final int quantity;

    public GroupCreateCallback(LorreTecGroupFragment host, String productId, String date, String groupName, int quantity) {
        this.host = host;
        this.productId = productId;
        this.date = date;
        this.groupName = groupName;
        this.quantity = quantity;
    }

    @Override
    public void a(f0.d<CreateNewGroupModel> call, b0_2<CreateNewGroupModel> response) {

        if (response.a() && response.b != null) {
            if (host.progressDialog != null && host.progressDialog.isShowing())
                host.progressDialog.dismiss();

            LorreTec_Own_Fragment lorreTec_own_fragment = new LorreTec_Own_Fragment();
            host.N().P().b0();
            int groupId = response.b.getData();
            lorreTec_own_fragment.groupId = groupId;
            lorreTec_own_fragment.quantity = host.quantity;
            lorreTec_own_fragment.imageUrl = productId;
            lorreTec_own_fragment.date = date;
            lorreTec_own_fragment.groupName = groupName;
            lorreTec_own_fragment.expireDays = quantity;
            d0_2 manager = host.N().P();
            u.o.c.a fragmentTransaction = new u.o.c.a(manager);
            fragmentTransaction.c(R.id.containerHome, lorreTec_own_fragment);
            fragmentTransaction.f("freeBuyBottomSheet3");
            fragmentTransaction.g();
            LorreTecGroupFragment.hideKeyboard(host);
        } else {
            if (host.progressDialog != null && host.progressDialog.isShowing())
                host.progressDialog.dismiss();
            Toast.makeText(host.N(), "Please Try Again Later", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void b(f0.d<CreateNewGroupModel> call, Throwable t) {
        if (host.progressDialog != null && host.progressDialog.isShowing())
            host.progressDialog.dismiss();
    }
}
