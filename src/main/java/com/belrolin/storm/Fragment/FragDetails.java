/*
 * Shows the text of one part in a single-page vertical RecyclerView and lets the reader bookmark
 * where they stopped. onViewCreated restores the current part and section from JSON strings that
 * Controller holds under PART and SH_SECTION. init then loads the part's first page from the
 * assets, binds it to AdapterDet and tracks scroll distance in y_scroll. The save button stores
 * the part number and that distance under keys built from the section id, and init reads them back
 * to scroll to the same spot when the same part is reopened. The hosting activity must implement
 * OnFragPartListener, which receives the part title.
 */
package com.belrolin.storm.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belrolin.storm.Adapter.AdapterDet;
import com.belrolin.storm.Controller;
import com.belrolin.storm.Object.Page;
import com.belrolin.storm.Object.Part;
import com.belrolin.storm.Object.Section;
import com.belrolin.storm.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

    public class FragDetails extends Fragment implements View.OnClickListener {

    FloatingActionButton llContainerSave;

    FrameLayout frameDet;
    /**
     * Only the save button is handled here; a click from any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.llContainerSave){
            Snackbar.make(v, "تم إضافة شارة مرجعية", Snackbar.LENGTH_LONG)
                    .setAction("Action", null).show();
            // The bookmark and its scroll offset are keyed per section, so each section keeps its
            // own last-read part and position.
            Controller.saveDataSh(getActivity(), "LAST_READ_SECTION" + mSection.getId() , mPart.getPartNo());
            Controller.saveDataSh(getActivity(), "SCROLL_Y" + mSection.getId() , "" + getY_scroll());
        }
    }

    RecyclerView rvPages;

    TextView txtDetails;

    LinearLayoutManager mLinearLayoutManager ;
    AdapterDet mAdapterDet;

    ArrayList<Page> mListPage;
    String part_no;

    Gson mGson;
    public Part mPart;
    Page mPage;

    Section mSection;
    public FragDetails() {
        // Required empty public constructor
    }

    private static final String ARG_PART_NO = "param1";
    private static final String ARG_PATH = "param2";
    private static final String ARG_TITLE = "param3";

    public static FragDetails newInstance() {

        FragDetails fragment = new FragDetails();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
            // The fragment instance, with fields such as y_scroll and mPart, is kept across
            // configuration changes instead of being recreated.
            setRetainInstance(true);

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate( R.layout.fragment_frag_details, container, false );
    }

    /**
     * Reads every line of 0.txt under the part's asset path, passes each through
     * Controller.mApiCrypter.decrypt and joins the results with no separator, so the page text is
     * one string. Any failure is only printed, and mListPage is left without the page.
     */
    public void listOnePage(Part vPart){
        try {
            mPage = new Page();
            mPage.setPage_part_id(vPart.getPartNo());
            mPage.setPart_name(mPart.getPartTitle());
            StringBuilder stringBuilder = new StringBuilder();
            // mPart must already be set; onViewCreated assigns it before calling init.
            InputStream is = getContext().getAssets().open(mPart.getPathPart()+"0.txt");

            BufferedReader buffreader = new BufferedReader(new InputStreamReader(is));
            String line;
            while (( line = buffreader.readLine()) != null) {
                stringBuilder.append(new String(Controller.mApiCrypter.decrypt(line)));
            }
            buffreader.close();
            mPage.setPage_txt(stringBuilder.toString());
            mListPage.add(mPage);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void init (View myView){
        frameDet  = myView.findViewById(R.id.frameDet);
        rvPages = myView.findViewById(R.id.rvPages);
        llContainerSave = myView.findViewById(R.id.llContainerSave);
        llContainerSave.setOnClickListener(this);
        // The list is filled before the adapter is created, so the adapter starts with the single
        // page already present.
        mListPage = new ArrayList<>();
        listOnePage(mPart);
        mAdapterDet = new AdapterDet( mListPage );
        mLinearLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL, false);
        rvPages.setLayoutManager(mLinearLayoutManager);
        rvPages.setAdapter(mAdapterDet);
        rvPages.addOnScrollListener( new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged( recyclerView, newState );
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled( recyclerView, dx, dy );
                // dy is positive when scrolling down and negative when scrolling up, so y_scroll
                // tracks the net offset; scrolling down 300 and then up 100 leaves 200.
                y_scroll += dy;
            }
        } );
        // The scroll is restored only when the part saved for this section is the one being
        // opened. The scroll is posted so it runs after the RecyclerView has been laid out and can
        // scroll.
        if(mPart.getPartNo().equals(Controller.getDataSh("LAST_READ_SECTION" + mSection.getId())))
        {
            rvPages.post(new Runnable() {
                @Override
                public void run() {
                    String y = Controller.getDataSh("SCROLL_Y" + mSection.getId());
                    // An empty stored value means no offset; a stored "200" scrolls down 200
                    // pixels.
                    if (y.isEmpty()){
                        y ="0";
                    }
                        rvPages.smoothScrollBy(0, Integer.parseInt(y));
                }
            });
        }
    }


    /**
     * Net vertical distance in pixels reported by onScrolled; onClick saves it as the bookmark
     * offset.
     */
    int y_scroll;
    public int getY_scroll() {
        return y_scroll;
    }

    public void setY_scroll(int y_scroll) {
        this.y_scroll = y_scroll;
    }

    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        // Both values must be stored before this fragment is shown; FragPart.goToDetails writes
        // PART just before replacing itself with this fragment.
        String get_part = Controller.getDataSh("PART");
        mGson = new Gson();
        mPart = mGson.fromJson(get_part, Part.class);

        String sec = Controller.getDataSh("SH_SECTION");
        mSection = mGson.fromJson(sec, Section.class);
        init(view);
        // Runs after init and sets the activity title through mListener, which onAttach has
        // already assigned.
        test();
    }

    @Override
    public void onResume() {
        super.onResume();
        Controller.appStyle(frameDet);
        // After Controller.appStyle(frameDet), the page rows are rebound so they are redrawn on
        // each resume.
        mAdapterDet.notifyDataSetChanged();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Sets the title, then reads novel/<partNo>/0.txt line by line through the same decrypt step
     * as listOnePage and puts the joined text in txtDetails. Any exception is only printed.
     */
    public void test(){
        mListener.setTitle(mPart.getPartTitle());
        try {
            StringBuilder stringBuilder = new StringBuilder();
            InputStream is = getContext().getAssets().open("novel" + File.separator +mPart.getPartNo()+"/0.txt");


            BufferedReader buffreader = new BufferedReader(new InputStreamReader(is));
            String line;
            while (( line = buffreader.readLine()) != null) {
                stringBuilder.append(new String(Controller.mApiCrypter.decrypt(line)));
            }
            buffreader.close();
            txtDetails.setText(stringBuilder.toString());



        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }





    private OnFragPartListener mListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throwing here guarantees mListener is non-null for test(), which calls it during
        // onViewCreated.
        if (context instanceof OnFragPartListener) {
            mListener = (OnFragPartListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragPartListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the activity after detaching.
        mListener = null;
    }


    public interface OnFragPartListener {
        void setTitle (String title);
    }
}
