/*
 * Handles three actions on a blog banner in a channel feed, chosen by kind: 0 starts a like
 * request, 1 builds and shortens a share link, and 2 opens the banner's action URL. invoke takes
 * the banner model and its position, casts host to ChannelHostActivity, and ends each of these
 * branches by logging an analytics event named after the action and the blog id. The position
 * argument is only unboxed and never used further. Work that outlives the call, the like coroutine
 * and the short-link task, is handed to the view model's scope or to a main-thread completion
 * listener.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belrirex.app.android.ui.channel_host.ChannelHostActivity;
import com.belrirex.app.android.utilities.BelriRexWebView;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.ViewState;
import app.channel.feed.ChannelHostViewModel;
import app.channel.feed.LikeBlogCoroutine;
import app.channel.feed.ProductFeedLinkShareCallback;
import app.data.RetrofitSingleton;
import app.feed.model.FeedBlogBanner;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.Objects;

import androidx.lifecycle.ViewModelKt;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Two-argument Kotlin function object whose behaviour is fixed at construction by kind.
 */
public final class ChannelBlogActionLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object host;

    @Override
    public final Object invoke(Object model, Object position) {
        // 0 falls through to the like code at the bottom, 1 to the share code in the middle, and 2
        // to the open code; any other kind reaches throw null.
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    FeedBlogBanner feedBlogBanner = (FeedBlogBanner) model;
                    ((Number) position).intValue();
                    // A null model passes the cast but throws here, before any of its fields are
                    // read.
                    Intrinsics.checkNotNullParameter(feedBlogBanner, "model");
                    // A flag value of 1 passes the URL to the web-view helper's showLocationPage
                    // with the label Feed; any other value hands the URL to another app through a
                    // VIEW intent.
                    if (feedBlogBanner.getIsWebView() == 1) {
                        new BelriRexWebView((ChannelHostActivity) this.host).showLocationPage(feedBlogBanner.getActionUrl(), "Feed");
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(feedBlogBanner.getActionUrl()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // When no installed app handles the URI, the exception is only printed and
                        // the analytics event below is still logged.
                        try {
                            Activity activity = (ChannelHostActivity) this.host;
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    // For blog id 42 the event name is Channel_blog_more_42.
                    AnalyticsTracker.logEvent((ChannelHostActivity) this.host, "Channel_blog_more_" + feedBlogBanner.getBlogId());
                    return unit;
                }
                throw null;
            }
            // Share branch: reads the banner image, title and blog id, and checks that the image
            // and title are non-null before building the link.
            FeedBlogBanner feedBlogBanner = (FeedBlogBanner) model;
            ((Number) position).intValue();
            Intrinsics.checkNotNullParameter(feedBlogBanner, "model");
            ChannelHostActivity channelHostActivity = (ChannelHostActivity) this.host;
            String bannerImage = feedBlogBanner.getBannerImage();
            Intrinsics.checkNotNullExpressionValue(bannerImage, "model.bannerImage");
            String title = feedBlogBanner.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "model.title");
            int blogId = feedBlogBanner.getBlogId();
            Objects.requireNonNull(channelHostActivity);
            Intrinsics.checkNotNullParameter(bannerImage, "imgUrl");
            Intrinsics.checkNotNullParameter(title, "blogTxt");
            // The progress dialog is created once and reused on later shares; it is shown here and
            // nothing in this method dismisses it.
            if (channelHostActivity.getProgressDialog() == null) {
                channelHostActivity.setProgressDialog(RetrofitSingleton.createProgressDialog(channelHostActivity, null));
            }
            ProgressDialog progressDialog = channelHostActivity.getProgressDialog();
            if (progressDialog != null) {
                progressDialog.show();
            }
            // This builder stays empty until the long link from linkBuilder is set on it;
            // linkBuilder carries every parameter.
            DynamicLink.Builder shortLinkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
            DynamicLink.Builder linkBuilder = FirebaseDynamicLinks.getInstance().createDynamicLink();
            linkBuilder.setDomainUriPrefix("https://links.shop.example");
            // The deep link and the Android fallback URL use the same feed path built from blogId,
            // so the fallback opens the same blog on the web.
            linkBuilder.setLink(Uri.parse("https://m.shop.example/feed/" + blogId + "/normal"));
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            // The Android parameters name the package of the default FirebaseApp's application
            // context, which ties the link to the running app.
            linkBuilder.setAndroidParameters(new DynamicLink.AndroidParameters.Builder(firebaseApp.getApplicationContext().getPackageName())
                    .setFallbackUrl(Uri.parse("https://m.shop.example/feed/" + blogId + "/normal")).build());
            // Social tags give link previews the blog title and banner image; the description is a
            // fixed string.
            linkBuilder.setSocialMetaTagParameters(new DynamicLink.SocialMetaTagParameters.Builder()
                    .setTitle(title)
                    .setDescription(" ফিডটি দেখতে চাইলে এই লিংক ক্লিক করুন")
                    .setImageUrl(Uri.parse(bannerImage)).build());
            linkBuilder.setGoogleAnalyticsParameters(new DynamicLink.GoogleAnalyticsParameters.Builder()
                    .setSource("AndroidApp").build());
            // buildDynamicLink assembles the long link locally; its URI string is then parsed back
            // and handed to the short-link builder.
            DynamicLink dynamicLink = linkBuilder.buildDynamicLink();
            Intrinsics.checkNotNullExpressionValue(dynamicLink, "FirebaseDynamicLinks.get…      .buildDynamicLink()");
            String uri = dynamicLink.getUri().toString();
            Intrinsics.checkNotNullExpressionValue(uri, "FirebaseDynamicLinks.get…amicLink().uri.toString()");
            shortLinkBuilder.setLongLink(Uri.parse(uri));
            // buildShortDynamicLink works asynchronously; the result goes to
            // ProductFeedLinkShareCallback, which holds the activity, and runs on the main thread.
            Task<ShortDynamicLink> task = shortLinkBuilder.buildShortDynamicLink();
            ProductFeedLinkShareCallback productFeedLinkShareCallback = new ProductFeedLinkShareCallback(channelHostActivity);
            task.addOnCompleteListener(TaskExecutors.MAIN_THREAD, productFeedLinkShareCallback);
            // Logged at once, before the short-link task has finished.
            AnalyticsTracker.logEvent((ChannelHostActivity) this.host, "Channel_blog_share_" + feedBlogBanner.getBlogId());
            return unit;
        }
        // Like branch: reads the blog id and the session's user id, then starts the request in the
        // background.
        FeedBlogBanner feedBlogBanner = (FeedBlogBanner) model;
        ((Number) position).intValue();
        Intrinsics.checkNotNullParameter(feedBlogBanner, "model");
        ChannelHostActivity channelHostActivity = (ChannelHostActivity) this.host;
        int blogId = feedBlogBanner.getBlogId();
        int i3 = ChannelHostActivity.CLASS_INIT;
        ChannelHostViewModel viewModel = channelHostActivity.getViewModel();
        AppPrefs appPrefs = channelHostActivity.getSessionManager();
        // A missing session manager raises Kotlin's uninitialized-property error for
        // sessionManager, before any progress state is posted.
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        int userId = appPrefs.getUserId();
        // Posts a progress state before launching; LiveData.setValue must be called on the main
        // thread.
        viewModel.getStateLiveData().setValue(new ViewState.ProgressState(true, 0));
        // A fresh MutableLiveData is placed in a Kotlin Ref holder and passed to the coroutine
        // with blogId, a literal 0 and the user id.
        Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
        resultRef.element = new MutableLiveData<>();
        // Runs LikeBlogCoroutine on the IO dispatcher in the view model's scope, so it is
        // cancelled when the view model is cleared, and invoke returns without waiting for it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new LikeBlogCoroutine(viewModel, blogId, 0, userId, resultRef).invoke(continuation));
        MutableLiveData result = (MutableLiveData) resultRef.element;
        // Logged right after the launch, whether or not the like later succeeds.
        AnalyticsTracker.logEvent((ChannelHostActivity) this.host, "Channel_blog_like_" + feedBlogBanner.getBlogId());
        return unit;
    }

    /**
     * host must be a ChannelHostActivity for every kind, since each branch casts it.
     */
    public ChannelBlogActionLambda(int kind, Object host) {
        // super(2) sets the lambda's arity to match the two arguments of invoke.
        super(2);
        this.kind = kind;
        this.host = host;
    }
}
