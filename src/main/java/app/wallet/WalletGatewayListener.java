package app.wallet;

import android.view.View;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;

import java.util.Iterator;

/**
 * Shows the payment gateways listed in the received wallet gateway data
 */
public class WalletGatewayListener implements f.j.f.i.n {

    public final WalletSelectionFragment fragment;

    public WalletGatewayListener(WalletSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(f.j.f.i.a dataSnapshot) {
        Iterator iterator = dataSnapshot.b().iterator();

        while(true) {
            f.j.f.i.a snapshot;
            do {
                if(!iterator.hasNext()) {
                    return;
                }

                snapshot = (f.j.f.i.a) iterator.next();
            } while(!snapshot.a());

            fragment.wallentGateProgress.setVisibility(View.GONE);

            Object json = snapshot.a_4.g.getValue();
            String data = f.j.f.i.r.y0.q.a.b(json, String.class);

            if (data != null && !data.equals("")) {
                String[] tokens = data.split(",");
                int[] gateways = new int[tokens.length];
                for (int i = 0; i < tokens.length; i++) {
                    gateways[i] = Integer.parseInt(tokens[i]);
                }

                for (int val : gateways) {
                    if (val == 1) {
                        fragment.bkashselection.setVisibility(View.VISIBLE);
                    } else if (val == 2) {
                        fragment.rocketselection.setVisibility(View.VISIBLE);
                    } else if (val == 3) {
                        fragment.visaSelection.setVisibility(View.VISIBLE);
                    } else if (val == 4) {
                        fragment.amexSelection.setVisibility(View.VISIBLE);
                    } else if (val == 5) {
                        fragment.masterSelection.setVisibility(View.VISIBLE);
                    } else if (val == 6) {
                        fragment.dbblSelection.setVisibility(View.VISIBLE);
                    } else {
                        fragment.dbblSelection.setVisibility(View.VISIBLE);
                        fragment.masterSelection.setVisibility(View.VISIBLE);
                        fragment.amexSelection.setVisibility(View.VISIBLE);
                        fragment.visaSelection.setVisibility(View.VISIBLE);
                        fragment.bkashselection.setVisibility(View.VISIBLE);
                        fragment.rocketselection.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                fragment.walletPaymentLay.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void a(f.j.f.i.b error) {

    }
}
