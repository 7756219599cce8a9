/*
 * Lists items read from a bundled JSON file in a RecyclerView inside a navigation drawer, and
 * opens DetailActivity with the tapped item's position, title and translation. Every third tap
 * goes through an interstitial ad. That tap stores its position, sets mOpenActivity and asks
 * GoogleAds to show the ad. The detail screen then opens from the adClosed or AdFailed callback
 * that GoogleAds sends back to this activity. GlobelVariable.arrayList is the shared list that
 * both the adapter and the tap handlers index into. onResume requests a fresh interstitial
 * whenever none is loaded, and the back key goes through an exit dialog instead of closing the
 * activity.
 */
package com.syromex.MashoorNaatain;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

/**
 * Implements InterstitialAdListener so it can be registered on GoogleAds and learn when an ad flow
 * ends.
 */
public class MainActivity extends AppCompatActivity implements InterstitialAdListener {


    Button btn_rate;
    Dialog DialogRateus;
    Toolbar toolbar;

    Context mContext;


    RecyclerView recyclerView;
    NumbersAdapter myAdapter;


    Dialog dialogCustomExit;

    /**
     * Set to true when the user picks rate in the exit dialog.
     */
    Boolean flagRate = false;


    /**
     * Index of the last tapped row, kept so the ad callbacks can open the same item after the ad.
     */
    int positions;
    /**
     * Taps since the last ad attempt; reset to zero each time an ad is requested.
     */
    int count = 0;
    DrawerLayout drawer;

    private AppBarConfiguration mAppBarConfiguration;
    NavigationView navigationView;

    /**
     * True only between an ad-triggering tap and the callback that ends it. The callbacks check it
     * so that a background load failure, which also calls AdFailed, does not open a detail screen
     * on its own.
     */
    private boolean mOpenActivity = false;

    private boolean mFromNotification;
    private int layoutId;
    private ScrollView adScrollView;
    private boolean mIsBreakAd = false;
    TextView btn_no;

    /**
     * Built with the context-only constructor, so it has no banner view and only serves
     * interstitials here.
     */
    GoogleAds mGoogleAds;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_drawer);



        recyclerView = findViewById(R.id.recycler_view);
        mContext = MainActivity.this;

        toolbar = findViewById(R.id.toolbar);

        //set text color showing on toolbar

        toolbar.setTitleTextColor(Color.WHITE);

        //add google ads
        mGoogleAds = new GoogleAds(mContext);
        // Starts loading the interstitial right away so one can be ready by the third tap. The
        // activity itself is the context, which showInterstitialAds later casts to Activity.
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        // The listener field is read only when a load or show callback fires, so callbacks
        // arriving after this registration reach this activity.
        mGoogleAds.setInterstitialAdListener(MainActivity.this);


        //RecyclerView ItemDecoration

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        // Uses the app's own drawable as the divider between rows.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycleerview_devider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        // The toolbar must become the action bar before NavigationUI wires it to the NavController
        // below.
        setSupportActionBar(toolbar);


        // Creates myAdapter, which must exist before the item click listener is attached further
        // down.
        loadDataInRecyclerView();


        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        mAppBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_gallery, R.id.nav_slideshow)
                .setDrawerLayout(drawer)
                .build();
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Uses mAppBarConfiguration, where home, gallery and slideshow count as top-level, so the
        // toolbar shows the drawer icon on those and an up arrow elsewhere.
        NavigationUI.setupActionBarWithNavController(this, navController, mAppBarConfiguration);

        // Lets the drawer highlight the current destination; the custom listener set next takes
        // over item taps.
        NavigationUI.setupWithNavController(navigationView, navController);

        toolbar.setTitle(getResources().getString(R.string.app_name));


        // Replaces the item listener installed by setupWithNavController, so drawer taps are
        // handled only by this switch.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {

                        switch (menuItem.getItemId()) {
                            case R.id.nav_fav:
                                Intent intent = new Intent(MainActivity.this, FavoriteActivity.class);
                                startActivity(intent);

                                break;
                            case R.id.nav_privacy:
                                // Opens the privacy policy page in whatever app handles web links.
                                Intent intent_b = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/famous-naat-app.html"));
                                startActivity(intent_b);
                                break;
                            case R.id.nav_rate:
                                // Same store flow as the rate button in the exit dialog.
                                rateApp();
                                break;
                            case R.id.nav_more:
                                Intent intentOthers = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=syromex"));
                                startActivity(intentOthers);
                                break;
                            case R.id.nav_share:
                                // Share sheet with the app's store link as plain text and the app
                                // name as subject.
                                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                                sendIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.syromex.Mashoor_Naatain");
                                startActivity(Intent.createChooser(sendIntent, "Share via"));
                            default:
                                break;
                        }


                        // Returning true marks the tapped item as selected in the drawer.
                        return true;
                    }
                });




        //open DetailActivity for the clicked position

        myAdapter.setOnItemClickListner(new NumbersAdapter.OnItemClickListner() {
            @Override
            public void OnItemClick(int position) {

                // Stored before the ad branch because the callbacks that finish that branch run
                // later and read it.
                positions = position;

                //call google ads
                count++;
                // Counts 1 and 2 open the item directly; count 3 shows the ad and resets to 0. So
                // taps 3, 6, 9 and so on go through an ad.
                if (count > 2) {
                    mOpenActivity = true;
                    // If no interstitial is loaded, GoogleAds calls adClosed straight away, so the
                    // item still opens without an ad.
                    mGoogleAds.showInterstitialAds(false);
                    count = 0;
                } else {
                    // The position indexes GlobelVariable.arrayList, which the adapter shows and
                    // filters in place, so it matches the tapped row.
                    String title = GlobelVariable.arrayList.get(position).gettitle();
                    String translation = GlobelVariable.arrayList.get(position).gettranslation();


                    // Extras: Id is the row position, message the title, message1 the translation.
                    Intent intent = new Intent(MainActivity.this, DetailActivity.class);
                    intent.putExtra("Id", position);
                    intent.putExtra("message", title);
                    intent.putExtra("message1", translation);

                    startActivity(intent);
                }


            }
        });

        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.drawer, menu);
        // Returning true shows the inflated menu.
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Lets NavigationUI open the drawer on top-level destinations or pop back otherwise,
        // falling back to the default up handling.
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        return NavigationUI.navigateUp(navController, mAppBarConfiguration)
                || super.onSupportNavigateUp();
    }

    //Method for call recylerview to load data
    private void loadDataInRecyclerView() {

        // Parses the bundled languages.json. On a JSON error, QueryUtils shows a toast and returns
        // what was parsed so far, so the list may be empty or partial.
        GlobelVariable.arrayList = QueryUtils.getJsonLanguagesFile(this);

        // The adapter keeps this same list object as its displayed data, so its filter changes
        // GlobelVariable.arrayList too.
        myAdapter = new NumbersAdapter(this, GlobelVariable.arrayList);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(myAdapter);
    }

    /**
     * Opens the stored item only when an ad-triggering tap is pending, then clears the flag.
     */
    public void openActivity(){
        if(mOpenActivity){
            String title = GlobelVariable.arrayList.get(positions).gettitle();
            String translation = GlobelVariable.arrayList.get(positions).gettranslation();


            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("Id", positions);
            intent.putExtra("message", title);
            intent.putExtra("message1", translation);

            startActivity(intent);
            mOpenActivity = false;
        }
    }

    //Method called on the resume

    @Override
    public void onResume() {
        super.onResume();

        // Requests a new interstitial only when none is loaded. Passing false means the ad is
        // kept, not shown, once it arrives.
        if(!mGoogleAds.isInterstitialAdLoaded()) {
            mGoogleAds.callInterstitialAds(false);
        }
        mIsBreakAd = false;
    }


    void rateApp() {
        try {
            // The market scheme opens the store app. When no app handles it, startActivity throws
            // and the link in Constants.marketLink2 is opened instead.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.syromex.Mashoor_Naatain"));
            startActivity(rateIntent);
        } catch (ActivityNotFoundException e) {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.marketLink2));
            startActivity(rateIntent);
        }
    }

    /* Method called to Show Custom Dialog*/
    public void showExitDialog() {

        final Dialog dialogCustomExit = new Dialog(this);
        dialogCustomExit.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestFeature has to come before setContentView; the platform throws an exception
        // otherwise.
        dialogCustomExit.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialogCustomExit.setContentView(R.layout.custom_backpress_dialog);
        // Touching outside or pressing back only dismisses the dialog; the activity stays open.
        dialogCustomExit.setCancelable(true);

        dialogCustomExit.show();

        final TextView btn_no = dialogCustomExit.findViewById(R.id.btn_no);
        final TextView btn_rate = dialogCustomExit.findViewById(R.id.btn_rate);


        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissed before finish so the dialog window is not left attached to a finishing
                // activity.
                dialogCustomExit.dismiss();
                MainActivity.this.finish();
            }
        });

        btn_rate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                dialogCustomExit.dismiss();
                // Only dismisses the dialog and opens the store; the activity keeps running.
                rateApp();
                flagRate = true;
            }
        });
    }


    @Override
    public void onBackPressed() {
        // Does not call super, so back never closes the activity directly; only the dialog's no
        // button finishes it.
        showExitDialog();
    }



    @Override
    public void adClosed() {
        // The flag is checked and cleared before starting, so one ad flow opens at most one detail
        // screen and callbacks without a pending tap do nothing.
        if(mOpenActivity){
            mOpenActivity = false;
            String title = GlobelVariable.arrayList.get(positions).gettitle();
            String translation = GlobelVariable.arrayList.get(positions).gettranslation();


            Intent intent = new Intent(MainActivity.this, DetailActivity.class);
            intent.putExtra("Id", positions);
            intent.putExtra("message", title);
            intent.putExtra("message1", translation);

            startActivity(intent);}
    }

    @Override
    public void adLoaded() {

    }

    @Override
    public void AdFailed() {
        // Same opening as adClosed, so a failed load or show still takes the user to the tapped
        // item.
        if(mOpenActivity){
            mOpenActivity = false;
            String title = GlobelVariable.arrayList.get(positions).gettitle();
            String translation = GlobelVariable.arrayList.get(positions).gettranslation();


            Intent intent = new Intent(MainActivity.this, DetailActivity.class);
            intent.putExtra("Id", positions);
            intent.putExtra("message", title);
            intent.putExtra("message1", translation);

            startActivity(intent);
        }
    }

    /**
     * Opens the stored item without checking mOpenActivity.
     */
    private void showAdd(){
        String title = GlobelVariable.arrayList.get(positions).gettitle();
        String translation = GlobelVariable.arrayList.get(positions).gettranslation();


        Intent intent = new Intent(MainActivity.this, DetailActivity.class);
        intent.putExtra("Id", positions);
        intent.putExtra("message", title);
        intent.putExtra("message1", translation);

        startActivity(intent);
    }
}
