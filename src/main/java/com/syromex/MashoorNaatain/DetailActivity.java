/*
 * Shows the entries of the shared static list GlobelVariable.arrayList in a swipeable pager,
 * opening at the index passed in the "Id" extra, so that list must be filled before this screen
 * starts. On every scroll and every prev or next tap, the toolbar title, the "n/total" counter and
 * the favorite icon are refreshed from the current entry. The fields Id, title and naat track that
 * entry and feed the copy and favorite buttons. The adapter builds one TabFragment per entry and
 * keeps the shown page's fragment in home, which the zoom buttons call.
 */
package com.syromex.MashoorNaatain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.ads.AdView;

import java.util.ArrayList;

public class DetailActivity extends AppCompatActivity {
    Toolbar toolbar;
    TextView textView,tooltext;
    ImageView imgZoomin, imgZoomout, imgCopy, imgShare, imgFav, imgPrev, imgNext;
    String title, Id, Naat, naat,trans;
    public ArrayList<NaatsClass> list = new ArrayList<>();

    AdView adView;

    FaceBookAds mFacebookAds;
    LinearLayout mBannerContainer;
    DatabaseHelper1 mydb;
    TabFragment home;
    Fragment mFragment;
    int id, mPos, mPos1, size;

    String size2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        toolbar = findViewById(R.id.toolbar);
        tooltext = findViewById(R.id.texttoolbaar);
        toolbar.setTitleTextColor(Color.WHITE);

        textView = findViewById(R.id.text);
        imgCopy = findViewById(R.id.img_copy);
        imgPrev = findViewById(R.id.img_prev);
        imgNext = findViewById(R.id.img_next);
        imgFav = findViewById(R.id.img_fav);
        imgShare = findViewById(R.id.img_share);
        imgZoomout = findViewById(R.id.img_magn);
        imgZoomin = findViewById(R.id.img_magp);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);

        mydb = new DatabaseHelper1(this);

        Bundle extras = getIntent().getExtras();
        // getInt returns 0 when the key is absent, so the first entry opens by default. The index
        // must be below the list size or the lookups below throw.
        id = extras.getInt("Id");
        title = GlobelVariable.arrayList.get(id).gettitle();
        naat = GlobelVariable.arrayList.get(id).gettranslation();
        Id = GlobelVariable.arrayList.get(id).getid();

        trans = extras.getString("message");
        Naat = extras.getString("message1");
        size = GlobelVariable.arrayList.size();
        size2 = String.valueOf(size);
        // The counter is one-based: index 4 in a list of 10 shows "5/10".
        textView.setText(String.valueOf(id + 1) + "/" + size2);
        tooltext.setText(title);
        // A filled heart means the entry's id is already stored in the favorites database.
        if (mydb.isIDExist(Id) == true) {
            imgFav.setImageResource(R.drawable.ic_favorite);
        } else {

            imgFav.setImageResource(R.drawable.ic_favorite_border);
        }

        final ViewPager viewPager = findViewById(R.id.pager);
        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Without this the pager would start at page 0 whatever entry was chosen.
        viewPager.setCurrentItem(id);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // During a swipe, position is the index of the leftmost page on screen. The copy
                // and favorite buttons act on the fields refreshed here.
                Id = GlobelVariable.arrayList.get(position).getid();
                title = GlobelVariable.arrayList.get(position).gettitle();
                naat = GlobelVariable.arrayList.get(position).gettranslation();
                // The counter uses getCurrentItem while the fields use position, so mid-swipe they
                // can name different pages.
                textView.setText(String.valueOf(viewPager.getCurrentItem() + 1) + "/" + size2);
                tooltext.setText(title);
                if (mydb.isIDExist(Id) == true) {
                    imgFav.setImageResource(R.drawable.ic_favorite);
                } else {

                    imgFav.setImageResource(R.drawable.ic_favorite_border);
                }
            }

            @Override
            public void onPageSelected(int position) {
                DetailActivity.this.mPos = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        imgPrev.setOnClickListener(view -> {
            // ViewPager clamps the index, so on the first page the target -1 becomes 0 and the
            // view stays put. getCurrentItem already returns the new index on the next line, which
            // keeps the counter in step.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1, true);
            textView.setText(String.valueOf(viewPager.getCurrentItem() +1 ) + "/" + size2);
            tooltext.setText(GlobelVariable.arrayList.get(viewPager.getCurrentItem()).gettitle());
            if (mydb.isIDExist(GlobelVariable.arrayList.get(viewPager.getCurrentItem()).getid()) == true) {
                imgFav.setImageResource(R.drawable.ic_favorite);
            } else {

                imgFav.setImageResource(R.drawable.ic_favorite_border);
            }
        });
        imgNext.setOnClickListener(view -> {
            // On the last page the target equals the size and is clamped back to the last index.
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            textView.setText(String.valueOf(viewPager.getCurrentItem() +1 ) + "/" + size2);
            tooltext.setText(GlobelVariable.arrayList.get(viewPager.getCurrentItem()).gettitle());
            if (mydb.isIDExist(GlobelVariable.arrayList.get(viewPager.getCurrentItem()).getid()) == true) {
                imgFav.setImageResource(R.drawable.ic_favorite);
            } else {

                imgFav.setImageResource(R.drawable.ic_favorite_border);
            }
        });


        imgZoomout.setOnClickListener(view -> {
            int pos = viewPager.getCurrentItem();
            viewPager.setCurrentItem(pos);
            // home is the fragment handed to setPrimaryItem, so only the visible page's text is
            // resized.
            home.zoomOut();
        });


        imgZoomin.setOnClickListener(view -> {
            int pos = viewPager.getCurrentItem();
            viewPager.setCurrentItem(pos);
            home.zoomIn();
        });

        // Copies the translation of the entry last seen by onPageScrolled.
        imgCopy.setOnClickListener(v -> Constants.copyText(this, "Naat", naat, "Copied"));


        // Toggles the current entry: deletes its row if the id is stored, otherwise inserts id,
        // title and translation, and then updates the icon to match.
        imgFav.setOnClickListener(view -> {
            if (mydb.isIDExist(Id) == true) {
                mydb.deleteData(Id);
                imgFav.setImageResource(R.drawable.ic_favorite_border);
                Toast.makeText(DetailActivity.this, "Removed from Favorites", Toast.LENGTH_SHORT).show();
            } else {
                mydb.insertInFavorites(Id, title, naat);
                imgFav.setImageResource(R.drawable.ic_favorite);
                Toast.makeText(DetailActivity.this, "Added to Favorites", Toast.LENGTH_SHORT).show();
            }
        });

        imgShare.setOnClickListener(view -> {
            // Reads straight from the list at the current index rather than from the tracked
            // fields.
            String shareText = GlobelVariable.arrayList.get(viewPager.getCurrentItem()).gettranslation();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Naat");
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            startActivity(Intent.createChooser(sendIntent, "Share Text"));

        });
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            DetailActivity.this.mPos1 = position;
            // The pager also builds pages next to the visible one, so home, Id, Naat and title end
            // up holding whichever page was built last. home is then corrected by setPrimaryItem.
            home = TabFragment.getInstance();
            Bundle bundle = new Bundle();
            Id = GlobelVariable.arrayList.get(position).getid();
            Naat = GlobelVariable.arrayList.get(position).gettranslation();
            title = GlobelVariable.arrayList.get(position).gettitle();
            // The fragment receives the translation text under the key "id".
            bundle.putString("id", Naat);
            home.setArguments(bundle);
            return home;
        }

        // The page shown is the one the zoom buttons act on.
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            home = (TabFragment) object;
        }

        @Override
        public int getCount() {
            // One page per list entry, so the pager size follows the shared list.
            return GlobelVariable.arrayList.size();
        }
    }
}
