package com.belrolin.storm.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrolin.storm.Controller;
import com.belrolin.storm.Object.Font;
import com.belrolin.storm.R;

import java.util.ArrayList;

public class Adapter_font extends RecyclerView.Adapter<Adapter_font.MyHolder>
{
    ArrayList<Font> mFont;
    View prev_view;
    Context cx;

    int backgroundColor, backgroundColorSelect;
    Typeface custom_font;

    /**
     * Position of the selected row, or -1 when none is selected.
     */
    int click_pos;


    public int getClick_pos() {
        return click_pos;
    }

    public void setClick_pos(int click_pos) {
        this.click_pos = click_pos;
    }

    public class MyHolder extends RecyclerView.ViewHolder
    {
        TextView text_font;
        public MyHolder(View itemView)
        {
            super(itemView);
            text_font = itemView.findViewById(R.id.text_font);
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {
                    // getPosition gives the holder's position at the time of the tap.
                    click_item(v, getPosition());
                }
            });
        }
    }

    public Adapter_font(ArrayList<Font> mFont, Context cx)
    {
        this.mFont = mFont;
        this.cx = cx;
        setClick_pos(-1);
        // Only the value "dark" selects the black background; every other style value gives
        // white.
        if (Controller.getStyleApp().equals("dark")){
            backgroundColor  = Color.BLACK;
        }else
        {
            backgroundColor  = Color.WHITE;
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(cx).inflate(R.layout.dialog_font_row, parent, false);
        return new MyHolder(view);
    }
    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // A Typeface is created from assets on every bind; a Font whose file is qassam.ttf loads
        // "fonts/qassam.ttf".
        custom_font = Typeface.createFromAsset(cx.getAssets(),  "fonts/" + mFont.get(position).getFont());
        holder.text_font.setTypeface(custom_font);
        holder.text_font.setText(mFont.get(position).getTxt());
        // Dark style gives white text on black, and any other style gives black on white.
        // backgroundColor is recomputed on each bind so rows follow the current style.
        if (Controller.getStyleApp().equals("dark")){
            holder.text_font.setTextColor(Color.WHITE);
            backgroundColor = Color.BLACK;
        }else
        {
            holder.text_font.setTextColor(Color.BLACK);
            backgroundColor = Color.WHITE;
        }

        // backgroundColorSelect becomes gray only in click_item, which is also the only code that
        // sets click_pos to a real position.
        if (position == getClick_pos())
        {
            holder.itemView.setBackgroundColor(backgroundColorSelect);
        } else
        {
            holder.itemView.setBackgroundColor(backgroundColor);
        }
    }

    public void click_item(View v, int pos)
    {
        setClick_pos(pos);
        backgroundColorSelect = Color.GRAY;
        // Redrawing every row lets the previously selected row go back to the normal background.
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return mFont.size();
    }
}
