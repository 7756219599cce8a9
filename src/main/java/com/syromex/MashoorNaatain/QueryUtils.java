package com.syromex.MashoorNaatain;

import android.content.Context;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryUtils {

    public static final String LOG_TAG = QueryUtils.class.getName();

    public  static String subjectD = "SUBJECT_D_PLACEHOLDER";
    public  static String subjectO = "SUBJECT_O_PLACEHOLDER";

    public static String oProvider = "";

    private QueryUtils(){

    }
    /**
     * Each entry needs id, title and translation strings. On a JSONException it shows a toast and
     * returns the items parsed before the error, never null.
     */
    public static ArrayList<NaatsClass> getJsonLanguagesFile(Context context){

        ArrayList<NaatsClass>languagelist = new ArrayList<>();

        try {

            //create a json object from json data file
            JSONObject obj = new JSONObject(readJSONFromAsset(context));

            //get the "data" array from obj
            JSONArray dataarray = obj.getJSONArray("data");

            //create a for loop to hold json array objects

            for (int i=0; i< dataarray.length(); i++){
                NaatsClass naatsClass = new NaatsClass();

                JSONObject dataObject = dataarray.getJSONObject(i);

                naatsClass.setid(dataObject.getString("id"));
                naatsClass.settitle(dataObject.getString("title"));
                naatsClass.settranslation(dataObject.getString("translation"));


                //add all fetched languages data into languages class array
                languagelist.add(naatsClass);
            }


        }catch (JSONException e){

            Toast.makeText(context, e.toString(), Toast.LENGTH_SHORT).show();
        }
        return languagelist;
    }

    //method to read json data from asset folder

    public static String readJSONFromAsset( Context context) {

        String json = null;

        try {
            //converting to string format
            InputStream is = context.getAssets().open("languages.json");

            // The buffer is sized from available() and filled by a single read, then decoded as
            // UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException e) {
            e.printStackTrace();
            // Returns null on any I/O failure, including a missing asset.
            return null;
        }

        return json;

    }
}
