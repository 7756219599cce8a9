/*
 * Shows the title of each NaatsClass row and reports taps to a listener by adapter position. It
 * holds the caller's list as the live data plus a full copy taken at construction. filter clears
 * the live list and refills it from that copy, keeping titles that contain the query
 * case-insensitively; an empty query restores everything. Because the live list is the caller's
 * own object, filtering also changes it for the caller, and reported positions index the filtered
 * list.
 */
package com.syromex.MashoorNaatain;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NumbersAdapter extends RecyclerView.Adapter<NumbersAdapter.MyViewHolder> {

    /**
     * Rows currently shown; this is the caller's own list object, so filtering rewrites the
     * caller's list as well.
     */
    List<NaatsClass> dataList;
    Context context;
    private boolean isVisible= false;
    int checkk;

    /*Full copy of the data, used to restore the list when filtering*/
    ArrayList<NaatsClass> list = new ArrayList<>();

    public NumbersAdapter(Context context, List<NaatsClass> dataList) {

        this.context = context;
        this.dataList = dataList;
        // Snapshot taken once here. filter rebuilds dataList from it, so items added to the
        // caller's list later do not come back after filtering.
        list.addAll(dataList);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.numbers_layout, parent, false);

        // Hands over the listener current at creation time; a holder built before
        // setOnItemClickListner keeps null and ignores taps.
        return new MyViewHolder(view, listner);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {



        // Only the title is bound, into the name1 view.
        holder.english.setText(dataList.get(position).title);
    }

    public void setVisibility()
    {
        isVisible = true;
        // Rebinds every row after the flag changes.
        notifyDataSetChanged();
    }

    public void setVisibilitypushtu()
    {
        isVisible = false;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Follows dataList, so the count shrinks while a filter is active.
        return dataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView english;
        TextView transl;
        TextView trans;
        ImageView imageView;

        public MyViewHolder(View itemView, final OnItemClickListner listner) {
            super(itemView);

            english = itemView.findViewById(R.id.name1);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listner != null) {
                        int position = getAdapterPosition();
                        // Skips taps while the row has no adapter position, such as after a data
                        // change before the next layout.
                        if (position != RecyclerView.NO_POSITION) {
                            listner.OnItemClick(position);
                        }
                    }
                }
            });
        }
    }

    private OnItemClickListner listner;

    public interface OnItemClickListner {
        void OnItemClick(int position);
    }

    public void setOnItemClickListner(OnItemClickListner listner) {

        this.listner = listner;
    }


    //Method to do search in recyclerview list
    public void filter(String charText) {
        // The query and each title are lowercased with the default locale, making the match
        // case-insensitive.
        charText = charText.toLowerCase(Locale.getDefault());
        // Clears the shown list first, while the untouched copy lets filter run repeatedly.
        // Example: with titles Madina and Noor, the query MAD becomes mad and keeps only Madina;
        // an empty query restores both.
        dataList.clear();
        if (charText.length() == 0) {
            dataList.addAll(list);
        } else {
            for (NaatsClass wp : list) {
                if (wp.gettitle().toLowerCase(Locale.getDefault()).contains(charText)) {
                    dataList.add(wp);
                }
            }
        }
        // Full refresh, because any rows may have been removed or restored.
        notifyDataSetChanged();
    }

}
