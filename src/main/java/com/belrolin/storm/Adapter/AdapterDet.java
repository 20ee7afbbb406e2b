/*
 * RecyclerView adapter that shows one Page per row as text, coloring each occurrence of a fixed
 * three-letter word with the mmdoh color. Each bind rebuilds the spannable from the page text,
 * then applies the shared Controller style and the stored font size in sp.
 */
package com.belrolin.storm.Adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrolin.storm.Controller;
import com.belrolin.storm.Object.Page;
import com.belrolin.storm.R;

import java.util.ArrayList;

public class AdapterDet extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<Page> mListPage;
    Context cx;
    public AdapterDet(ArrayList<Page> mListPage) {
        this.mListPage = mListPage;
    }
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView pageTxt;
        public ScrollView myScroll;
        public MyViewHolder(View view) {
            super(view);
            pageTxt = view.findViewById(R.id.pageTxt);
        }
    }
    int oldy = 0;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_det, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
       final MyViewHolder myViewHolder = (MyViewHolder) holder;
        // The context comes from the bound view so the highlight color can be resolved from
        // resources.
        cx = myViewHolder.itemView.getContext();
        // Starting at -1 makes the first search begin at index 0, and each later search starts one
        // past the previous match. In a text with matches at 2 and 6, the searches start at 0, 3
        // and 7, and the last one returns -1.
        int fromIndex = -1;
        Spannable wordtoSpan = new SpannableString(mListPage.get(position).getPage_txt());
        // highlight every occurrence of the word in the page text
        while ((fromIndex = mListPage.get(position).getPage_txt().indexOf("أمل", fromIndex + 1)) != -1) {
            // The span covers the word's 3 characters from the match, and Math.min keeps its end
            // inside the text.
            wordtoSpan.setSpan(new ForegroundColorSpan(cx.getResources().getColor(R.color.mmdoh)), fromIndex, Math.min(fromIndex + 3, wordtoSpan.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // BufferType.SPANNABLE keeps the color spans on the displayed text.
        myViewHolder.pageTxt.setText(wordtoSpan, TextView.BufferType.SPANNABLE);
        Controller.appStyle(myViewHolder.pageTxt);
        // The size is set in sp from the stored preference on every bind, so recycled rows pick up
        // a changed setting.
        myViewHolder.pageTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, Controller.getSizeFont());
    }

    @Override
    public int getItemCount() {
        return mListPage.size();
    }
}
