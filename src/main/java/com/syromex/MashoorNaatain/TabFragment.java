/*
 * Fragment page that shows one text passed in at creation, with two buttons that grow or shrink
 * that text by two pixels per tap. newInstance stores the text under the "id" argument and
 * onCreateView reads it back into the TextView, so pages must be built through newInstance. A
 * listener interface is declared for passing a Uri to the host, and the stored listener is cleared
 * on detach.
 */
package com.syromex.MashoorNaatain;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

//This class helps to create Fragment to show on every tab
public class TabFragment extends Fragment {

    String wordtext,meaningtext;
    TextView textView;
    TextView textview1;
    TextToSpeech t1;
    ImageView imgZoomin;
    ImageView imgZoomout;

    private OnFragmentInteractionListener mListener;

    private static final String ARG_PARAM1 = "id";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    public TabFragment() {
        // Required empty public constructor
    }


    public static TabFragment getInstance() {
        TabFragment tabFragment = new TabFragment();
        return tabFragment;
    }

    public static TabFragment newInstance(String param1) {
        TabFragment fragment = new TabFragment();
        Bundle args = new Bundle();
        // ARG_PARAM1 is "id", the same key that onCreateView reads.
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_tab, container, false);

        imgZoomout = v.findViewById(R.id.img_magn);
        imgZoomin = v.findViewById(R.id.img_magp);
        textView = v.findViewById(R.id.textview);

        imgZoomin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zoomIn();
            }
        });
        imgZoomout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                zoomOut();
            }
        });
        // This depends on arguments having been set, as newInstance does; getInstance sets none.
        mParam1 = getArguments().getString("id");
        textView.setText(mParam1);

        return v;
    }

    public void onButtonPressed(Uri uri) {
        // Does nothing while mListener is null, which includes any time after onDetach.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public void zoomOut() {
        // getTextSize returns pixels, so the new size is also set in pixels; a 40px text becomes
        // 38px here and 42px in zoomIn.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() - 2);
    }

    public void zoomIn() {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() + 2);
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener keeps the fragment from holding a reference to the host after it
        // detaches.
        mListener = null;
    }

    /**
     * Allows an interaction in this fragment to be communicated
     * to the containing activity.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
