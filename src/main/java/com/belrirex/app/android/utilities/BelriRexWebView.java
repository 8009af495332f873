/*
 * Hosts web pages inside a WebView whose JavaScript can drive native navigation. Each constructor
 * calls setUrl, which turns on JavaScript and DOM storage, registers a JsBridge under the name
 * "Android" and installs a client that keeps same-host links in the view. Bridge methods do one of
 * three things: build a fragment and add or replace it in one of the activity's containers, start
 * an activity, or hand values to one of the listener fields, which the host screen must set
 * beforehand. The show methods configure a CustomWebViewFragment through its public fields and
 * differ in which container they use and whether they push a back stack entry. Every path that
 * commits a fragment casts the view's context to FragmentActivity, so the view must live in such
 * an activity.
 */
package com.belrirex.app.android.utilities;

import timber.log.Timber;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.checkout.delivery.CheckoutData;
import app.bogo.products.AllBogoProductsModel;
import app.bogo.products.BogoReceiveClass;
import app.checkout.ordertype.DeliveryType;
import app.checkout.ordertype.OrderType;
import app.dealdetails.DealDetailsFragment;
import app.order.tracking.OrderTrackingFragment;
import app.checkout.web.CustomWebViewFragment;

import com.belrirex.app.android.R;
import com.belrirex.app.android.category_selection.NewCategoryWiseFragment;
import com.belrirex.app.android.checkout.CheckoutActivity;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.merchant_profile.fragment.MerchantViewFragment;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class BelriRexWebView extends WebView {

    /**
     * Listener fields start null. The bridge methods that call them do so without a null check, so
     * the screen hosting the view must set the matching listener before its page can trigger those
     * calls.
     */
    public CheckBackListener checkBackListener;
    public GroupBuyShareListener groupBuyShareListener;
    public SuccessFailureListener successFailureListener;
    public RechargeSuccessOrFailListener rechargeSuccessOrFailListener;


    /**
     * Field initializers run after the WebView super constructor returns and before each
     * constructor body calls setUrl, so getContext() is already available here and the prefs
     * object exists before the bridge is created.
     */
    public AppPrefs analyticsHelper = new AppPrefs(getContext());

    /**
     * Both constructors call setUrl, so a view made in code and one inflated from XML get the same
     * JavaScript settings, bridge and client.
     */
    public BelriRexWebView(Context context) {
        super(context);
        setUrl(context);
    }

    public BelriRexWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUrl(context);
    }

    /**
     * Receives the string the page passes to SendToBackButtonInApp, unchanged.
     */
    public interface CheckBackListener {
        void onCheckBack(String back);
    }
    /**
     * Declares no methods; the view only stores and returns it.
     */
    public interface GroupBuyShareListener {

    }

    /**
     * pageType tells the receiver which bridge call fired: 11 for goToLocationForRecharge, 22 for
     * goToLocationForAdCashRecharge and 33 for goToOrderConfirmationPageInAppForSheba. The other
     * slots are filled by position from that call's arguments.
     */
    public interface RechargeSuccessOrFailListener {
        void onRechargeSuccessOrFail(int isSuccess, String sheba_trackno, String orderId, int pageType);
    }
    /**
     * pageType is 20 from the COD confirmation call, 21 from the other confirmation call and 22
     * from goToLocationForAdvancePayment. The other slots take those calls' arguments by position,
     * so the receiver must read them by position rather than by these parameter names.
     */
    public interface SuccessFailureListener {
        void onSuccessFailure(int sub_payment_type, String sixDigitCodeFromSheba, String orderId,
                              String adCashResult, String messageId, int pageType);
    }

    public void setCheckBackListener(CheckBackListener checkBackListener) {
        this.checkBackListener = checkBackListener;
    }
    public void setGroupBuyShareListener(GroupBuyShareListener groupBuyShareListener) {
        this.groupBuyShareListener = groupBuyShareListener;

    }

    public void setSuccessFailureListener(SuccessFailureListener successFailureListener) {
        this.successFailureListener = successFailureListener;
    }

    public void setRechargeSuccessOrFailListener(RechargeSuccessOrFailListener rechargeSuccessOrFailListener) {
        this.rechargeSuccessOrFailListener = rechargeSuccessOrFailListener;
    }

    public CheckBackListener getCheckBackListener() {
        return checkBackListener;
    }
    public GroupBuyShareListener getGroupBuyShareListener() {
        return groupBuyShareListener;

    }

    public SuccessFailureListener getSuccessFailureListener() {
        return successFailureListener;
    }

    public RechargeSuccessOrFailListener getRechargeSuccessOrFailListener() {
        return rechargeSuccessOrFailListener;
    }
    public class JsBridge {
        /**
         * Set from getContext() in setUrl, so it is the same context that the navigation code
         * reads through the outer view's getContext(). Only the analytics calls read this field.
         */
        public Context context;

        public JsBridge(Context context) {
            this.context=context;
        }

        /**
         * Opens the merchant screen from its factory with only the id set and the other arguments
         * zero, empty or false. The fragment is added over containerHome instead of replacing it,
         * so the page stays underneath. The back stack entry, named after the class, lets Back
         * remove the fragment.
         */
        @JavascriptInterface
        public void goToMerchantPage(String merchantId) {
            int merchantSubCategoryId = MerchantViewFragment.ZERO_VALUE;
            String MERCHANT_VIEW_CLASS_TAG = MerchantViewFragment.class.getName();
            MerchantViewFragment fragment = MerchantViewFragment.newInstance(merchantId, 0, 0, 0, "", Boolean.FALSE);
            FragmentManager fragmentManager = ((FragmentActivity) getContext()).getSupportFragmentManager();
            FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
            fragmentTransition.add(R.id.containerHome, fragment, MERCHANT_VIEW_CLASS_TAG);
            fragmentTransition.addToBackStack(MERCHANT_VIEW_CLASS_TAG);
            fragmentTransition.commit();
        }




        /**
         * Builds the fragment directly and passes the id and the name through a Bundle, with
         * "isHome" false. Both the tag and the back stack name are "tag".
         */
        @JavascriptInterface
        public void goToMerchantPage(String merchantId, String merchantName, String ron) {

            Bundle b = new Bundle();
            b.putBoolean("isHome", false);
            b.putString("merchentId", String.valueOf(merchantId));
            b.putString("merchantName", merchantName);

            Fragment fragment = new MerchantViewFragment();
            fragment.setArguments(b);


            FragmentActivity activity = ((FragmentActivity) getContext());
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
            fragmentTransition.add(R.id.containerHome, fragment, "tag");
            fragmentTransition.addToBackStack("tag");
            fragmentTransition.commit();
        }
        /**
         * Forwards to showLocationPage, which opens a CustomWebViewFragment with the first
         * argument as its fallbackUrl and the second as its title.
         */
        @JavascriptInterface
        public void goToEventPageLocation(String locationType, String merchantNameForLocation) {

            showLocationPage(locationType, merchantNameForLocation);


        }

        /**
         * Same behavior as goToEventPageLocation.
         */
        @JavascriptInterface
        public void gotoWebLink(String locationType, String merchantNameForLocation) {

            showLocationPage(locationType, merchantNameForLocation);

        }
        /**
         * Needs checkBackListener set beforehand; the page's value is passed through as is.
         */
        @JavascriptInterface
        public void SendToBackButtonInApp(String back) {

            checkBackListener.onCheckBack(back);

        }
        @JavascriptInterface
        public void goToCategoryPage(String categoryId, String subCategoryId, String subSubCategoryId, String menuName,String val) {
            // All three ids must parse as decimal ints. A parse failure, or any other exception
            // while building or committing the transaction, is caught and only printed, so the
            // page gets no signal. For example "12", "3", "0" open the category fragment with
            // those three ids and menuName as its routingName.
            try {
                int parsedCategoryId = Integer.parseInt(categoryId);
                int parsedSubCategoryId = Integer.parseInt(subCategoryId);
                int parsedSubSubCategoryId = Integer.parseInt(subSubCategoryId);

                NewCategoryWiseFragment newCategoryWiseFragment = new NewCategoryWiseFragment();
                newCategoryWiseFragment.categoryId=parsedCategoryId;
                newCategoryWiseFragment.subCategoryId=parsedSubCategoryId;
                newCategoryWiseFragment.subSubCategoryId=parsedSubSubCategoryId;
                newCategoryWiseFragment.routingName=menuName;
                // Sub-category mode is switched on for every call from the page, even when
                // subSubCategoryId is 0.
                newCategoryWiseFragment.isSubCategoryMode=true;

                FragmentActivity activity = ((FragmentActivity) getContext());
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
                fragmentTransition.add(R.id.containerHome, newCategoryWiseFragment, "tag");
                fragmentTransition.addToBackStack("tag");
                fragmentTransition.commit();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        /**
         * Called from JS to open the deal details page.
         *
         * @param dealId,                         deal id
         * @param dealTitle,                      deal title
         * @param dealPrice,                      deal price
         * @param smallImage,                     the small image urls, comma separated
         * @param bigImage,                       the big image urls, comma separated
         * @param imageCount,                     image count
         * @param appDealPrice,                   price of the deal in the app
         * @param categoryId,                     category id
         * @param subCategoryId,                  sub category id
         * @param merchantId,                     merchant id
         * @param merchantName,                   merchant name
         * @param commissionPerVoucherForAppDeal, commission per coupon
         * @param dealDescription,                deal description
         * @param dealSize,                       deal size
         * @param dealColor,                      deal color
         * @param eventId,                        event id, above 0 for an event deal
         * @param eventType                       event type
         */

        @JavascriptInterface
        public void GoToAppDealDetailsV2(String dealId, String dealTitle, String dealPrice, String smallImage, String bigImage, String imageCount, String appDealPrice, String categoryId, String subCategoryId, String merchantId, String merchantName, String commissionPerVoucherForAppDeal, String dealDescription, String dealSize, String dealColor, String eventId, String eventType) {

            // Turns the page's string arguments into the Bundle that DealDetailsFragment is given.
            // Nothing here catches parse errors: any numeric argument that is not a decimal int
            // throws NumberFormatException before the fragment is added.
            String[] bigImageArray;
            String[] smallImageArray;
            int imageCountEvent = Integer.parseInt(imageCount);
            // An image count of 0 is treated as 1; any other value, including a negative one, is
            // kept as parsed.
            if (imageCountEvent == 0) {
                imageCountEvent = 1;
            } else {
                imageCountEvent = Integer.parseInt(imageCount);
            }


            ArrayList<String> smallImageList = new ArrayList<String>();

            // With a count of 1, the whole string is kept as one entry, commas included. Otherwise
            // it is split on commas and at most count pieces are taken: "a,b,c" with count 2 gives
            // [a, b], and with count 5 gives [a, b, c]. A string with no comma adds nothing when
            // the count is above 1, and a negative count adds nothing.
            if (imageCountEvent == 1) {
                smallImageList.add(smallImage);
            } else {
                for (int i = 0; i < imageCountEvent && i < smallImage.split(",").length; i++) {
                    if (smallImage.contains(",")) {
                        smallImageList.add(smallImage.split(",")[i]);
                    }

                }


            }

            smallImageArray = smallImageList.toArray(new String[smallImageList.size()]);

            // Big images follow the same rules and the same count as small ones. The two arrays
            // can therefore differ in length when the strings hold different numbers of pieces.
            ArrayList<String> bigImageList = new ArrayList<String>();

            if (imageCountEvent == 1) {
                bigImageList.add(bigImage);
            } else {
                for (int i = 0; i < imageCountEvent && i < bigImage.split(",").length; i++) {
                    if (bigImage.contains(",")) {

                        bigImageList.add(bigImage.split(",")[i]);
                    }

                }


            }

            bigImageArray = bigImageList.toArray(new String[bigImageList.size()]);

            int parsedEventId = Integer.parseInt(eventId);


            Bundle b = new Bundle();

            b.putInt("eventType", Integer.parseInt(eventType));
            b.putInt("eventId", parsedEventId);
            b.putInt("dealid", Integer.parseInt(dealId + ""));
            b.putString("dealtitle", dealTitle);
            b.putInt("dealprice", Integer.parseInt(dealPrice));
            b.putInt("imageCountDeal", imageCountEvent);
            b.putInt("appDealPrice", Integer.parseInt(appDealPrice + ""));
            b.putStringArray("smallImageDeal", smallImageArray);
            b.putStringArray("bigImageDeal", bigImageArray);
            // When the small-image array is empty, the raw string becomes the main image URL
            // instead; "x" with count 3 still yields "x".
            b.putString("urlofimage", smallImageArray.length > 0 ? smallImageArray[0] : smallImage);
            b.putInt("merchantId", Integer.parseInt(merchantId));
            b.putString("merchantName", merchantName);
            b.putString("dealDiscription", dealDescription);
            b.putInt("categoryId", Integer.parseInt(categoryId));
            b.putInt("subCategoryId", Integer.parseInt(subCategoryId));
            b.putString("dealColor", dealColor);
           b.putString("dealSize", dealSize);
            b.putInt("AppDealCommissionPerCoupon", Integer.parseInt(commissionPerVoucherForAppDeal));

            String dealAuthenticate = b.toString();


                // An eventId above 0 marks an event order: "7" gives EVENT_SINGLE, while "0" or a
                // negative id gives SINGLE.
                OrderType orderType = OrderType.SINGLE;
                if (parsedEventId > 0) {
                    orderType = OrderType.EVENT_SINGLE;
                }

            // Adding instead of replacing leaves the web page under the details screen. The tag
            // also names the back stack entry, so Back returns to the page.
            String tag = DealDetailsFragment.getFragmentTag();
                DealDetailsFragment fragment = new DealDetailsFragment();
                fragment.setArguments(b);
                fragment.orderType = orderType;

                FragmentActivity activity = ((FragmentActivity) getContext());
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
                fragmentTransition.add(R.id.containerHome, fragment, tag);
                fragmentTransition.addToBackStack(tag);
                fragmentTransition.commit();

                // These two prefs fields are overwritten on every call, with "Event" and an empty
                // string, just before the product is tracked.
                analyticsHelper.cachedTextOne = "Event";
                analyticsHelper.cachedTextTwo = "";


        // The category argument is built as category_subcategory_0, for example "12_3_0". dealId,
        // dealPrice and merchantId are parsed again here.
        AnalyticsTracker.trackProduct(context, Integer.parseInt(dealId), dealTitle, Integer.parseInt(dealPrice+""),
                categoryId+"_"+ subCategoryId+"_"+0, Integer.parseInt(merchantId), "Event");
            }






        /**
         * Called from JS to open the deal details page of an event deal.
         *
         * @param dealId,                         deal id
         * @param dealTitle,                      deal title
         * @param dealPrice,                      deal price
         * @param smallImage,                     the small image urls, comma separated
         * @param bigImage,                       the big image urls, comma separated
         * @param imageCount,                     image count
         * @param appDealPrice,                   price of the deal in the app
         * @param categoryId,                     category id
         * @param subCategoryId,                  sub category id
         * @param merchantId,                     merchant id
         * @param merchantName,                   merchant name
         * @param commissionPerVoucherForAppDeal, commission per coupon
         * @param dealDescription,                deal description
         * @param dealSize,                       deal size
         * @param dealColor,                      deal color
         */

        @JavascriptInterface
        public void GoToAppDealDetailsV1(String dealId, String dealTitle, String dealPrice, String smallImage, String bigImage, String imageCount, String appDealPrice, String categoryId, String subCategoryId, String merchantId, String merchantName, String commissionPerVoucherForAppDeal, String dealDescription, String dealSize, String dealColor) {

            // Uses the same parsing and image rules as GoToAppDealDetailsV2, without the event
            // arguments; no "eventType" key is put in the Bundle.
            String[] bigImageArray;
            String[] smallImageArray;
            int imageCountEvent = Integer.parseInt(imageCount);
            if (imageCountEvent == 0) {
                imageCountEvent = 1;
            } else {
                imageCountEvent = Integer.parseInt(imageCount);
            }


            ArrayList<String> smallImageList = new ArrayList<String>();

            if (imageCountEvent == 1) {
                smallImageList.add(smallImage);
            } else {
                for (int i = 0; i < imageCountEvent && i < smallImage.split(",").length; i++) {
                    if (smallImage.contains(",")) {
                        smallImageList.add(smallImage.split(",")[i]);
                    }

                }


            }

            smallImageArray = smallImageList.toArray(new String[smallImageList.size()]);

            ArrayList<String> bigImageList = new ArrayList<String>();

            if (imageCountEvent == 1) {
                bigImageList.add(bigImage);
            } else {
                for (int i = 0; i < imageCountEvent && i < bigImage.split(",").length; i++) {
                    if (bigImage.contains(",")) {

                        bigImageList.add(bigImage.split(",")[i]);
                    }

                }


            }

            bigImageArray = bigImageList.toArray(new String[bigImageList.size()]);

            // eventId is always 0 in this variant. The order type below is fixed at EVENT_SINGLE
            // instead of being derived from the event id as in V2.
            int eventId, eventId1;
            eventId1 = Integer.parseInt(0 + "");
            eventId = Integer.parseInt(eventId1 + "");


            Bundle b = new Bundle();

            b.putInt("eventId", eventId);
            b.putInt("dealid", Integer.parseInt(dealId + ""));
            b.putString("dealtitle", dealTitle);
            b.putInt("dealprice", Integer.parseInt(dealPrice));
            b.putInt("imageCountDeal", imageCountEvent);
            b.putInt("appDealPrice", Integer.parseInt(appDealPrice + ""));
            b.putStringArray("smallImageDeal", smallImageArray);
            b.putStringArray("bigImageDeal", bigImageArray);
            b.putString("urlofimage", smallImageArray.length > 0 ? smallImageArray[0] : smallImage);
            b.putInt("merchantId", Integer.parseInt(merchantId));
            b.putString("merchantName", merchantName);
            b.putString("dealDiscription", dealDescription);
            b.putInt("categoryId", Integer.parseInt(categoryId));
            b.putInt("subCategoryId", Integer.parseInt(subCategoryId));
            b.putString("dealColor", dealColor);
            b.putString("dealSize", dealSize);
            b.putInt("AppDealCommissionPerCoupon", Integer.parseInt(commissionPerVoucherForAppDeal));

            String dealAuthenticate = b.toString();


            // Add, tag and back stack handling match V2, so Back returns to the web page.
            String tag = DealDetailsFragment.getFragmentTag();
            OrderType orderType = OrderType.EVENT_SINGLE;
            DealDetailsFragment fragment = new DealDetailsFragment();
            fragment.setArguments(b);
            fragment.orderType = orderType;

            FragmentActivity activity = ((FragmentActivity) getContext());
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
            fragmentTransition.add(R.id.containerHome, fragment, tag);
            fragmentTransition.addToBackStack(tag);
            fragmentTransition.commit();

            analyticsHelper.cachedTextOne = "Event";
            analyticsHelper.cachedTextTwo = "";


            AnalyticsTracker.trackProduct(context, Integer.parseInt(dealId), dealTitle, Integer.parseInt(dealPrice+""),
                    categoryId+"_"+ subCategoryId+"_"+0, Integer.parseInt(merchantId), "Event");
        }








        /**
         * The JSON body goes unchanged to handleBogoProducts, which does the parsing, login check
         * and checkout launch.
         */
        @JavascriptInterface
        public void SendBogoProductToApp(String body) {
            handleBogoProducts(body);
       }


        /**
         * Same handling as SendBogoProductToApp; the name does not change what is done with the
         * body.
         */
        @JavascriptInterface
        public void SendBogoProductToAppWithDeliveryChage(String body) {

            handleBogoProducts(body);

        }

        /**
         * Needs successFailureListener set. The price fills the first int slot and the four
         * strings fill the next four, followed by page type 20.
         */
        @JavascriptInterface
        public void goToOrderConfirmationPageInAppForCOD(int dealPrice, String customerName, String mobileNumber, String deliveryAddress, String deliveryRange) {

           successFailureListener.onSuccessFailure(dealPrice,customerName,mobileNumber,deliveryAddress,deliveryRange,20);

        }

        /**
         * Uses the same slots as the COD call, with page type 21.
         */
        @JavascriptInterface
        public void goToOrderConfirmationPageInAppForBkash(int dealPrice, String customerName, String mobileNumber, String deliveryAddress, String deliveryRange) {

          successFailureListener.onSuccessFailure(dealPrice,customerName,mobileNumber,deliveryAddress,deliveryRange,21);

        }



        /**
         * FLAG_ACTIVITY_SINGLE_TOP reuses HomeActivity if it is already on top of the task and
         * delivers this intent to it instead of creating another instance. FLAG_ACTIVITY_NEW_TASK
         * lets the start work from a context that is not an activity.
         */
        @JavascriptInterface
        public void goToAppHomePage() {
            Intent mainActivity = new Intent(getContext(), HomeActivity.class);
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(mainActivity);

        }
        /**
         * Unlike the other bridge navigations, this replaces the content of
         * checkout_parent_container, so it only works when the current activity's layout has that
         * container. The back stack entry has no name.
         */
        @JavascriptInterface
        public void goToAppTrackOrder(int orderId) {

            OrderTrackingFragment fragment = OrderTrackingFragment.newInstance(orderId, "0");
            FragmentActivity activity = ((FragmentActivity) getContext());
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
            fragmentTransition.replace(R.id.checkout_parent_container, fragment, "Some"+ " Tag");
            fragmentTransition.addToBackStack(null);
            fragmentTransition.commit();


        }

        /**
         * Uses the same slots as the COD call, with page type 22.
         */
        @JavascriptInterface
        public void goToLocationForAdvancePayment(int dealPrice, String customerName, String mobileNumber, String deliveryAddress, String deliveryRange) {

            successFailureListener.onSuccessFailure(dealPrice,customerName,mobileNumber,deliveryAddress,deliveryRange,22);

        }
        /**
         * Needs rechargeSuccessOrFailListener set. Amount, number and brand go into the listener's
         * first three slots by position, with page type 11.
         */
        @JavascriptInterface
        public void goToLocationForRecharge(int rechargeAmount,String mobileNumber, String mobileBrand) {

            rechargeSuccessOrFailListener.onRechargeSuccessOrFail(rechargeAmount,mobileNumber,mobileBrand,11);

        }

        /**
         * Uses the same slots as goToLocationForRecharge, with page type 22.
         */
        @JavascriptInterface
        public void goToLocationForAdCashRecharge(int amount, String mobile, String mobileBrand) {

            rechargeSuccessOrFailListener.onRechargeSuccessOrFail(amount,mobile,mobileBrand,22);

        }

        /**
         * The first slot is always 1 here; the mobile number and the amount take the two string
         * slots, with page type 33.
         */
        @JavascriptInterface
        public void goToOrderConfirmationPageInAppForSheba(String mobileNumber,String amount) {

            rechargeSuccessOrFailListener.onRechargeSuccessOrFail(1,mobileNumber,amount,33);

        }

    }


    /**
     * Replaces containerHome with a CustomWebViewFragment and pushes an unnamed back stack entry.
     * Arguments land in fields with different names: page goes to rechargeAmount, category to
     * rechargeType, subCategory to adCashId and type to pageType.
     */
    public void showDealPage(int userId, String transactionSuffix, int page,String category,int subCategory,int type) {


        CustomWebViewFragment fragment =   new CustomWebViewFragment();
        fragment.customerId=userId;
        fragment.rechargeAmount=page;
        fragment.transactionSuffix=transactionSuffix;
        fragment.rechargeType =category;
        fragment.pageType=type;
        fragment.adCashId=subCategory;

        FragmentActivity activity = ((FragmentActivity) getContext());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        fragmentTransition.replace(R.id.containerHome, fragment);
        fragmentTransition.addToBackStack(null);
        fragmentTransition.commit();

    }


    /**
     * Uses the same container and back stack handling as showDealPage. The mapping is shifted:
     * eventId goes to groupTrackId, eventManagerId to dealId and dealId to totalPoint.
     */
    public void showOrderPage(int userId, int orderId, int showPage,int eventId,int eventManagerId,int dealId) {




        CustomWebViewFragment fragment = new CustomWebViewFragment();
        fragment.customerId=userId;
        fragment.orderId=orderId;
        fragment.pageType =showPage;
        fragment.groupTrackId=eventId;
        fragment.dealId=eventManagerId;
        fragment.totalPoint=dealId;

        FragmentActivity activity = ((FragmentActivity) getContext());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        fragmentTransition.replace(R.id.containerHome, fragment);
        fragmentTransition.addToBackStack(null);
        fragmentTransition.commit();

    }

    /**
     * Picks the container by containerId: 0 is containerHome, 1 is checkout_parent_container and 2
     * is containerLive. Any other value leaves the transaction empty, so the commit changes
     * nothing. No back stack entry is added, so Back does not bring back the fragment that was
     * replaced.
     */
    public void showPageInContainer(int customerId, int orderId,int pageType,int groupTrackId,int dealId,int totalPoint,int containerId) {

        Timber.d("BelriRexWebViewDebug " + " containerType " + containerId, new Object[0]);



        CustomWebViewFragment fragment =  new CustomWebViewFragment();
        fragment.customerId=customerId;
        fragment.orderId=orderId;
        fragment.pageType=pageType;
        fragment.groupTrackId=groupTrackId;
        fragment.dealId=dealId;
        fragment.totalPoint=totalPoint;

        FragmentActivity activity = ((FragmentActivity) getContext());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        // Runs the transactions already queued on this manager first, so the replace acts on the
        // container as those transactions leave it.
        fragmentManager.executePendingTransactions();

        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();

        if(containerId==0){
            fragmentTransition.replace(R.id.containerHome, fragment, null);
        }else if (containerId==1){
            fragmentTransition.replace(R.id.checkout_parent_container, fragment, null);

        }else if (containerId==2){
            fragmentTransition.replace(R.id.containerLive, fragment, null);
        }

        fragmentTransition.commit();


    }

    /**
     * Mapping: sliderCount goes to groupTrackId, voucherTypeOrQty to dealId, totalPrice to
     * totalPoint, mvid to voucherId and selectedGift to voucherKind. This always targets
     * containerHome, with an unnamed back stack entry.
     */
    public void showSingleDealPage(int orderId, int pageType,int sliderCount,int voucherTypeOrQty,int totalPrice,int mvid,int selectedGift) {


        CustomWebViewFragment fragment =  new CustomWebViewFragment();
        fragment.groupTrackId=sliderCount;
        fragment.dealId=voucherTypeOrQty;
        fragment.orderId=orderId;
        fragment.pageType=pageType;
        fragment.totalPoint=totalPrice;
        fragment.voucherId=mvid;
        fragment.voucherKind=selectedGift;


        FragmentActivity activity = ((FragmentActivity) getContext());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();

        fragmentTransition.replace(R.id.containerHome, fragment);
        fragmentTransition.addToBackStack(null);
        fragmentTransition.commit();


    }

    /**
     * Uses the field mapping of showSingleDealPage with the container choice of
     * showPageInContainer: 0, 1 or 2, anything else commits an empty transaction, and there is no
     * back stack entry. Unlike showPageInContainer, queued transactions are not run first here.
     */
    public void showEventPageInContainer(int orderId, int pageType,int sliderCount,int voucherTypeOrQty,int totalPrice,int mvid,int selectedGift,int containerId) {


        CustomWebViewFragment fragment = new CustomWebViewFragment();
        fragment.groupTrackId=sliderCount;
        fragment.dealId=voucherTypeOrQty;
        fragment.orderId=orderId;
        fragment.pageType=pageType;
        fragment.totalPoint=totalPrice;
        fragment.voucherId=mvid;
        fragment.voucherKind=selectedGift;


        FragmentActivity activity = ((FragmentActivity) getContext());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();

        if(containerId==0){
            fragmentTransition.replace(R.id.containerHome, fragment, null);
        }else if (containerId==1){
            fragmentTransition.replace(R.id.checkout_parent_container, fragment, null);

        }else if (containerId==2){
            fragmentTransition.replace(R.id.containerLive, fragment, null);
        }

        fragmentTransition.commit();


    }

    /**
     * Both location bridge methods call this; the page can change the URL the fragment falls back
     * to and the title it shows.
     */
    public void showLocationPage(String locationType, String merchantNameForLocation) {
        CustomWebViewFragment fragment = new CustomWebViewFragment();
        fragment.fallbackUrl=locationType;
        fragment.title=merchantNameForLocation;
        FragmentActivity activity = ((FragmentActivity) getContext());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        fragmentTransition.replace(R.id.containerHome, fragment);
        fragmentTransition.addToBackStack(null);
        // commitAllowingStateLoss lets the commit go through after the activity has saved its
        // state, where commit would throw. The change can then be lost if the activity is restored
        // from that saved state.
        fragmentTransition.commitAllowingStateLoss();
    }

    /**
     * Builds the fragment through CustomWebViewFragment.newInstance with all ten values in the
     * order given. It then uses the same 0/1/2 container choice as showPageInContainer, without a
     * back stack entry.
     */
    public void showEventDetailsInContainer(int mode,int eventId,int eventManagerId,int eventManagerComm,int dealId,int uspEventId
            ,int dealTime,int eventType,int sliderDuration,int tmpEventId,int containerId) {

        CustomWebViewFragment fragment = CustomWebViewFragment.newInstance(mode, eventId, eventManagerId, eventManagerComm,
                dealId, uspEventId, dealTime, eventType, sliderDuration, tmpEventId);

        FragmentActivity activity = ((FragmentActivity) getContext());
        FragmentManager fragmentManager = activity.getSupportFragmentManager();

        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();

        if(containerId==0){
            fragmentTransition.replace(R.id.containerHome, fragment, null);
        }else if (containerId==1){
            fragmentTransition.replace(R.id.checkout_parent_container, fragment, null);

        }else if (containerId==2){
            fragmentTransition.replace(R.id.containerLive, fragment, null);
        }

        fragmentTransition.commit();


    }

    /**
     * A body that Gson cannot parse, or any other exception while reading it, is printed and
     * leaves the list null.
     */
    public void handleBogoProducts(String body){

        List<AllBogoProductsModel> bogoReceiveClasses = null;
        try {
            BogoReceiveClass bogoReceiveClass = new Gson().fromJson(body, BogoReceiveClass.class);
            bogoReceiveClasses = bogoReceiveClass.getAllBogoProducts();
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A user who is not logged in gets a CustomWebViewFragment with loginState 2 carrying the
        // parsed items, which may be null. It goes into containerHome with a back stack entry.
        if (!analyticsHelper.isLoggedIn()) {
            Fragment fragment = new CustomWebViewFragment();
            CustomWebViewFragment bogofragment = (CustomWebViewFragment) fragment;
            bogofragment.loginState = 2;
            bogofragment.cartItems=bogoReceiveClasses;


            FragmentActivity activity = ((FragmentActivity) getContext());
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction fragmentTransition2 = fragmentManager.beginTransaction();
            fragmentTransition2.replace(R.id.containerHome, fragment);
            fragmentTransition2.addToBackStack(null);
            fragmentTransition2.commit();

        } else {

            // When the user is logged in but the list is null, nothing happens.
            if (bogoReceiveClasses != null) {

                // Starts at BOTH and switches to NORMAL if any item reports merchant delivery type
                // 1: types [2, 1, 2] give NORMAL, and [2, 2] keep BOTH.
                DeliveryType checkoutFlag = DeliveryType.BOTH;

                for (AllBogoProductsModel item : bogoReceiveClasses) {
                    if (item.getMerchantDeliveryType() == 1) {
                        checkoutFlag = DeliveryType.NORMAL;
                    }
                }


                ((FragmentActivity) getContext()).getSupportFragmentManager().popBackStack();

                // The popBackStack just before this is asynchronous; it removes the top back stack
                // entry around the time checkout starts. The event id comes from the first item
                // only, so the list must be non-empty and that id numeric, or get or parseInt
                // throws.
                OrderType orderType = OrderType.EVENT_CART;
                String uspEventId = bogoReceiveClasses.get(0).getEventId();
                int uspEventId1 = Integer.parseInt(uspEventId);

                // The item count goes in the second argument and the full list near the end; every
                // other argument is a literal for this event cart order.
                CheckoutData checkoutData = new CheckoutData
                        (orderType, bogoReceiveClasses.size(), uspEventId1, 0, 0, 0, 0, 0, 0,
                                "", "", 0, 0, 0, "", 1, false, "", "", null, checkoutFlag,
                                0, 0, 0, "", -1, bogoReceiveClasses,
                                0, "0",
                                0, -1, null, 0, 0
                        );

                // The checkout data travels to CheckoutActivity as the "checkoutData" extra of
                // this intent.
                Intent intent = new Intent(getContext(), CheckoutActivity.class);
                intent.putExtra("checkoutData", checkoutData);

                getContext().startActivity(intent);


            }

        }
    }

    /**
     * Called once from each constructor. JavaScript and DOM storage are switched on so the pages'
     * scripts and web storage work, and the bridge is exposed to page scripts as window.Android.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setUrl(Context context) {


        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        WebSettings webSettings = getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // An object added with addJavascriptInterface becomes visible to scripts from the next
        // page load, so this must run before the first URL is loaded.
        addJavascriptInterface(new JsBridge(getContext()), "Android");
        setWebViewClient(new WebViewClient() {

            // These three overrides only call the superclass, so page start, page finish and load
            // errors get the default handling.
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            // Requests without a user gesture, such as redirects, stay in this view, as do URLs
            // with no host, such as tel: or mailto:. When the view has no current URL,
            // String.valueOf yields "null", whose parsed host is null. In that case a tapped link
            // with a host opens outside.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Load the link clicked on the page's own site in this WebView only; a link to another site opens outside the app's bridge
                if (!request.hasGesture() || request.getUrl().getHost() == null || request.getUrl().getHost().equals(Uri.parse(String.valueOf(view.getUrl())).getHost())) {
                    view.loadUrl(request.getUrl().toString());
                } else {
                    // ACTION_VIEW hands the URL to whichever app handles it. If no app does,
                    // startActivity throws ActivityNotFoundException.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, request.getUrl()));
                }
                return true;  // Do not show chooser.
            }

        });

        // This static switch applies to every WebView in the app process, not just this one, and
        // lets desktop developer tools inspect page contents.
        WebView.setWebContentsDebuggingEnabled(true);
    }


}
