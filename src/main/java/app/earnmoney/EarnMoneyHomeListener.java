/*
 * Binds an EarnMoneyNewFragment to HomeActivity.ActionMarker2. It only stores the fragment
 * reference and declares no methods of its own.
 */
package app.earnmoney;

import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.resell_products.resell_home_page_v2.EarnMoneyNewFragment;

public class EarnMoneyHomeListener implements HomeActivity.ActionMarker2 {
    public final EarnMoneyNewFragment fragment;

    public EarnMoneyHomeListener(EarnMoneyNewFragment fragment) {
        this.fragment = fragment;
    }
}
