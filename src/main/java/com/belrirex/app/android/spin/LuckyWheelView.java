/*
 * A FrameLayout holding one PielView that fills it. Data, round count, listener and enabled state
 * are passed straight to that child.
 */
package com.belrirex.app.android.spin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

import app.main.shared.core.spin.model.SpinItem;

public class LuckyWheelView extends FrameLayout {

    /**
     * Public, since spinning is done through pielView.startRotation; this class has no spin method
     * of its own.
     */
    public PielView pielView;

    public interface LuckyItemSelectedListener {
        /**
         * The empty default lets a listener leave this method out.
         */
        default void onLuckyItemSelected(int index) {
        }
    }

    public LuckyWheelView(Context context) {
        super(context);
        init(context);
    }

    public LuckyWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Created in code for both constructors, so the wheel needs no layout resource.
        pielView = new PielView(context);
        addView(pielView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setData(List<SpinItem> items) {
        pielView.setData(items);
    }

    public void setRound(int round) {
        pielView.setRound(round);
    }

    public void setLuckyRoundItemSelectedListener(LuckyItemSelectedListener listener) {
        pielView.setListener(listener);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        pielView.setEnabled(enabled);
    }
}
