/*
 * Lets the user name a group for a product and pick how many days it runs, then creates it on the
 * server. The caller fills days, productTitle, imageUrl, productPrice and quantity before onStart,
 * which builds a DayAdapter over days and fills the product views. Tapping invite checks the name
 * and the static DayAdapter.selectedPosition, then either sends the user to sign in or calls
 * lorreTecCallCreateGroup. GroupCreateCallback answers that request by dismissing progressDialog
 * and opening the group's own screen.
 */
package app.lorretec;

import com.bumptech.glide.Glide;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrirex.app.android.authentication.SignInNewActivity;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.blog.GroupCreateRequest;
import app.checkout.web.HomeMainFragment;
import app.data.RetrofitSingleton;
import app.network.api.GroupBuyApi;

import com.facebook.internal.Validate;
import com.facebook.FacebookSdk;

import java.util.Calendar;
import java.util.List;

public class LorreTecGroupFragment extends Fragment {

    public int quantity;
    public int selectedDay;
    public DayAdapter dayAdapter;
    public List<Integer> days;
    public RecyclerView dayList;
    public Button inviteButton;
    public ImageView productImage;
    public TextView priceView;
    public TextView titleView;
    public String productTitle;
    public String imageUrl;
    public int productPrice;
    public ImageView cancelButton;
    public EditText groupNameInput;
    public String groupName;
    /**
     * Created on first use and then reused; GroupCreateCallback dismisses it.
     */
    public ProgressDialog progressDialog;
    public LinearLayout mainLayout;
    /**
     * Gets the input service through the Facebook SDK's application context, so the SDK must be
     * initialized, then hides the keyboard for the focused view's window. Any failure, such as no
     * focused view or no activity, is ignored.
     */
    public static void hideKeyboard(LorreTecGroupFragment gp) {

        try {
            Validate.sdkInitialized();
            InputMethodManager ChkeckBoard = (InputMethodManager) FacebookSdk.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            ChkeckBoard.hideSoftInputFromWindow(gp.getActivity().getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(com.belrirex.app.android.R.layout.free_products_item_lay_2, container, false);
        dayList = (RecyclerView) view.findViewById(com.belrirex.app.android.R.id.rv_free_buy_group_time);
        inviteButton = (Button) view.findViewById(com.belrirex.app.android.R.id.group_invite_btn);

        productImage = (ImageView) view.findViewById(com.belrirex.app.android.R.id.gp_main_iv_dialog);
        priceView = (TextView) view.findViewById(com.belrirex.app.android.R.id.priceGB_dialog);
        titleView = (TextView) view.findViewById(com.belrirex.app.android.R.id.titleGB_dialog);
        cancelButton = (ImageView) view.findViewById(com.belrirex.app.android.R.id.cancel_gb_fb);
        groupNameInput = (EditText) view.findViewById(com.belrirex.app.android.R.id.free_buy_et_group_name);
        mainLayout = (LinearLayout) view.findViewById(com.belrirex.app.android.R.id.free_buy_main_lay);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.e("getDaysss yhy", days.toString());
        // A new adapter on each start resets the selection to -1, so the first day is highlighted
        // again once items bind.
        dayAdapter = new DayAdapter(getActivity(), days, false);
        // horizontal orientation, not reversed
        dayList.setLayoutManager(new LinearLayoutManager(getActivity(), 0, false));
        dayList.setAdapter(dayAdapter);

        // thumbnail(0.1F) shows a tenth-size version while the full image loads.
        Glide.with(getActivity()).load(imageUrl).thumbnail(0.1F).into(productImage);
        titleView.setText(productTitle);
        priceView.setText("৳ " + PriceFormatter.format(productPrice));

        inviteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupName = groupNameInput.getText().toString();
                // The name needs a non-blank character and a day must be chosen. Binding the first
                // card selects it, so the day check normally passes once the list is shown.
                if (!groupName.trim().isEmpty() && !groupName.equals(" ") && DayAdapter.selectedPosition >= 0) {
                    selectedDay = days.get(DayAdapter.selectedPosition);
                    AppPrefs prefs = new AppPrefs(getActivity());
                    hideKeyboard(LorreTecGroupFragment.this);
                    // Logged-out users go to sign-in with request code 420, which onActivityResult
                    // checks; the create request is not sent on this path.
                    if (!prefs.isLoggedIn()) {
                        Intent intent = new Intent(getActivity(), SignInNewActivity.class);
                        startActivityForResult(intent, 420);
                    } else {
                        lorreTecCallCreateGroup(imageUrl, groupName, selectedDay);
                    }
                    // Logged on both paths with the day appended; for example, 7 gives
                    // LorreTec_CreateGroup_7.
                    AnalyticsTracker.logEvent(getActivity(), "LorreTec_CreateGroup_" + selectedDay);
                } else {
                    // A blank name gets the first message; otherwise the missing day selection
                    // gets the second.
                    if (groupName.trim().isEmpty()) {
                        Toast.makeText(getContext(), "অনুগ্রহ পূর্বক আপনার গ্রুপের নামটি দিন", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "আপনার গ্রুপটি কত দিন চলবে? ", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
                hideKeyboard(LorreTecGroupFragment.this);
            }
        });
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the background dismisses the keyboard.
                hideKeyboard(LorreTecGroupFragment.this);
            }
        });

    }

    // Shows a progress dialog and sends the create-group request
    private void lorreTecCallCreateGroup(String productId, String groupName, int expireDays) {
        // Problems with the dialog are caught and printed, so the request below is still sent.
        try {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setMessage(getString(com.belrirex.app.android.R.string.loading_checkorder_process));
                progressDialog.setIndeterminate(true);
            }
            progressDialog.show();
            progressDialog.setCancelable(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Calendar calendar = Calendar.getInstance();
        // MONTH is zero-based, hence the +1 below; on March 7 the string is 3/7/ before
        // PriceFormatter.formatDate formats it.
        final int startMonth = calendar.get(Calendar.MONTH);
        final int startDay = calendar.get(Calendar.DAY_OF_MONTH);
        final int startYear = calendar.get(Calendar.YEAR);

        final String simpleDate = PriceFormatter.formatDate((startMonth + 1) + "/" + startDay + "/");
        // Reads the user id from the AppPrefs map under userIdKey and casts it to int; the request
        // carries it along with quantity.
        int userId = (int) new AppPrefs(getActivity()).getUserAndDistrictIds().get("userIdKey");

        // The call is queued asynchronously; the callback receives imageUrl as productId, the
        // formatted date, the name and the expiry days.
        RetrofitSingleton.getRetrofit(getActivity(), "apiBase").create(GroupBuyApi.class).createGroup(new GroupCreateRequest(groupName, 5, 5, expireDays, 2, userId, quantity))
                .enqueue(new GroupCreateCallback(this, productId, simpleDate, groupName, expireDays));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 420 matches the sign-in launch above. After a successful sign-in, HomeMainFragment's
        // shared point counter is hidden when configPoint in AppConfigPref is below 1 and
        // otherwise shows the formatted count; for example, 0 hides it and 25 shows 25.
        if (requestCode == 420) {
            if (resultCode == Activity.RESULT_OK) {

                SharedPreferences configSp = getContext().getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
                SharedPreferences.Editor configSpEditor = configSp.edit();
                if (configSp.getInt("configPoint",0)<1){
                    HomeMainFragment.pointCounterText.setVisibility(View.GONE);
                } else {
                    HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
                    HomeMainFragment.pointCounterText.setText(""+ PriceFormatter.format(configSp.getInt("configPoint",0)));
                }
            }
        }
    }
}
