/*
 * Drives ActivitySetting. The screen opens in Arabic with right-to-left layout. The night switch
 * toggles STYLE_APP between dark and light and recolours the preview, and the seek bar writes the
 * font size. The font dialog will not close until a row is picked, and the default button restores
 * size 20, qassam.ttf and the light style. The second test checks that the dark style reaches the
 * font dialog rows and the dividers of the section and chapter lists. Each step reads preferences
 * written by the steps before it, so the order of steps matters.
 */
package com.belrolin.storm;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolin.storm.Activity.ActivityHome;
import com.belrolin.storm.Activity.ActivitySection;
import com.belrolin.storm.Activity.ActivitySetting;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingTest extends Host {

    @Test
    public void settingsSaveStyleSizeAndFontAndTheDefaultButtonRestoresThem() {
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        // The settings context carries the Arabic locale and its right-to-left direction.
        assertEquals("ar", setting.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, setting.getResources().getConfiguration().getLayoutDirection());
        TextView preview = setting.findViewById(R.id.txtTest);

        Switch night = setting.findViewById(R.id.switch1);
        night.performClick();
        assertEquals("dark", Controller.getDataSh(Controller.STYLE_APP));
        assertEquals("تم تفعيل الوضع الليلي", ShadowToast.getTextOfLatestToast());
        // In dark style the preview text turns white.
        assertEquals(Color.WHITE, preview.getCurrentTextColor());
        night.performClick();
        assertEquals("light", Controller.getDataSh(Controller.STYLE_APP));

        ((SeekBar) setting.findViewById(R.id.mSeekBar)).setProgress(5);
        // Progress 5 is saved and shown as size 15.
        assertEquals("15", Controller.getDataSh(Controller.FONT_SIZE));
        assertEquals("15", ((TextView) setting.findViewById(R.id.tvSeek)).getText().toString());
        // Dividing the pixel size by the scaled density gives the size back in sp.
        assertEquals(15f, preview.getTextSize() / setting.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        // Removing FONT_APP first makes the dialog open with no font chosen.
        Controller.pref.edit().remove(Controller.FONT_APP).commit();
        setting.findViewById(R.id.llContainerFont).performClick();
        Dialog fonts = ShadowDialog.getLatestDialog();
        fonts.findViewById(R.id.llBtnYes).performClick();
        // Confirming without a choice keeps the dialog open and shows a toast instead.
        assertTrue(fonts.isShowing());
        assertEquals("الرجاء اختيار نوع الخط", ShadowToast.getTextOfLatestToast());
        row(fonts.findViewById(R.id.rvFont), 0).performClick();
        fonts.findViewById(R.id.llBtnYes).performClick();
        assertEquals("qassam.ttf", Controller.getDataSh(Controller.FONT_APP));
        assertTrue(!fonts.isShowing());

        // Night mode is switched on and the font removed, so the default button has all three
        // values to restore.
        night.performClick();
        Controller.pref.edit().remove(Controller.FONT_APP).commit();
        ((Button) setting.findViewById(R.id.btnDefault)).performClick();
        assertEquals("20", Controller.getDataSh(Controller.FONT_SIZE));
        assertEquals("qassam.ttf", Controller.getDataSh(Controller.FONT_APP));
        assertEquals("light", Controller.getDataSh(Controller.STYLE_APP));
        // With the light style back, the preview returns to black text.
        assertEquals(Color.BLACK, preview.getCurrentTextColor());
    }

    @Test
    public void nightModeListsTakeTheLightDividerAndTheFontListTurnsBlack() {
        ActivitySetting setting = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        setting.findViewById(R.id.switch1).performClick();
        setting.findViewById(R.id.llContainerFont).performClick();
        View font = row(ShadowDialog.getLatestDialog().findViewById(R.id.rvFont), 0);
        // In dark style the font row gets a black background and white text.
        assertEquals(Color.BLACK, ((ColorDrawable) font.getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) font).getCurrentTextColor());

        ActivitySection sections = Robolectric.buildActivity(ActivitySection.class).setup().get();
        // The section list and the chapter list share the same divider colour in dark style.
        assertEquals(0xFFDDDDDD, dividerColour(sections.findViewById(R.id.rvSection)));
        ActivityHome home = home(0);
        assertEquals(0xFFDDDDDD, dividerColour(chapters(home)));
    }

    /**
     * Expects the divider to be the first item decoration and its drawable to be a
     * GradientDrawable; any other drawable type fails the cast.
     */
    private static int dividerColour(RecyclerView list) {
        DividerItemDecoration divider = (DividerItemDecoration) list.getItemDecorationAt(0);
        return ((GradientDrawable) divider.getDrawable()).getColor().getDefaultColor();
    }
}
