/*
 * Shows one favorite entry passed in the extras "id", "title" and "detail", with its title in the
 * toolbar and its translation in a text view. The zoom buttons shrink or grow that text by 2
 * pixels per tap. The heart button adds the entry to or removes it from the favorites database.
 * Share sends the translation as plain text.
 */
package com.syromex.MashoorNaatain;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AdView;

public class FavDetail extends AppCompatActivity {
    Toolbar toolbar;
    TextView textView, tooltext;
    ImageView imgZoomin, imgZoomout, imgCopy, imgShare, imgFav, imgPrev, imgNext;
    String title, id, translation;
    AdView adView;

    FaceBookAds mFacebookAds;
    LinearLayout mBannerContainer;
    TextToSpeech t1;
    DatabaseHelper1 mydb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_detail);
        toolbar = findViewById(R.id.toolbar);
        tooltext = findViewById(R.id.texttoolbaar);
        toolbar.setTitleTextColor(Color.WHITE);

        imgFav = findViewById(R.id.img_fav);
        imgShare = findViewById(R.id.img_share);
        mydb = new DatabaseHelper1(this);

        Bundle extras = getIntent().getExtras();
        // The id arrives as a String here, so it is passed to the database without conversion.
        id = extras.getString("id");
        title = extras.getString("title");
        translation = extras.getString("detail");

        tooltext.setText(title);


        imgZoomout = findViewById(R.id.img_magn);
        imgZoomin = findViewById(R.id.img_magp);

        textView = findViewById(R.id.textview);

        textView.setText(translation);


        imgZoomin.setOnClickListener(view -> zoomIn());
        imgZoomout.setOnClickListener(view -> zoomOut());


        imgFav.setOnClickListener(view -> {
            // Checks the database on each tap rather than keeping a flag, so repeated taps
            // alternate between delete and insert.
            if (mydb.isIDExist(id) == true) {
                mydb.deleteData(String.valueOf(id));
                imgFav.setImageResource(R.drawable.ic_favorite_border);
                Toast.makeText(FavDetail.this, "Removed from Favorites", Toast.LENGTH_SHORT).show();
            } else {
                mydb.insertInFavorites(String.valueOf(id), title, translation);
                imgFav.setImageResource(R.drawable.ic_favorite);
                Toast.makeText(FavDetail.this, "Added to Favorites", Toast.LENGTH_SHORT).show();
            }
        });

        imgShare.setOnClickListener(view -> {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Naat");
            sendIntent.putExtra(Intent.EXTRA_TEXT, translation);
            startActivity(Intent.createChooser(sendIntent, "Share Text"));

        });


    }

    public void zoomOut() {
        // getTextSize returns pixels, so the size is set back in COMPLEX_UNIT_PX to keep the same
        // unit. For example, 48 px becomes 46 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2);

    }

    public void zoomIn() {
        // Same pixel step upward: 48 px becomes 50 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2);
    }

}
