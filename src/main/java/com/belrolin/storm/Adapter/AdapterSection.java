/*
 * Adapter that lists Section items. Each row shows the section name and a label made of a fixed
 * Arabic prefix plus the section id, both styled by Controller.appStyle and sized from the stored
 * font size. Clicks on the row's inner layout pass the whole Section object to the listener set
 * through SetOnItemClickListener, and are ignored while none is set.
 */
package com.belrolin.storm.Adapter;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrolin.storm.Controller;
import com.belrolin.storm.Object.Section;
import com.belrolin.storm.R;

import java.util.ArrayList;

public class AdapterSection extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    ArrayList<Section> mListSection;
    private long lastClickTime = 0;
    OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        public void onItemClick(Section section);
    }

    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public AdapterSection(ArrayList<Section> mListSection) {
        this.mListSection = mListSection;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtSection, lblSection;
        LinearLayout llSection;
        public MyViewHolder(View view) {
            super(view);
            txtSection = view.findViewById(R.id.txtSection);
            llSection = view.findViewById(R.id.llSection);
            lblSection = view.findViewById(R.id.lblSection);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_section, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
      // Captured as final so the click listener hands back the section bound to this row.
      final Section mSection = mListSection.get(position);
      final MyViewHolder myViewHolder = (MyViewHolder) holder;
        Controller.appStyle(myViewHolder.txtSection);
      Controller.appStyle(myViewHolder.lblSection);
      myViewHolder.txtSection.setTextSize(TypedValue.COMPLEX_UNIT_SP, Controller.getSizeFont());
      // The label is 3 sp smaller than the name: 18 gives 15.
      myViewHolder.lblSection.setTextSize(TypedValue.COMPLEX_UNIT_SP, Controller.getSizeFont()-3);
      myViewHolder.txtSection.setText(mSection.getName());
      // The id is appended after the prefix, so id 2 produces the prefix followed by "2".
      myViewHolder.lblSection.setText("الجزء "+mSection.getId());
        // The listener is replaced on each bind so a recycled holder reports its current section.
        myViewHolder.llSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null)
                    mItemClickListener.onItemClick(mSection);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mListSection.size();
    }
}
