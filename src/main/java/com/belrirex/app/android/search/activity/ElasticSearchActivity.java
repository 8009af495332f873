/*
 * Shows live search suggestions and hands a finished query on to HomeActivity. Text changes in
 * searchEditText or the toolbar SearchView all go through performSearch. It stores a normalised
 * keyword in searchKeyword and either clears the category and product lists or sends a
 * SuggestionRequest answered through SearchResponseCallback. A submitted query, a voice result in
 * onActivityResult or a voice phrase in the launch intent each start HomeActivity with a bundle
 * holding the keyword and searchType. Network changes show or dismiss a persistent snackbar.
 */
package com.belrirex.app.android.search.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrirex.app.android.R;
import com.belrirex.app.android.home.HomeActivity;
import com.belrirex.app.android.home.utilities.ConnectivityReceiver;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import app.analytics.AnalyticsTracker;
import app.analytics.AppPrefs;
import app.analytics.PriceFormatter;
import app.checkout.web.HomeMainFragment;
import app.data.RetrofitSingleton;
import app.network.api.SearchApi2;
import app.remote.model.Category;
import app.remote.model.SuggestionRequest;
import app.product.model.Product;
import app.search.adapters.DealAdapter;
import app.search.adapters.SearchCategoryAdapter;
import app.search.listeners.RestartSearchClickListener;
import app.search.listeners.SearchResponseCallback;

import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

public class ElasticSearchActivity extends AppCompatActivity
    implements
    SearchView.OnQueryTextListener,
    SearchView.OnCloseListener,MenuItem.OnActionExpandListener ,ConnectivityReceiver.ConnectivityListener {

  //Voice
  public String voiceSearchHint = "start voice search";
  /**
   * Request code matched in onActivityResult; only results for code 1 are handled.
   */
  private final static  int cityInt=1;
  public EditText queryText;
  public Bundle Extras;
  public SearchView searchView;


  @BindView(R.id.productSearchRecycler)
  public RecyclerView mProductSearchRv;
  @BindView(R.id.seachRv)
  public RecyclerView mCategorySearchRv;
  @BindView(R.id.backButton)
  public ImageView backBtn;
  @BindView(R.id.text_total_product)
 public  TextView mIsSearchTypeProductHas;
  @BindView(R.id.searchEditText)
  public EditText searchEditText;
  @BindView(R.id.toolbar)
  public Toolbar toolbar;
  @BindView(R.id.elastic_coordinator) public CoordinatorLayout elastic_coordinator;
  @BindView(R.id.progressBar)
  public ProgressBar progressBar;
  @BindView(R.id.scroll)
  public NestedScrollView mScroll;

  public Retrofit viewModelProvider;
  public SearchApi2 apiService;
  public SearchCategoryAdapter searchAdapter;
  /**
   * categoryList and productList are handed to the adapters in onCreate, so performSearch can
   * clear them and notify the adapters without replacing the lists.
   */
  public List<Category> categoryList = new ArrayList<>();
  public DealAdapter productAdapter;
  public List<Product> productList = new ArrayList<>();
  public AppPrefs prefs;
  /**
   * Holds prefs.getUserId() from onCreate and is sent as the last argument of every
   * SuggestionRequest.
   */
  public int cityId;
  /**
   * 0 for typed text and 1 once a voice query arrives. It is sent in suggestion requests and as
   * the "flag" extra to HomeActivity. Nothing in this class sets it back to 0.
   */
  public int searchType=0;
  /**
   * Last keyword after performSearch's digit conversion; onQueryTextSubmit sends this value rather
   * than its query argument.
   */
  public String searchKeyword = "";
  public Snackbar snackbar;
  /**
   * 1 while connected and 0 otherwise, as set by onNetworkStateChanged.
   */
  public int connectionState = 0;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_elastic_search);
    // Binding against the decor view fills every @BindView field, and the setup below uses them,
    // so it must follow setContentView.
    ButterKnife.bind(this, getWindow().getDecorView());
    setSupportActionBar(toolbar);
    androidx.appcompat.app.ActionBar action = getSupportActionBar();
    if (action != null) {
      action.setDisplayHomeAsUpEnabled(false);
    }
    prefs = new AppPrefs(getApplicationContext());
    this.cityId = prefs.getUserId();

    // The Retrofit instance for the "awsBase" key supplies the SearchApi2 client used by
    // performSearch.
    viewModelProvider= RetrofitSingleton.getRetrofit(getApplicationContext(),"awsBase");
    apiService = viewModelProvider.create(SearchApi2.class);

    // Nested scrolling is turned off on both lists so they do not take nested scroll events
    // themselves and leave scrolling to their parent.
    mCategorySearchRv.setNestedScrollingEnabled(false);
    mCategorySearchRv.setHasFixedSize(true);
    mCategorySearchRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    searchAdapter = new SearchCategoryAdapter(this, categoryList, searchKeyword);
    mCategorySearchRv.setAdapter(searchAdapter);

    mProductSearchRv.setNestedScrollingEnabled(false);
    mProductSearchRv.setHasFixedSize(true);
    mProductSearchRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    productAdapter = new DealAdapter(this, productList);
    mProductSearchRv.setAdapter(productAdapter);

    backBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        onBackPressed();
      }
    });


    // Fires on every keystroke, so each change sends its own suggestion request unless the
    // lowercased text is blank.
    searchEditText.addTextChangedListener(new TextWatcher() {
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = s.toString().toLowerCase();
        performSearch(text);
      }

      @Override public void afterTextChanged(Editable s) {

      }

      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }
    });

  }

  /**
   * Finishes the activity directly instead of running the default back handling.
   */
  @Override public void onBackPressed() {
    finish();
  }

  /**
   * Animates the view with id menuItemId inside searchView by a circular reveal centred near its
   * right edge. isContract true makes it visible and grows it from radius 0 to the computed width.
   * false shrinks it from that width to 0 and hides it when the animation ends.
   */
  public void revealSearchView(final View searchView, final int menuItemId,
      final int screenWidthQuaterDifference, final boolean hideOverflow,
      final boolean isContract) {
    final View myView = searchView.findViewById(menuItemId);

    int width = myView.getWidth();

    // The amount subtracted is buttonWidth * n - buttonWidth / 2. With a view 1000 px wide, a 100
    // px action button and n = 1, width becomes 1000 - (100 - 50) = 950. If hideOverflow is set
    // and the overflow button is 80 px, it drops to 870, which serves as both the centre x and the
    // radius.
    if (screenWidthQuaterDifference > 0)
      width -= getResources().getDimensionPixelSize(
          R.dimen.abc_action_button_min_width_material) * screenWidthQuaterDifference - (
          getResources().getDimensionPixelSize(R.dimen.abc_action_button_min_width_material)
              / 2);
    if (hideOverflow)
      width -= getResources().getDimensionPixelSize(
          R.dimen.abc_action_button_min_width_overflow_material);

    int cx = width;
    int cy = myView.getHeight() / 2;

    Animator anim;
    if (isContract) {
      anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, 0, width);
    } else {
      anim = ViewAnimationUtils.createCircularReveal(myView, cx, cy, width, 0);
    }

    anim.setDuration(220);

    // make the view invisible when the animation is done
    anim.addListener(new AnimatorListenerAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        // Only the shrinking animation hides the view at the end; the growing one leaves it
        // visible.
        if (!isContract) {
          super.onAnimationEnd(animation);
          myView.setVisibility(View.INVISIBLE);
        }
      }
    });

    // When growing, the view is made visible before the animation starts so the reveal shows from
    // its first frame.
    if (isContract) {
      myView.setVisibility(View.VISIBLE);
      anim.start();
    } else {
      anim.start();
    }
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.search_menu, menu);
    MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) myActionMenuItem.getActionView();

    // The SearchView starts collapsed to its icon, and its searchable configuration comes from
    // this activity's component.
    searchView.setIconifiedByDefault(true);
    searchView.setIconified(true);
    SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
    searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

// search_src_text is the SearchView's internal text field, kept in queryText so voice text can be
// written into it here and in onActivityResult.
queryText = (EditText) searchView.findViewById(R.id.search_src_text);

      Extras = new Bundle();
      // getExtras may return null, which the check below covers.
      Extras = getIntent().getExtras();

      // A voice phrase in the launch intent is treated as a completed search. It is written into
      // the field, tracked as "Voice" and passed straight on to HomeActivity.
      if (Extras != null && Extras.get(voiceSearchHint)!=null) {
        searchType = 1;
        queryText.setText( Extras.getString(voiceSearchHint));
        AnalyticsTracker.trackSearch(
            getApplicationContext(),Extras.getString(voiceSearchHint),
            "Voice");
        hideKeyboard();
        try {

    // searchType was set to 1 just above, so on this path the "Text" tracking is skipped.
    if(searchType==0) {
      AnalyticsTracker.trackSearch(
              getApplicationContext(),Extras.getString(voiceSearchHint),
              "Text");
    }
    mScroll.setVisibility(View.GONE);
    Bundle bundle = new Bundle();
    // The bundle carries the voice phrase as "key", zero for the three category ids and for count,
    // and searchType as "flag"; onQueryTextSubmit builds the same bundle from searchKeyword.
    bundle.putString("key", Extras.getString(voiceSearchHint));
    bundle.putInt("categoryId", 0);
    bundle.putInt("subCategoryId", 0);
    bundle.putInt("subSubCategoryId",0);
    bundle.putInt("count",0);
    bundle.putInt("flag",searchType);


    Intent intent = new Intent(ElasticSearchActivity.this, HomeActivity.class);
    intent.putExtra("ElasticSearchActivity",true);
    intent.putExtras(bundle);
    // With CLEAR_TOP, an existing HomeActivity in the task is brought forward and the activities
    // above it are closed.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
        }catch (Exception ex){
          ex.printStackTrace();
        }
      } else {
        queryText.setHint("প্রোডাক্ট খুজুন");

      }

    // The listeners are attached after the voice handling, so the setText above does not reach
    // this activity's onQueryTextChange.
    searchView.setOnQueryTextListener(this);
    searchView.setOnCloseListener(this);
    searchView.requestFocus();
    // Returning true makes the menu display.
    return true;
  }

  /**
   * Does nothing when no view has focus or the input method service is unavailable.
   */
  public final void hideKeyboard() {
    InputMethodManager imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    View view = getCurrentFocus();
    if (imm != null && view != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  /**
   * The parameter hides the field of the same name; performSearch is what stores the converted
   * keyword in the field.
   */
  @Override public boolean onQueryTextChange(String searchKeyword) {
    searchKeyword = searchKeyword.toLowerCase();
    performSearch(searchKeyword);
    return true ;
  }

  @Override public boolean onQueryTextSubmit(String query) {
    // Only typed searches are tracked here; a voice search was already tracked as "Voice" when it
    // arrived.
    if(searchType==0) {
      AnalyticsTracker.trackSearch(
              getApplicationContext(), query,
              "Text");
    }
    mScroll.setVisibility(View.GONE);
    Bundle bundle = new Bundle();
    // Uses the searchKeyword field from the last performSearch, not the query argument, so input
    // made only of Bengali digits goes out as converted by PriceFormatter.toEnglishDigits.
    bundle.putString("key", searchKeyword);
    bundle.putInt("categoryId", 0);
    bundle.putInt("subCategoryId", 0);
    bundle.putInt("subSubCategoryId",0);
    bundle.putInt("count",0);
    bundle.putInt("flag",searchType);


    Intent intent = new Intent(ElasticSearchActivity.this, HomeActivity.class);
    intent.putExtra("ElasticSearchActivity",true);
    intent.putExtras(bundle);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(intent);
    // Returning true keeps the SearchView from launching its own search intent.
    return true;
  }

  @Override public boolean onClose() {
    // A single space trims to nothing, so performSearch clears both lists and sends no request.
    // Returning false lets the SearchView close normally.
    performSearch(" ");
    return false ;
  }
  public void performSearch(String keyword) {

    // a keyword made only of Bengali digits is converted before searching
    if(keyword.matches("^[০-৯]*$")) {
      searchKeyword = PriceFormatter.toEnglishDigits(keyword);
    }else{
      searchKeyword = keyword;
    }
    // A keyword that is empty after trimming clears both lists and notifies both adapters; the
    // progress bar is left as it was on this path.
    if (searchKeyword.trim().length() < 1) {
      categoryList.clear();
      searchAdapter.notifyDataSetChanged();
      productList.clear();
      productAdapter.notifyDataSetChanged();
    }else {
      progressBar.setVisibility(View.VISIBLE);
      // enqueue runs the call asynchronously, and SearchResponseCallback receives this activity to
      // act on the response.
      apiService.getSuggestions(new SuggestionRequest(searchKeyword, searchType, "android", cityId))
          .enqueue(new SearchResponseCallback(this));
    }
  }

  @Override public boolean onMenuItemActionCollapse(MenuItem item) {
    // isContract false shrinks the tooltest view until it ends invisible; returning true allows
    // the collapse.
    revealSearchView(searchView, R.id.tooltest, 1, true, false);
    return true ;
  }

  @Override public boolean onMenuItemActionExpand(MenuItem item) {
    return true ;
  }
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.action_search:
        revealSearchView(searchView, R.id.tooltest, 1, true, false);
        return true;

      default:
        break;
    }

    // Every item returns true, so none is passed on to other handlers.
    return true;
  }
  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Runs only for request code 1 with RESULT_OK; any other result goes only to the superclass
    // call above.
    if (requestCode == ElasticSearchActivity.cityInt) {
      if (resultCode == RESULT_OK) {
        SharedPreferences editor =
                ElasticSearchActivity.this.getSharedPreferences("AppConfigPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editory = editor.edit();
        // HomeMainFragment.pointCounterText is a static view that must exist at this point. It is
        // hidden when configPoint is below 1 or absent (default 0), and otherwise shown with the
        // formatted value.
        if(editor.getInt("configPoint", 0)<1){
          HomeMainFragment.pointCounterText.setVisibility(View.GONE);
        }else {
          HomeMainFragment.pointCounterText.setVisibility(View.VISIBLE);
          HomeMainFragment.pointCounterText.setText("" + PriceFormatter.format(editor.getInt("configPoint", 0)));
        }
        String  editTextValue = data.getStringExtra("editTextValue");
       // The returned text counts as a voice search: searchType becomes 1 and the search is
       // tracked as "Voice".
       searchType=1;
        AnalyticsTracker.trackSearch(getApplicationContext(),editTextValue,"Voice");
        // String concatenation turns a missing extra into the text "null". Setting the text fires
        // onQueryTextChange and so performSearch, which stores the keyword.
        queryText.setText(""+editTextValue);
        hideKeyboard();
        // When the query is not empty, submitting it with submit set to true calls
        // onQueryTextSubmit, which launches HomeActivity with flag 1.
        searchView.setQuery(searchView.getQuery(), true);
      }
    }
  }
  @Override public void onNetworkStateChanged(boolean isConnected) {
    String connectivityStatusText;
    if (isConnected) {
      connectionState = 1;
      connectivityStatusText= "ইন্টারনেট কানেকশন ঠিক আছে";
    } else {
      connectionState = 0;
      connectivityStatusText =
          "অনুগ্রহ পুর্বক আপনার ডিভাইসের ইন্টারনেট কানেকশনটি অন করুন";
    }
    // When connected, any existing snackbar is dismissed. When not, one indefinite snackbar is
    // built on first need and shown again on later disconnections, keeping the text it was created
    // with.
    if (connectionState == 1) {
      if (snackbar!=null)
        snackbar.dismiss();
    } else{
      if (snackbar==null) {
        snackbar = Snackbar.make(elastic_coordinator, connectivityStatusText,
            BaseTransientBottomBar.LENGTH_INDEFINITE);
        // The Retry action is handled by RestartSearchClickListener with this activity, and the
        // message text is coloured white.
        snackbar.setAction("Retry", new RestartSearchClickListener(this));
        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
      }else{
        snackbar.show();
      }

    }

  }


}
