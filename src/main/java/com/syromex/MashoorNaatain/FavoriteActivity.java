/*
 * Lists the favorites from the database and reloads them in each onResume, so removals made in
 * FavDetail show on return. Tapping a row opens FavDetail with that entry's id, title and
 * translation. On some taps a Google interstitial is shown first, and the activity, as the ad's
 * listener, opens the detail from adClosed or AdFailed. positions and mOpenActivity carry the
 * tapped row and a pending-open flag across that wait.
 */
package com.syromex.MashoorNaatain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdView;

import java.util.ArrayList;

public class FavoriteActivity extends AppCompatActivity implements InterstitialAdListener {

    RecyclerView recyclerView;
    DatabaseHelper1 mydb;
    Toolbar toolbar;
    NumbersAdapter myAdapter;
    String id, word, detail;
    private TextView tvNotFound;
    AdView adView;
    FaceBookAds mFacebookAds;
    GoogleAds mGoogleAds;
    int btnCLicked = 0;
    int positions, mpos, adCheck;
    private boolean mIsOther = false;
    private boolean mShowNotification = true;
    private boolean mOpenActivity = false;
    private boolean isBreakAd = false;

    LinearLayout mBannerContainer;
    ArrayList<NaatsClass> arrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        tvNotFound = findViewById(R.id.tvNotFound);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Favorites");

        mGoogleAds = new GoogleAds(this);
        // Starts loading an interstitial early so it may be ready by the third tap; this activity
        // receives its callbacks.
        mGoogleAds.initializeInterstitialAd(getString(R.string.admob_interstitial_id));
        mGoogleAds.setInterstitialAdListener(this);


        recyclerView = findViewById(R.id.recycler_view);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycleerview_devider));
        recyclerView.addItemDecoration(itemDecoration);

    }

    private void loadDataInRecyclerView() {
        // A new adapter is built on each reload because arrayList is replaced by a fresh database
        // read.
        myAdapter = new NumbersAdapter(this, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        myAdapter.notifyDataSetChanged();

        recyclerView.setAdapter(myAdapter);
    }


    @Override
    public void adLoaded() {

    }

    @Override
    public void adClosed() {
        // mOpenActivity is set only when a tap triggered the ad, so a close with no pending tap
        // opens nothing. It is cleared first so a second callback cannot open the detail twice.
        if (mOpenActivity) {
            mOpenActivity = false;
            if (btnCLicked == 1) {
                // positions was saved at tap time; the row is looked up only now, after the ad is
                // gone.
                id = arrayList.get(positions).getid();
                word = arrayList.get(positions).gettitle();
                detail = arrayList.get(positions).gettranslation();
                Intent intent = new Intent(FavoriteActivity.this, FavDetail.class);
                intent.putExtra("id", id);
                intent.putExtra("title", word);
                intent.putExtra("detail", detail);
                startActivity(intent);
            }
        }

    }

    @Override
    public void AdFailed() {

        if (mOpenActivity) {
            mOpenActivity = false;
            if (btnCLicked == 1) {
                id = arrayList.get(positions).getid();
                word = arrayList.get(positions).gettitle();
                detail = arrayList.get(positions).gettranslation();
                Intent intent = new Intent(FavoriteActivity.this, FavDetail.class);
                intent.putExtra("id", id);
                intent.putExtra("title", word);
                intent.putExtra("detail", detail);
                startActivity(intent);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests a fresh interstitial when none is loaded, for example after one was shown and
        // dismissed.
        if (!mGoogleAds.isInterstitialAdLoaded()){
            mGoogleAds.callInterstitialAds(false);
        }

        mydb = new DatabaseHelper1(this);
        // The empty-state label is shown only when this read returns no rows.
        arrayList = mydb.getAllFavorite();
        loadDataInRecyclerView();
        if (arrayList.size() == 0) {
            tvNotFound.setVisibility(View.VISIBLE);
        } else {
            tvNotFound.setVisibility(View.GONE);
        }

        // The listener must be set again on each resume because loadDataInRecyclerView replaced
        // the adapter.
        myAdapter.setOnItemClickListner(new NumbersAdapter.OnItemClickListner() {
            @Override
            public void OnItemClick(int positions) {

                FavoriteActivity.this.positions = positions;
                btnCLicked = 1;
                // adCheck persists across resumes: taps one and two open directly, tap three makes
                // it 3, so the ad shows and the count restarts at 0.
                adCheck++;
                // every third click shows an interstitial first; the detail opens when it closes or fails
                if (adCheck > 2){
                    mOpenActivity = true;
                    mGoogleAds.showInterstitialAds(false);
                    adCheck = 0;
                }else{
                    id = arrayList.get(positions).getid();
                    word = arrayList.get(positions).gettitle();
                    detail = arrayList.get(positions).gettranslation();
                    Intent intent = new Intent(FavoriteActivity.this, FavDetail.class);
                    intent.putExtra("id", id);
                    intent.putExtra("title", word);
                    intent.putExtra("detail", detail);
                    startActivity(intent); }




            }
        });


    }


}
