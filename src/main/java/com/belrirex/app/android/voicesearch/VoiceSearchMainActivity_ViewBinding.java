/*
 * Fills the six @BindView fields of VoiceSearchMainActivity from the view tree under the given
 * root. ButterKnife.bind uses this class when binding that activity.
 */
package com.belrirex.app.android.voicesearch;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.belrirex.app.android.R;

import butterknife.internal.Utils;

public class VoiceSearchMainActivity_ViewBinding implements Unbinder {
    /**
     * Each line finds a required view by id and casts it to the field's type; a missing view or a
     * wrong type throws, and the quoted field name goes into the error message.
     */
    public VoiceSearchMainActivity_ViewBinding(VoiceSearchMainActivity target, View source) {
        target.mToolbar = Utils.castView(Utils.findRequiredView(source, R.id.htab_toolbar, "field 'mToolbar'"), R.id.htab_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRelativeLayout = Utils.castView(Utils.findRequiredView(source, R.id.voice_search_offer, "field 'mRelativeLayout'"), R.id.voice_search_offer, "field 'mRelativeLayout'", LinearLayout.class);
        target.mSearchView = Utils.castView(Utils.findRequiredView(source, R.id.voucher_search_float, "field 'mSearchView'"), R.id.voucher_search_float, "field 'mSearchView'", ImageView.class);
        target.mVoiceSearchPage = Utils.castView(Utils.findRequiredView(source, R.id.voice_search_btn, "field 'mVoiceSearchPage'"), R.id.voice_search_btn, "field 'mVoiceSearchPage'", Button.class);
        target.mVoiceSearchOfferPage = Utils.castView(Utils.findRequiredView(source, R.id.voice_search_offer_btn, "field 'mVoiceSearchOfferPage'"), R.id.voice_search_offer_btn, "field 'mVoiceSearchOfferPage'", Button.class);
        target.Point_offer_btn = Utils.castView(Utils.findRequiredView(source, R.id.point_offer_lay, "field 'Point_offer_btn'"), R.id.point_offer_lay, "field 'Point_offer_btn'", Button.class);
    }

    @Override
    public void unbind() {
    }
}
