/*
 * Fragment that configures the host's options menu around a search field and prepares three
 * vertical lists for category, merchant and product results. onCreateView inflates the layout,
 * binds the list fields, switches the HomeActivity action bar to a custom view and builds a
 * FeedComment client from the shared Retrofit instance. onCreateOptionsMenu then hides the
 * wishlist and cart items, shows the microphone item and wires the menu's SearchView back to this
 * fragment. Text changes and closing of that SearchView call resetSearch. The fragment must be
 * attached to a HomeActivity.
 */
package com.belrirex.app.android.search;

import android.annotation.TargetApi;
import android.app.SearchManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;

import app.network.api.FeedComment;

import app.data.RetrofitSingleton;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.ActionBar;

public class ElasticSearchFragment extends Fragment implements
    SearchView.OnQueryTextListener,
    SearchView.OnCloseListener,MenuItem.OnActionExpandListener {

  /**
   * These three fields are filled by ButterKnife.bind in onCreateView and are null before that
   * call.
   */
  @BindView(R.id.recycleCategory)
  public RecyclerView mCategorySearchRv;
  @BindView(R.id.recyleMerchant)
  public RecyclerView mMerchantSearchRv;
  @BindView(R.id.recycleDeals)
  public RecyclerView mProductSearchRv;

  /**
   * viewModel is the FeedComment API interface created from viewModelProvider, the Retrofit
   * instance for the "elasticBase" key; both are set in onCreateView.
   */
  public FeedComment viewModel;
  public Retrofit viewModelProvider;
  /**
   * Set in onCreateOptionsMenu from the search item's action view and read by
   * onOptionsItemSelected, so the menu must be created before that handler runs.
   */
  public SearchView mSearchView;


  // No search state is kept here, so there is nothing to reset.
  public void resetSearch() {
  }


  // Called when the SearchView is closed.
  // Returns false to allow normal handling of the event.
  @Override public boolean onClose() {
    resetSearch();
    return false ;
  }


  // Notifies that the text in the SearchView has changed.
  @Override public boolean onQueryTextChange(String query) {
    query = query.toLowerCase();

      resetSearch();
    // Returning true marks the change as handled by this listener.
    return true;
  }

  // Notifies that the user has submitted the query in the SearchView.
  @Override public boolean onQueryTextSubmit(String query) {
    // Returning true marks the submit as handled, so the SearchView does not launch its own search
    // intent for the searchable activity.
    return true;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    getActivity();
    // setHasOptionsMenu(true) makes the host call onCreateOptionsMenu and onOptionsItemSelected on
    // this fragment.
    setHasOptionsMenu(true);
    super.onCreate(savedInstanceState);
  }

  @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    // findItem returns null for an id that is not in the host's menu, and the setVisible calls
    // below would then throw, so the activity's menu must already hold all four items used here.
    MenuItem menuItem = menu.findItem(R.id.wishlistSeletedItem);
    MenuItem cartMenuItem = menu.findItem(R.id.cartaddItem);
    MenuItem micItem = menu.findItem(R.id.microphone);

    menuItem.setVisible(false);
    cartMenuItem.setVisible(false);
    micItem.setVisible(true);

    MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
    // The cast requires the action view to be an AndroidX SearchView.
    mSearchView = (SearchView) myActionMenuItem.getActionView();
    SearchManager searchManager =
        (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);

    // The searchable configuration comes from the host activity's component; onActionViewExpanded
    // opens the field at once instead of showing only the search icon.
    mSearchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
    mSearchView.onActionViewExpanded();

    // search_plate and search_src_text are internal views of the AppCompat SearchView; the first
    // gets a white background and the second a grey hint and black text.
    View searchplate = (View) mSearchView.findViewById(R.id.search_plate);
    searchplate.setBackgroundColor(Color.parseColor("#FFFFFF"));

    EditText searchPlate = (EditText) mSearchView.findViewById(R.id.search_src_text);
    searchPlate.setHint("প্রোডাক্ট খুজুন");

    searchPlate.setHintTextColor(Color.GRAY);
    searchPlate.setTextColor(getResources().getColor(R.color.text_black));

    // The listeners are attached after styling, and requestFocus then moves input focus into the
    // field.
    mSearchView.setOnQueryTextListener(this);
    mSearchView.setOnCloseListener(this);
    mSearchView.requestFocus();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // For the up button, hides the soft keyboard using the window token of mSearchView, which
      // onCreateOptionsMenu must have set.
      case android.R.id.home:
        ((InputMethodManager) getActivity().getSystemService(
            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mSearchView.getWindowToken(),
            0);
        break;
      default:
        break;
    }
    // Returning false for every item lets the event continue to other handlers, such as the
    // activity.
    return false;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_elastic_search, container, false);
    // Binding fills the annotated RecyclerView fields from rootView, and the calls below use them,
    // so it must come first.
    ButterKnife.bind(this, rootView);
    // The cast requires the host to be HomeActivity, and its support action bar must be non-null
    // for the next calls.
    ActionBar actionBar =((HomeActivity)getActivity()).getSupportActionBar();
    // 16: show the custom view in the action bar
    actionBar.setDisplayOptions(16);
    actionBar.setDisplayHomeAsUpEnabled(false);
    actionBar.setCustomView(R.layout.actionbar_layout);

    // The listener removes itself on its first layout pass, so it runs exactly once.
    rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
      @TargetApi(Build.VERSION_CODES.LOLLIPOP) public void onLayoutChange(View v, int left,
          int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
      }
    });
    viewModelProvider = RetrofitSingleton.getRetrofit(getActivity(),"elasticBase");
    viewModel = viewModelProvider.create(FeedComment.class);

    List<String> listStore = new ArrayList<>();
    List<String> listChildCategoryStore = new ArrayList<>();
    List<Object> categorySearch = new ArrayList<>();
    List<String> listCategoryStore = new ArrayList<>();

    LinearLayoutManager mLayoutManagerMercant = new LinearLayoutManager(getActivity());
    LinearLayoutManager mLayoutManagerCategory = new LinearLayoutManager(getActivity());
    LinearLayoutManager mLayoutManagerProducts = new LinearLayoutManager(getActivity());

    // Each list gets its own LinearLayoutManager because a layout manager can serve only one
    // RecyclerView. setHasFixedSize tells each list that adapter changes do not alter its own
    // size.
    mCategorySearchRv.setHasFixedSize(true);
    mMerchantSearchRv.setHasFixedSize(true);
    mProductSearchRv.setHasFixedSize(true);

    mCategorySearchRv.setLayoutManager(mLayoutManagerCategory);
    mMerchantSearchRv.setLayoutManager(mLayoutManagerMercant);
    mProductSearchRv.setLayoutManager(mLayoutManagerProducts);

    return rootView;
  }

  @Override public boolean onMenuItemActionExpand(MenuItem item) {
    // Returning true on expand and on collapse lets the menu item change state.
    return true;
  }

  @Override public boolean onMenuItemActionCollapse(MenuItem item) {
    return true;
  }

}
