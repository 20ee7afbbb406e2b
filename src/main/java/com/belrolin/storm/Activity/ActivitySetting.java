/*
 * Settings screen that lets the user change three saved preferences (font file, font size and dark
 * or light style) and previews them on a sample text. Each control writes its value through
 * Controller.saveDataSh and then calls myStyle, which reapplies Controller.appStyle and
 * ToolApp.findViews to the preview container so the sample follows the stored values. The reset
 * button unchecks dark mode, moves the seek bar to 10 (size 20) and stores the font file
 * qassam.ttf. The activity's base context is wrapped by LocaleHelper with the Arabic locale.
 */
package com.belrolin.storm.Activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belrolin.storm.Controller;
import com.belrolin.storm.Dialog.Dialog_font;
import com.belrolin.storm.LocaleHelper;
import com.belrolin.storm.Object.Font;
import com.belrolin.storm.R;
import com.belrolin.storm.ToolApp;

public class ActivitySetting extends AppCompatActivity
{
    Toolbar myToolbar;
    TextView toolbar_title;
    LinearLayout llContainerFont, llContainerTest, llContainerSetting;
    Switch switch1;
    SeekBar mSeekBar;
    TextView tvSeek, txtTest;
    Button btnDefault;
    Dialog_font mDialogFont;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        myToolbar = findViewById(R.id.myToolbar);
        toolbar_title = myToolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(myToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Runs after the up button is enabled, which is what gives the toolbar a navigation icon
        // to tint white.
        myToolbar.getNavigationIcon().setColorFilter(getResources().getColor(R.color.colorWhite), PorterDuff.Mode.SRC_ATOP);

        llContainerFont = findViewById(R.id.llContainerFont);
        llContainerTest = findViewById(R.id.llContainerTest);
        switch1 = findViewById(R.id.switch1);
        mSeekBar = findViewById(R.id.mSeekBar);
        tvSeek = findViewById(R.id.tvSeek);
        txtTest = findViewById(R.id.txtTest);
        btnDefault = findViewById(R.id.btnDefault);
        llContainerSetting = findViewById(R.id.llContainerSetting);
        // One dialog instance is built here and reused for every tap on the font row.
        mDialogFont = new Dialog_font(ActivitySetting.this);
        // Styles the preview once from the stored values before any listener can change them.
        myStyle();
        llContainerFont.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mDialogFont.show_dialog(new Dialog_font.Callback()
                {
                    @Override
                    public void onSuccess(Font mFont)
                    {
                        // Stores the chosen font's file name under FONT_APP; myStyle then redraws
                        // the preview with it.
                        Controller.saveDataSh(getApplicationContext(), Controller.FONT_APP, mFont.getFont());
                        myStyle();
                    }
                });
            }
        });
        btnDefault.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unchecking fires the switch listener only if the switch was checked, and that
                // listener then stores "light"; setProgress likewise saves size 20 only when the
                // position actually changes.
                switch1.setChecked(false);
                mSeekBar.setProgress(10);
                Controller.saveDataSh(getApplicationContext(), Controller.FONT_APP, "qassam.ttf");
                myStyle();
            }
        });
        // Progress is the font size minus 10: a stored size of 18 gives progress 8. This runs
        // before the listener is attached, so the initial position does not write back to
        // preferences.
        mSeekBar.setProgress(Controller.getSizeFont() - 10);
        tvSeek.setText(Controller.getSizeFont() + "");
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Turns progress back into a size: progress 6 saves "16" as a string, sets the
                // sample to 16 sp and shows 16 in the label.
                Controller.saveDataSh(getApplicationContext(), Controller.FONT_SIZE, (progress + 10) + "");
                txtTest.setTextSize((progress + 10));
                tvSeek.setText((progress + 10) + "");
                myStyle();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {

            }
        });

        // The switch state is set before its listener is attached, so opening the screen shows no
        // toast and saves nothing.
        String current_style = Controller.getDataSh(Controller.STYLE_APP);
        if (current_style.equals("dark"))
        {
            switch1.setChecked(true);
        } else
        {
            switch1.setChecked(false);
        }
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checked stores "dark" and gives the sample a black background; unchecked stores
                // "light" and a white one. Either way a toast confirms the change.
                if (isChecked)
                {
                    Toast.makeText(ActivitySetting.this, "تم تفعيل الوضع الليلي", Toast.LENGTH_SHORT).show();
                    Controller.saveDataSh(getApplicationContext(), Controller.STYLE_APP, "dark");
                    txtTest.setBackgroundColor(Color.BLACK);

                } else
                {
                    Toast.makeText(ActivitySetting.this, "تم تعطيل الوضع الليلي", Toast.LENGTH_SHORT).show();
                    Controller.saveDataSh(getApplicationContext(), Controller.STYLE_APP, "light");
                    txtTest.setBackgroundColor(Color.WHITE);
                }
                myStyle();
            }
        });

    }


    /**
     * Reapplies the shared style to the preview container and its children, then sets the toolbar
     * title back to white so it stays white in both styles.
     */
    public void myStyle()
    {
        Controller.appStyle(llContainerTest);
        ToolApp.findViews(llContainerTest);
        toolbar_title.setTextColor(Color.WHITE);
    }

    @Override
    protected void attachBaseContext(Context newBase)
    {
        // Forces the Arabic locale on the context before the activity uses it.
        super.attachBaseContext(LocaleHelper.setLocale(newBase, "ar"));
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's up arrow act like the back button.
        onBackPressed();
        return true;
    }
}
