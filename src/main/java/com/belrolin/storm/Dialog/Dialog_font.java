/*
 * Builds a themed font-picker dialog whose list holds one Font per file in the app's fonts asset
 * folder, each paired with the same sample text. The constructor inflates the layout, reads the
 * asset names and binds them to an Adapter_font through a vertical RecyclerView. show_dialog then
 * wires the two buttons and shows the dialog. Confirming hands the font at the adapter's selected
 * position to the caller's Callback and closes the dialog; if no row is selected, it only shows a
 * toast.
 */
package com.belrolin.storm.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolin.storm.Adapter.Adapter_font;
import com.belrolin.storm.Object.Font;
import com.belrolin.storm.R;

import java.io.IOException;
import java.util.ArrayList;

public class Dialog_font {

    Dialog dialog;
    Context cx;
    Activity act;

    //************************* main components **********************************//

    LinearLayout dialogFont;

    /**
     * Receives the chosen Font once the user confirms a selection.
     */
    public interface Callback
    {
        void onSuccess(Font f);
    }

    //Context
      Context context;

    //RecyclerView
    RecyclerView rvFont;

    //Adapter
    Adapter_font madapter_font;

    //ArrayList
    ArrayList<Font> mFont;

    //String
    String txt = "سبحانك الله وبحمدك لا إله إلا أنت";

    //LinearLayout
    LinearLayout llBtnYes,llBtnNo;

    public Dialog_font(Context context) {
        this.context = context;
        dialog = new Dialog( context , R.style.DialogTheme );
        dialog.setContentView( R.layout.dialog_font );


        //Animation
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        dialogFont = dialog.findViewById( R.id.dialogFont );

        //RecyclerView
        rvFont = dialog.findViewById( R.id.rvFont );

        //LinearLayout
        llBtnYes = dialog.findViewById( R.id.llBtnYes );
        llBtnNo = dialog.findViewById( R.id.llBtnNo );
        //ArrayList
        mFont = new ArrayList<>();
        // Ids run 0, 1, 2 in asset order, so each Font's id matches its index in mFont; with three
        // font files the list holds ids 0 to 2. If listing the folder fails, the list stays empty
        // and the dialog opens with no rows.
        try {
            int id = 0 ;
            String[] list = context.getAssets().list("fonts");
            for(int i = 0 ; i< list.length ; i++){
                mFont.add(new Font(id,txt,list[i]));
                id++;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        //Adapter
        madapter_font = new Adapter_font(mFont,context);

        //LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        rvFont.setLayoutManager(mLayoutManager);
        rvFont.setAdapter(madapter_font);

    }

    //******************* Show_dialog ****************//

    public void show_dialog(Callback mCallback)
    {
        // Listeners are set on each call, so a later show_dialog replaces the previous callback
        // rather than adding another one.
        llBtnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // getClick_pos() is -1 while no row is selected; otherwise it is used directly as
                // an index into mFont, the same list the adapter was built from.
                if(madapter_font.getClick_pos() == -1)
                {
                    Toast.makeText(context,"الرجاء اختيار نوع الخط",Toast.LENGTH_SHORT).show();
                }
                else
                {
                    mCallback.onSuccess(mFont.get(madapter_font.getClick_pos()));
                    dialog.dismiss();
                }




            }
        });
        llBtnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
