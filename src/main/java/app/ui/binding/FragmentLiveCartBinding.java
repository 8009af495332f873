/*
 * Wraps the live cart sheet layout, exposing its sheet container, item RecyclerView and checkout
 * button, with the root reachable only through getRoot. The constructor is private, so every
 * instance comes from bind, directly or through either inflate overload, and therefore has all
 * three views present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.belrirex.app.android.R;

public final class FragmentLiveCartBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout sheet;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final Button checkoutBtn;

  private FragmentLiveCartBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout sheet, @NonNull RecyclerView recyclerview, @NonNull Button checkoutBtn) {
    this.rootView = rootView;
    this.sheet = sheet;
    this.recyclerview = recyclerview;
    this.checkoutBtn = checkoutBtn;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveCartBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveCartBinding bind(@NonNull View rootView) {
    // Each lookup throws on its own as soon as a view is absent, so the message names that view's
    // full resource name and later views are not checked.
    LinearLayout sheet = rootView.findViewById(R.id.sheet);
    if (sheet == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.sheet));
    }
    RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
    if (recyclerview == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.recyclerview));
    }
    Button checkoutBtn = rootView.findViewById(R.id.checkoutBtn);
    if (checkoutBtn == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.checkoutBtn));
    }
    // The cast fails with ClassCastException if the root is not a LinearLayout, even when all
    // three children exist.
    return new FragmentLiveCartBinding((LinearLayout) rootView, sheet, recyclerview, checkoutBtn);
  }
}
