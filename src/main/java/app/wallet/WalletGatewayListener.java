/*
 * Reads comma-separated gateway codes from each existing child of a Realtime Database snapshot and
 * makes the matching payment options visible in the wallet selection fragment. An empty or null
 * value hides the whole payment layout instead.
 */
package app.wallet;

import android.view.View;

import com.belrirex.app.android.belrirex_wallet.WalletSelectionFragment;

import java.util.Iterator;

/**
 * Shows the payment gateways listed in the received wallet gateway data
 */
public class WalletGatewayListener implements com.google.firebase.database.ValueEventListener {

    public final WalletSelectionFragment fragment;

    public WalletGatewayListener(WalletSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        Iterator iterator = dataSnapshot.getChildren().iterator();

        // Runs until the iterator is exhausted; the inner do-while skips children whose snapshot
        // does not exist, so only existing ones reach the code below.
        while(true) {
            com.google.firebase.database.DataSnapshot snapshot;
            do {
                if(!iterator.hasNext()) {
                    return;
                }

                snapshot = (com.google.firebase.database.DataSnapshot) iterator.next();
            } while(!snapshot.exists());

            // The progress indicator is hidden only once an existing child is found; with no such
            // child it keeps its current state.
            fragment.wallentGateProgress.setVisibility(View.GONE);

            String data = snapshot.getValue(String.class);

            if (data != null && !data.equals("")) {
                String[] tokens = data.split(",");
                int[] gateways = new int[tokens.length];
                for (int i = 0; i < tokens.length; i++) {
                    // Integer.parseInt accepts only a plain integer, so a token such as " 2" with
                    // a leading space throws NumberFormatException.
                    gateways[i] = Integer.parseInt(tokens[i]);
                }

                // Codes 1 to 6 each reveal one option, so "1,3" shows bkashselection and
                // visaSelection, while any other code, such as 0, reveals all six. Options are
                // only made visible here, so unlisted ones keep their current visibility.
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
    public void onCancelled(com.google.firebase.database.DatabaseError error) {

    }
}
