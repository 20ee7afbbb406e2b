/*
 * Robolectric tests, run through Host, of the state a fresh install starts with, of picking a part
 * on the section screen, and of Controller.makeToast. They check for one unread row, the default
 * font file saved and loaded, and the second part saved as JSON under SH_SECTION before
 * ActivityHome starts. They also check that the toast uses white text by default, and a white card
 * with black text once STYLE_APP is "dark".
 */
package com.belrolin.storm;

import android.graphics.Color;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolin.storm.Activity.ActivityHome;
import com.belrolin.storm.Activity.ActivitySection;
import com.belrolin.storm.Object.Notifications;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AppStartTest extends Host {

    @Test
    public void freshInstallHoldsTheWelcomeAndTheDefaultFont() {
        Notifications unread = new Notifications();
        unread.setRead("0");
        // The only unread row at this point is the welcome message, which HomeTest finds as the
        // oldest notification.
        assertEquals(1, Controller.db.getCountNotifications(unread));
        assertEquals("qassam.ttf", Controller.getDataSh(Controller.FONT_APP));
        assertNotNull(Controller.myTypeface);
    }

    @Test
    public void tappingAPartSavesItAndOpensHome() {
        ActivitySection sections = Robolectric.buildActivity(ActivitySection.class).setup().get();
        RecyclerView list = sections.findViewById(R.id.rvSection);
        // Position 1 is the second of the two parts; its label carries the part number.
        assertEquals("العاصفة الجزء الثاني", text(row(list, 1), R.id.txtSection));
        assertEquals("الجزء 2", text(row(list, 1), R.id.lblSection));
        assertEquals(2, list.getAdapter().getItemCount());

        row(list, 1).performClick();
        // Section is stored as JSON, so its id appears as a quoted string field.
        assertTrue(Controller.getDataSh("SH_SECTION").contains("\"id\":\"2\""));
        assertEquals(ActivityHome.class.getName(), shadowOf(sections).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void toastShowsTheMessageInColoursThatFollowTheStyle() {
        Controller.makeToast(RuntimeEnvironment.getApplication(), "رسالة");
        TextView message = ShadowToast.getLatestToast().getView().findViewById(R.id.toastTxt);
        assertEquals("رسالة", message.getText().toString());
        assertEquals(Color.WHITE, message.getCurrentTextColor());

        // Changing the style between the two toasts shows that makeToast reads STYLE_APP on every
        // call.
        Controller.saveDataSh(RuntimeEnvironment.getApplication(), Controller.STYLE_APP, "dark");
        Controller.makeToast(RuntimeEnvironment.getApplication(), "رسالة");
        CardView card = ShadowToast.getLatestToast().getView().findViewById(R.id.backToast);
        assertEquals(Color.WHITE, card.getCardBackgroundColor().getDefaultColor());
        assertEquals(Color.BLACK, ((TextView) card.findViewById(R.id.toastTxt)).getCurrentTextColor());
    }
}
