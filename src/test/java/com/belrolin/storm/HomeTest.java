/*
 * Robolectric tests of ActivityHome; each test opens it through Host.home(0), so part one is the
 * chosen part. They cover the unread badge and the settings button, and the chapter list that
 * Host.chapters puts into fragmentHolder. They also cover the chapter text and its single coloured
 * span, and the interstitial, renewed on visits one and four of four. Finally they cover the
 * bookmark saved under keys ending in 1, and the notification screen with its read button and
 * store-page tap. Each check runs after idle() has drained the main looper, so database and
 * preference writes from the taps are visible.
 */
package com.belrolin.storm;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolin.storm.Activity.ActivityHome;
import com.belrolin.storm.Activity.ActivitySetting;
import com.belrolin.storm.ConvertActivity;
import com.belrolin.storm.Fragment.FragDetails;
import com.belrolin.storm.Fragment.FragmentNotifications;
import com.belrolin.storm.Object.Notifications;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends Host {

    @Test
    public void homeShowsTheBadgeAndKeepsTheChapterListOutUnderThisPackage() {
        ActivityHome home = home(0);
        // One unread row: the welcome message of a fresh install.
        assertEquals("1", badge(home));
        assertEquals(View.VISIBLE, home.findViewById(R.id.badgeAssign).getVisibility());
        // Nothing is placed in fragmentHolder on opening, which is why the other tests call
        // chapters().
        assertNull(home.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder));

        home.findViewById(R.id.llContainerSetting).performClick();
        assertEquals(ActivitySetting.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chapterListShowsThePartsChapters() {
        ActivityHome home = home(0);
        RecyclerView list = chapters(home);
        // Part one has three chapters.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("الفصل الأول: بداية الريح", text(row(list, 0), R.id.txtPart));
        assertEquals("الفصل الثاني: ليلة بلا قمر", text(row(list, 1), R.id.txtPart));
        assertEquals("الفصل الثالث: الجسر", text(row(list, 2), R.id.txtPart));
        // Only the first row shows its description line.
        assertEquals(View.VISIBLE, row(list, 0).findViewById(R.id.txtDesc).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.txtDesc).getVisibility());
        // While the list is shown, the toolbar carries the part's name.
        assertEquals("العاصفة الجزء الأول", home.toolbar_title.getText().toString());
    }

    @Test
    public void readingAChapterShowsItsTextAndTriesTheInterstitialEveryThirdVisit() {
        ActivityHome home = home(0);
        RecyclerView list = chapters(home);
        // Each visit records whether mInterstitialAd became a different object across the tap;
        // this detects an ad attempt without inspecting the ad.
        boolean[] shown = new boolean[4];
        for (int visit = 0; visit < 4; visit++) {
            Object ad = home.mInterstitialAd;
            row(chapters(home), 0).performClick();
            idle();
            // A comparison of references: a new object means the show-and-reload path ran on this
            // visit.
            shown[visit] = ad != home.mInterstitialAd;
            // The fourth visit stays on the chapter so its text can be checked below.
            if (visit < 3)
                home.getSupportFragmentManager().popBackStackImmediate();
        }
        // Visits one and four change the ad and visits two and three do not: the first visit
        // fires, then every third one after it.
        assertTrue(shown[0] && !shown[1] && !shown[2] && shown[3]);

        assertEquals("الفصل الأول: بداية الريح", home.toolbar_title.getText().toString());
        // Rows of the pages list are plain TextViews, hence the direct cast.
        TextView page = (TextView) row(home.findViewById(R.id.rvPages), 0);
        String text = page.getText().toString();
        assertTrue(text.startsWith("هبّت الريح") && text.endsWith("يشتد الموج."));
        ForegroundColorSpan[] spans = ((Spanned) page.getText()).getSpans(0, text.length(), ForegroundColorSpan.class);
        // The chapter holds exactly one coloured span, in R.color.mmdoh, covering exactly the word
        // أمل.
        assertEquals(1, spans.length);
        assertEquals(ContextCompat.getColor(home, R.color.mmdoh), spans[0].getForegroundColor());
        assertEquals("أمل", text.substring(((Spanned) page.getText()).getSpanStart(spans[0]), ((Spanned) page.getText()).getSpanEnd(spans[0])));
    }

    @Test
    public void bookmarkSavesTheChapterAndTheListMarksIt() {
        ActivityHome home = home(0);
        // Position 2 is the third chapter, saved below as "3".
        row(chapters(home), 2).performClick();
        idle();
        FragDetails details = (FragDetails) home.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
        home.findViewById(R.id.llContainerSave).performClick();
        idle();
        assertTrue(hasText(home.getWindow().getDecorView(), "تم إضافة شارة مرجعية"));
        // The key ends in the part number, so each part keeps its own bookmark.
        assertEquals("3", Controller.getDataSh("LAST_READ_SECTION1"));
        // The saved offset is the fragment's current getY_scroll, stored as text.
        assertEquals("" + details.getY_scroll(), Controller.getDataSh("SCROLL_Y1"));

        home.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView list = home.findViewById(R.id.rvPart);
        // After popping back, the rebuilt list shows the llread marker only on the bookmarked
        // chapter.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.llread).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.llread).getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).findViewById(R.id.llread).getVisibility());
    }

    @Test
    public void notificationsListNewestFirstAndTheReadButtonMovesTheBadge() {
        // A null id lets the database assign one; after the welcome row (id 1) this row becomes id
        // 2, which is looked up below.
        Notifications offer = new Notifications(null, "عرض", "تطبيق جديد", "com.example.app", "0");
        Controller.db.insertNotifications(new ArrayList<>(Collections.singletonList(offer)));
        ActivityHome home = home(0);
        idle();
        // Two unread rows: the welcome message and this offer.
        assertEquals("2", badge(home));

        home.findViewById(R.id.rlContainerBadeg).performClick();
        idle();
        Fragment shownFragment = home.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
        assertTrue(shownFragment instanceof FragmentNotifications);
        assertEquals("الإشعارات", home.toolbar_title.getText().toString());
        RecyclerView list = home.findViewById(R.id.rvNotifications);
        // Newest first, so the offer is row 0 and the welcome message row 1. A row inserted just
        // now shows الآن as its time.
        assertEquals("تطبيق جديد", text(row(list, 0), R.id.txtNotificationsBody));
        assertTrue(text(row(list, 1), R.id.txtNotificationsBody).startsWith("اهلاً وسهلاً"));
        assertEquals("الآن", text(row(list, 0), R.id.txtNotificationsAt));

        // The per-row read button writes "1" for id 2. The badge drops to 1 while the list stays
        // open.
        row(list, 0).findViewById(R.id.llRead).performClick();
        idle();
        Notifications byId = new Notifications();
        byId.setId("2");
        assertEquals("1", Controller.db.getNotifications(byId).get(0).getRead());
        assertEquals("1", badge(home));

        row(list, 0).performClick();
        Intent convert = shadowOf(home).getNextStartedActivity();
        assertEquals(ConvertActivity.class.getName(), convert.getComponent().getClassName());
        assertEquals("com.example.app", convert.getStringExtra("package"));
        // The welcome row has no download, so tapping it starts nothing.
        row(list, 1).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    private static String badge(ActivityHome home) {
        return ((TextView) home.findViewById(R.id.badgeAssign)).getText().toString();
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals wanted exactly; this
     * finds the bookmark confirmation without knowing its view id.
     */
    private static boolean hasText(View view, String wanted) {
        if (view instanceof TextView && wanted.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), wanted))
                    return true;
        return false;
    }
}
