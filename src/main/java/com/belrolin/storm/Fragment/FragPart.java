/*
 * Lists the parts of the currently selected section and opens one in FragDetails when tapped.
 * onCreate reads the section from Controller's SH_SECTION JSON and builds a Part for each numbered
 * subfolder of its asset folder from that folder's decrypted title.txt and desc.txt. Because the
 * instance is retained, the list is built once per fragment. onViewCreated binds the list to
 * AdapterPart with a style-dependent divider. goToDetails stores the tapped Part as JSON under
 * PART, uses ActivityHome.visitDet to decide when to show an interstitial ad, then swaps in
 * FragDetails on the back stack.
 */
package com.belrolin.storm.Fragment;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belrolin.storm.Activity.ActivityHome;
import com.belrolin.storm.Adapter.AdapterPart;
import com.belrolin.storm.Controller;
import com.belrolin.storm.Object.Part;
import com.belrolin.storm.Object.Section;
import com.belrolin.storm.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FragPart extends Fragment {
    FrameLayout framePart;
    FragDetails mFragDetails;
    RecyclerView rvPart;
    LinearLayoutManager mLinearLayoutManager;

    public AdapterPart mAdapterPart;
    /**
     * Holds only Part objects; it is typed as Object, so each item is cast back to Part on click.
     */
    ArrayList<Object> mListPart;
    Gson mGson;
    Section mSection;

    public FragPart() {
        //required
    }


    private static final String ARG_PART = "part";

    public static FragPart newInstance(String part) {
        FragPart fragment = new FragPart();
        Bundle args = new Bundle();
        args.putString( ARG_PART, part );
        fragment.setArguments( args );
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        // With the instance retained, onCreate and listFiles do not run again on rotation, and the
        // built list survives.
        setRetainInstance(true);
        mListPart = new ArrayList<>();
        listFiles();


    }

    String pathPart;
    String dir;
    private void listFiles() {
        Log.e("IYAD", "listFiles" );
        String s_section = Controller.getDataSh("SH_SECTION");
        mGson = new Gson();
        mSection = mGson.fromJson(s_section,Section.class);
        dir = mSection.getPathSection();
        AssetManager assetManager = getResources().getAssets();
        String[] files = null;
        try {
            files = assetManager.list(dir);
            if (files != null) {
                // Entries are never read by name: the count n of entries in the section folder is
                // used to open subfolders named 1 through n, so a folder with 3 entries reads 1/,
                // 2/ and 3/. The part number, order and path all come from i.
                for (int i =1; i <= files.length; i++){
                    Part mPart = new Part();
                    pathPart =  dir + File.separator +  i + File.separator;
                    Log.e("IYAD",pathPart);
                    StringBuilder stringBuilder = new StringBuilder();
                    // A missing or unreadable title.txt throws to the outer catch, which ends the
                    // loop; parts already added stay in the list.
                    InputStream is = getContext().getAssets().open( pathPart + "title.txt");
                    BufferedReader buffreader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while (( line = buffreader.readLine()) != null) {
                        // Each line is passed through Controller.mApiCrypter.decrypt, and the
                        // results are joined with no separator.
                        stringBuilder.append(new String(Controller.mApiCrypter.decrypt(line)));
                    }
                    buffreader.close();

                    //Description
                    StringBuilder stringBuilder_desc = new StringBuilder();
                    // desc.txt is optional: a read failure is caught here, leaving the description
                    // empty while the part is still added.
                    try {
                        InputStream is_desc = getContext().getAssets().open(pathPart+ "desc.txt");
                        BufferedReader buffreader_desc = new BufferedReader(new InputStreamReader(is_desc));
                        String line_desc;
                        while (( line_desc = buffreader_desc.readLine()) != null) {
                            stringBuilder_desc.append(new String(Controller.mApiCrypter.decrypt(line_desc)));
                        }
                        buffreader_desc.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mPart.setPartTitle(stringBuilder.toString());
                    mPart.setPartDesc(stringBuilder_desc.toString());
                    mPart.setPartOrder("" + i);
                    mPart.setPartNo("" + i);
                    mPart.setPathPart(pathPart);
                    mListPart.add(mPart);
                }
            }

        } catch (IOException e) {
            Log.e("IYAD", String.valueOf(e.getMessage()));
            e.printStackTrace();
        } catch (Exception e) {
            Log.e("IYAD", String.valueOf(e.getMessage()));
            e.printStackTrace();

        }

    }

    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate( R.layout.fragment_frag_part, container, false );
    }


    @Override
    public void onViewCreated( View view, Bundle savedInstanceState) {
        super.onViewCreated( view, savedInstanceState );
        framePart  = view.findViewById(R.id.framePart);
        rvPart = view.findViewById(R.id.rvPart);
        mAdapterPart = new AdapterPart( mListPart );
        //Action click RecyclerView
            mAdapterPart.SetOnItemClickListener(new AdapterPart.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mListPart directly, the list the adapter was built from.
                goToDetails((Part) mListPart.get(position));
            }

        });
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        rvPart.setLayoutManager(mLinearLayoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        // In the "dark" (night) style the light divider is used, and the dark divider in any other style.
        if(Controller.getStyleApp().equals("dark")){
            mDividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.line_divider_light));
        }
        else {
            mDividerItemDecoration.setDrawable(getContext().getResources().getDrawable(R.drawable.line_divider_dark));
        }
        rvPart.addItemDecoration(mDividerItemDecoration);
        rvPart.setAdapter(mAdapterPart);
    }





   public void goToDetails(Part mPart){

        // When visitDet is a multiple of 3 and the interstitial is loaded, the ad is shown and the
        // counter moves on. If the ad is not loaded, the counter stays put, so the next tap checks
        // again. From 0, taps go 0 (ad), 1, 2, 3 (ad). Any other value just increments.
        if((ActivityHome.visitDet % 3) == 0) {
            Log.e("ERROR", "0");
            if (((ActivityHome) getActivity()).mInterstitialAd != null) {
                ((ActivityHome) getActivity()).mInterstitialAd.show(getActivity());
                ActivityHome.visitDet++ ;
                ((ActivityHome) getActivity()).ads();
            }
        }
        else {
            ActivityHome.visitDet++;
        }
        mGson = new Gson();
        // FragDetails takes its part from this PART value rather than from arguments, so it must
        // be saved before the transaction.
        Controller.saveDataSh(getContext(),"PART",mGson.toJson(mPart));

        mFragDetails = FragDetails.newInstance();

        FragmentTransaction det = getActivity().getSupportFragmentManager().beginTransaction();
        if(mFragDetails!=null)
        {
            // Replacing under the tag DET and adding to the back stack lets the back button return
            // to this list.
            det.replace(R.id.fragmentHolder,mFragDetails,"DET");
            det.addToBackStack("DET");
            det.commit();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        Controller.appStyle(framePart);
        // Each resume reapplies Controller.appStyle(framePart), rebinds every row and sets the
        // activity title to the section name; getActivity() must be an ActivityHome for the cast
        // to succeed.
        mAdapterPart.notifyDataSetChanged();
        ((ActivityHome)getActivity()).setTitle(mSection.getName());
    }






}
