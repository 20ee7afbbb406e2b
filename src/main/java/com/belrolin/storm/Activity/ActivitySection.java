package com.belrolin.storm.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belrolin.storm.Adapter.AdapterSection;
import com.belrolin.storm.Controller;
import com.belrolin.storm.Object.Section;
import com.belrolin.storm.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists novel parts; with a single part it skips the list and opens that part at once.
 */
public class ActivitySection extends AppCompatActivity implements AdapterSection.OnItemClickListener {

    RecyclerView rvSection;
    LinearLayout llSectionRoot;
    ArrayList<Section> mListSection;
    Section mSection;
    public AdapterSection mAdapterSection;
    LinearLayoutManager mLinearLayoutManager;
    Gson mGson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_section);

        initSection();

        rvSection = findViewById(R.id.rvSection);
        llSectionRoot = findViewById(R.id.llSectionRoot);

        // The adapter is only built when there is more than one part, yet onResume always uses it,
        // so that path needs at least two parts.
        if (mListSection.size() > 1) {
            mAdapterSection = new AdapterSection(mListSection);
            mAdapterSection.SetOnItemClickListener(this);
            mLinearLayoutManager = new LinearLayoutManager(this);
            rvSection.setLayoutManager(mLinearLayoutManager);
            DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);

            // The "dark" (night) style takes the light divider and the other styles take the dark one, so
            // the line stands out against the background.
            if(Controller.getStyleApp().equals("dark"))
                mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_divider_light));
            else
                mDividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.line_divider_dark));

            rvSection.addItemDecoration(mDividerItemDecoration);
            rvSection.setAdapter(mAdapterSection);


        } else {
            gotoPart(mListSection.get(0));
        }
    }

    /**
     * Parts are fixed here; each path points under novel/ and the order strings follow list
     * position.
     */
    private void initSection() {
        mListSection = new ArrayList<>();
        mSection = new Section();

        mSection.setId("1");
        mSection.setName("العاصفة الجزء الأول");
        mSection.setOrder("1");
        mSection.setPathSection("novel" + File.separator + "part1");
        mListSection.add(mSection);

        mSection = new Section();
        mSection.setId("2");
        mSection.setName("العاصفة الجزء الثاني");
        mSection.setOrder("2");
        mSection.setPathSection("novel" + File.separator + "part2");
        mListSection.add(mSection);

    }

    /**
     * Saves the chosen part as JSON under SH_SECTION for the next screen, then opens the home
     * screen.
     */
    public void gotoPart(Section rSection) {

        mGson = new Gson();
        Controller.saveDataSh(getApplicationContext()
                , "SH_SECTION", mGson.toJson(rSection));
        Intent go = new Intent(getApplicationContext(), ActivityHome.class);
        go.putExtra("splash", "0");
        startActivity(go);

        // With one part this screen only forwards, so it closes to keep Back from returning to it.
        if (mListSection.size() == 1) {
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        mAdapterSection.SetOnItemClickListener(this);
        Controller.appStyle(llSectionRoot);
        mAdapterSection.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(Section mSection) {
        // The listener is removed so a second tap cannot open a second home screen; onResume puts
        // it back.
        mAdapterSection.SetOnItemClickListener(null);
       gotoPart(mSection);
    }

}
