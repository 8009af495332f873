/*
 * Handles a tap on a delivery address in checkout step two, chosen by kind: 1 opens the address
 * editor for the tapped CheckoutUserData, and 0 selects it. Selecting stores the address in the
 * view model's user data and then sets the step status to 3. The exception is a checkout whose
 * data has perishable set while the address has a district id other than 14; then an alert is
 * shown and the adapter's selection is cleared. The first argument is a position that is only
 * unboxed, and activity must be a CheckoutStepTwoFragment.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import app.checkout.CheckoutStepTwoFragment;
import app.checkout.CheckoutViewModel;
import app.checkout.delivery.CheckoutData;
import app.checkout.delivery.CheckoutUserData;
import app.data.RetrofitSingleton;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

/**
 * Two-argument Kotlin function object whose action is fixed by kind at construction.
 */
public final class CheckoutUserDataLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object activity;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // 1 runs the editor branch, 0 falls through to the selection code below, and any other
        // kind reaches throw null.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        if (i != 0) {
            if (i == 1) {
                ((Number) obj).intValue();
                CheckoutUserData checkoutUserData = (CheckoutUserData) obj2;
                // A null address throws here, so no branch below receives null.
                Intrinsics.checkNotNullParameter(checkoutUserData, "CheckoutUserData");
                ((CheckoutStepTwoFragment) this.activity).openAddressEditor(checkoutUserData);
                return unit;
            }
            throw null;
        }
        ((Number) obj).intValue();
        CheckoutUserData checkoutUserData = (CheckoutUserData) obj2;
        Intrinsics.checkNotNullParameter(checkoutUserData, "CheckoutUserData");
        CheckoutData checkoutData = ((CheckoutStepTwoFragment) this.activity).getCheckoutData();
        // Missing checkout data counts as not perishable, so the address is accepted without any
        // district check.
        if (checkoutData == null || !checkoutData.perishable) {
            CheckoutViewModel checkoutViewModel = ((CheckoutStepTwoFragment) this.activity).getViewModel();
            // A null view model or LiveData silently skips the update, so the step status below
            // can still change even when no address was stored.
            if (checkoutViewModel != null) {
                MutableLiveData<CheckoutUserData> pageState = checkoutViewModel.getUserData();
                if (pageState != null) {
                    pageState.setValue(checkoutUserData);
                }
            }
            Objects.requireNonNull((CheckoutStepTwoFragment) this.activity);
            CheckoutViewModel checkoutViewModel2 = ((CheckoutStepTwoFragment) this.activity).getViewModel();
            if (checkoutViewModel2 != null) {
                MutableLiveData<Integer> pendingPosition = checkoutViewModel2.getStepStatus();
                if (pendingPosition != null) {
                    // Set after the user data, so observers of the step status see the chosen
                    // address already stored.
                    pendingPosition.setValue(3);
                }
            }
        } else if (checkoutUserData.getDistrictId() != 14) {
            // Shows an alert with a fixed title and message, then resets the adapter's selected
            // position to -1 and redraws the list so no address stays highlighted.
            RetrofitSingleton.showAlert((CheckoutStepTwoFragment) this.activity, "নির্দেশনা", "পচনশীল প্রোডাক্ট ঢাকার বাহিরে অর্ডার করা যাচ্ছে না", false, null, null, null).show();
            ((CheckoutStepTwoFragment) this.activity).getDeliveryAddressAdapter().setSelectedPosition(-1);
            ((CheckoutStepTwoFragment) this.activity).getDeliveryAddressAdapter().notifyDataSetChanged();
        } else {
            // Accepted perishable order: the same two updates as the non-perishable path, storing
            // the address and then setting the step to 3.
            CheckoutViewModel checkoutViewModel3 = ((CheckoutStepTwoFragment) this.activity).getViewModel();
            if (checkoutViewModel3 != null) {
                MutableLiveData<CheckoutUserData> pageState = checkoutViewModel3.getUserData();
                if (pageState != null) {
                    pageState.setValue(checkoutUserData);
                }
            }
            Objects.requireNonNull((CheckoutStepTwoFragment) this.activity);
            CheckoutViewModel checkoutViewModel4 = ((CheckoutStepTwoFragment) this.activity).getViewModel();
            if (checkoutViewModel4 != null) {
                MutableLiveData<Integer> pendingPosition = checkoutViewModel4.getStepStatus();
                if (pendingPosition != null) {
                    pendingPosition.setValue(3);
                }
            }
        }
        // Each path that does not throw returns Unit.
        return unit;
    }

    /**
     * activity must be a CheckoutStepTwoFragment for every kind, since each branch casts it.
     */
    public CheckoutUserDataLambda(int kind, Object activity) {
        super(2);
        this.kind = kind;
        this.activity = activity;
    }
}
