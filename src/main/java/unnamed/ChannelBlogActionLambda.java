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

public final class ChannelBlogActionLambda extends Lambda implements Function2 {
    public final int kind;
    public final Object host;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Unit kVar = Unit.INSTANCE;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    FeedBlogBanner feedBlogBanner = (FeedBlogBanner) obj;
                    ((Number) obj2).intValue();
                    Intrinsics.checkNotNullParameter(feedBlogBanner, "model");
                    if (feedBlogBanner.getIsWebView() == 1) {
                        new BelriRexWebView((ChannelHostActivity) this.host).showLocationPage(feedBlogBanner.getActionUrl(), "Feed");
                    } else {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(feedBlogBanner.getActionUrl()));
                        intent.addFlags(268435456);
                        try {
                            Activity activity = (ChannelHostActivity) this.host;
                            activity.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            e.printStackTrace();
                        }
                    }
                    AnalyticsTracker.logEvent((ChannelHostActivity) this.host, "Channel_blog_more_" + feedBlogBanner.getBlogId());
                    return kVar;
                }
                throw null;
            }
            FeedBlogBanner feedBlogBanner2 = (FeedBlogBanner) obj;
            ((Number) obj2).intValue();
            Intrinsics.checkNotNullParameter(feedBlogBanner2, "model");
            ChannelHostActivity channelHostActivity = (ChannelHostActivity) this.host;
            String bannerImage = feedBlogBanner2.getBannerImage();
            Intrinsics.checkNotNullExpressionValue(bannerImage, "model.bannerImage");
            String title = feedBlogBanner2.getTitle();
            Intrinsics.checkNotNullExpressionValue(title, "model.title");
            int blogId = feedBlogBanner2.getBlogId();
            Objects.requireNonNull(channelHostActivity);
            Intrinsics.checkNotNullParameter(bannerImage, "imgUrl");
            Intrinsics.checkNotNullParameter(title, "blogTxt");
            if (channelHostActivity.progressDialog == null) {
                channelHostActivity.progressDialog = RetrofitSingleton.createProgressDialog(channelHostActivity, null);
            }
            ProgressDialog progressDialog = channelHostActivity.progressDialog;
            if (progressDialog != null) {
                progressDialog.show();
            }
            f.j.f.Unit.INSTANCE.a_2 shortLinkBuilder = f.j.f.k.b.c().a();
            f.j.f.Unit.INSTANCE.a_2 linkBuilder = f.j.f.k.b.c().a();
            linkBuilder.c("https://links.shop.example");
            linkBuilder.d(Uri.parse("https://m.shop.example/feed/" + blogId + "/normal"));
            f.j.f.c.c();
            Bundle bundle = new Bundle();
            f.j.f.c firebaseApp = f.j.f.c.c();
            firebaseApp.a();
            bundle.putString("apn", firebaseApp.a_4.getPackageName());
            bundle.putParcelable("afl", Uri.parse("https://m.shop.example/feed/" + blogId + "/normal"));
            linkBuilder.c_3.putAll(bundle);
            Bundle bundle3 = new Bundle();
            bundle3.putString("st", title);
            bundle3.putString("sd", " ফিডটি দেখতে চাইলে এই লিংক ক্লিক করুন");
            bundle3.putParcelable("si", Uri.parse(bannerImage));
            linkBuilder.c_3.putAll(bundle3);
            Bundle bundle5 = new Bundle();
            bundle5.putString("utm_source", "AndroidApp");
            linkBuilder.c_3.putAll(bundle5);
            f.j.f.Unit.INSTANCE dynamicLink = linkBuilder.a();
            Intrinsics.checkNotNullExpressionValue(dynamicLink, "FirebaseDynamicLinks.get…      .buildDynamicLink()");
            String uri = dynamicLink.a().toString();
            Intrinsics.checkNotNullExpressionValue(uri, "FirebaseDynamicLinks.get…amicLink().uri.toString()");
            shortLinkBuilder.e(Uri.parse(uri));
            f.j.a.d.o.h<f.j.f.k.d> task = shortLinkBuilder.b();
            ProductFeedLinkShareCallback productFeedLinkShareCallback = new ProductFeedLinkShareCallback<>(channelHostActivity);
            f.j.a.d.o.h0_2 taskImpl = (f.j.a.d.o.h0_2) task;
            Objects.requireNonNull(taskImpl);
            taskImpl.e(f.j.a.d.o.j.a, productFeedLinkShareCallback);
            AnalyticsTracker.logEvent((ChannelHostActivity) this.host, "Channel_blog_share_" + feedBlogBanner2.getBlogId());
            return kVar;
        }
        FeedBlogBanner feedBlogBanner3 = (FeedBlogBanner) obj;
        ((Number) obj2).intValue();
        Intrinsics.checkNotNullParameter(feedBlogBanner3, "model");
        ChannelHostActivity channelHostActivity2 = (ChannelHostActivity) this.host;
        int blogId2 = feedBlogBanner3.getBlogId();
        int i3 = ChannelHostActivity.CLASS_INIT;
        ChannelHostViewModel viewModel = channelHostActivity2.getViewModel();
        AppPrefs appPrefs = channelHostActivity2.sessionManager;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
            throw null;
        }
        int userId = appPrefs.getUserId();
        viewModel.stateLiveData.k(new ViewState.ProgressState(true, 0, 2));
        Ref.ObjectRef resultRef = new Ref.ObjectRef<>();
        resultRef.element = new MutableLiveData<>();
        f.j.a.e.b.b.i1(u.o.a.f(viewModel), q.a.h0_2.b_3, null, new LikeBlogCoroutine(viewModel, blogId2, 0, userId, resultRef, null), 2, null);
        MutableLiveData sVar2 = (MutableLiveData) resultRef.element;
        AnalyticsTracker.logEvent((ChannelHostActivity) this.host, "Channel_blog_like_" + feedBlogBanner3.getBlogId());
        return kVar;
    }

    public ChannelBlogActionLambda(int i, Object obj) {
        super(2);
        this.kind = i;
        this.host = obj;
    }
}
