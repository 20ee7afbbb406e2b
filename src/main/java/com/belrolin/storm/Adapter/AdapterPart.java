/*
 * Adapter for a list of Objects in which only Part entries are drawn: a title, an optional
 * description and a marker on the part last read in the current section. The current section is
 * read once, in the constructor, by parsing the JSON stored under SH_SECTION with Gson. Its id
 * builds the key LAST_READ_SECTION<id>, whose stored value is compared with each part's number.
 * Item clicks are passed with the view and position to the registered listener.
 */
package com.belrolin.storm.Adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belrolin.storm.Controller;
import com.belrolin.storm.Object.Part;
import com.belrolin.storm.Object.Section;
import com.belrolin.storm.R;

import java.util.ArrayList;

public class AdapterPart extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Entries that are not Part still get a row, but bind sets none of its views.
     */
    public ArrayList<Object> mListPart;
    OnItemClickListener mItemClickListener;
    Gson mGson;
    Section mSection;
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView txtPart;
        public TextView txtDesc;
        LinearLayout llread;
        public MyViewHolder(View view) {
            super(view);
            txtPart = view.findViewById(R.id.txtPart);
            txtDesc = view.findViewById(R.id.txtDesc);
            llread = view.findViewById(R.id.llread);
            // The whole row handles clicks, so a listener must be set before the first tap.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            mItemClickListener.onItemClick(view, getPosition());
        }
    }

    public AdapterPart(ArrayList<Object> mListPart) {
        this.mListPart = mListPart;
        mGson = new Gson();
        // The section is fixed when the adapter is built; a later change to SH_SECTION takes
        // effect only in a new adapter.
        String sh_section = Controller.getDataSh("SH_SECTION");
        mSection = mGson.fromJson(sh_section, Section.class);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_part, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Rows for other entry types keep whatever a previous bind left in the recycled holder.
        if (mListPart.get(position) instanceof Part)
        {
            Controller.appStyle(myViewHolder.txtPart);
            Controller.appStyle(myViewHolder.txtDesc);
            myViewHolder.txtPart.setText(((Part) mListPart.get(position)).getPartTitle());
            myViewHolder.txtPart.setTextSize(TypedValue.COMPLEX_UNIT_SP, Controller.getSizeFont());
            myViewHolder.txtDesc.setText(((Part) mListPart.get(position)).getPartDesc());
            // The description is 6 sp smaller than the title: 18 gives 12.
            myViewHolder.txtDesc.setTextSize(TypedValue.COMPLEX_UNIT_SP, Controller.getSizeFont() - 6);
            // An empty description hides its view. Both branches set visibility because holders
            // are recycled.
            if (((Part) mListPart.get(position)).getPartDesc().equals("")){
                myViewHolder.txtDesc.setVisibility(View.GONE);
            }else{
                myViewHolder.txtDesc.setVisibility(View.VISIBLE);
            }

            // For section id 3 the key is "LAST_READ_SECTION3"; the marker shows only on the part
            // whose number equals the stored value.
            String lastRead = Controller.getDataSh("LAST_READ_SECTION" + mSection.getId());
            if (((Part) mListPart.get(position)).getPartNo().equals(lastRead))
            {
                myViewHolder.llread.setVisibility(View.VISIBLE);
            } else
            {
                myViewHolder.llread.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListPart.size();
    }



    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
