/*
 * Checks ToolApp.getRemain, which turns a timestamp in ToolApp.mSimpleDateFormat into Arabic
 * elapsed-time text, and the notification query and update rules of Controller.db. The time cases
 * cover each span in singular, dual and counted forms. The counted forms come back padded with a
 * space on each side. The database cases add two rows after the welcome row, so ids run 1 to 3.
 * They then check filtering by read state, by id and by both, descending order, and an update that
 * writes only the fields set on the object.
 */
package com.belrolin.storm;

import com.belrolin.storm.Object.Notifications;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class RulesTest extends Host {

    /**
     * Formats the current time minus the given seconds and parses it back, so each case is
     * measured against the live clock.
     */
    private static String ago(long seconds) {
        return ToolApp.getRemain(ToolApp.mSimpleDateFormat.format(new Date(System.currentTimeMillis() - seconds * 1000)));
    }

    @Test
    public void remainingTimeTakesTheArabicFormOfEachSpan() {
        long minute = 60, hour = 3600, day = 86400;
        assertEquals("الآن", ago(3));
        // The pattern allows 30 or 31 seconds because the clock can tick between formatting and
        // getRemain.
        assertTrue(ago(30).matches(" منذ 3[01] ثانية "));
        assertEquals("منذ دقيقة", ago(minute + 20));
        assertEquals("منذ دقيقتين", ago(2 * minute + 20));
        // Five takes the plural noun دقائق, while 20 below takes the singular دقيقة.
        assertEquals(" منذ 5 دقائق ", ago(5 * minute + 20));
        assertEquals(" منذ 20 دقيقة ", ago(20 * minute + 20));
        assertEquals("منذ ساعة", ago(hour + 20));
        assertEquals("منذ ساعتين", ago(2 * hour + 20));
        assertEquals(" منذ 5 ساعات ", ago(5 * hour + 20));
        assertEquals(" منذ 15 ساعة ", ago(15 * hour + 20));
        assertEquals("منذ يوم", ago(day + 20));
        assertEquals("منذ يومين", ago(2 * day + 20));
        assertEquals(" منذ 5 أيام ", ago(5 * day + 20));
        // Eight days already count as a week.
        assertEquals("منذ اسبوع", ago(8 * day));
        assertEquals("منذ أسبوعين", ago(15 * day));
        assertEquals(" منذ 3 أسابيع ", ago(22 * day));
        assertEquals("منذ شهر", ago(35 * day));
        assertEquals("منذ شهرين", ago(65 * day));
        assertEquals(" منذ 5 شهور ", ago(155 * day));
        // Beyond the month spans, 400 days back, the input string is returned unchanged.
        String yearAgo = ToolApp.mSimpleDateFormat.format(new Date(System.currentTimeMillis() - 400 * day * 1000));
        assertEquals(yearAgo, ToolApp.getRemain(yearAgo));
        // Text that does not parse as a date gives an empty string.
        assertEquals("", ToolApp.getRemain("أمس"));
    }

    @Test
    public void notificationQueriesFilterByIdAndReadAndUpdatesWriteOnlyTheSetFields() {
        // These rows get ids 2 and 3 after the welcome row, id 1.
        Controller.db.insertNotifications(new ArrayList<>(Arrays.asList(
                new Notifications(null, "ب", "نص ب", null, "1"),
                new Notifications(null, "ج", "نص ج", "com.example.app", "0"))));

        Notifications read = new Notifications();
        read.setRead("1");
        assertEquals("نص ب", Controller.db.getNotifications(read).get(0).getBody());
        Notifications newest = new Notifications();
        newest.setOrderDesc(true);
        assertEquals("3", Controller.db.getNotifications(newest).get(0).getId());
        Notifications idAndRead = new Notifications();
        idAndRead.setId("3");
        idAndRead.setRead("1");
        // Id and read combine: id 3 is unread, so adding read "1" matches nothing.
        assertEquals(0, Controller.db.getCountNotifications(idAndRead));
        idAndRead.setRead("0");
        assertEquals(1, Controller.db.getCountNotifications(idAndRead));

        Notifications update = new Notifications();
        update.setId("3");
        update.setRead("1");
        Controller.db.updateNotifications(update);
        // Clearing read turns the same object into a lookup by id alone.
        update.setRead(null);
        Notifications third = Controller.db.getNotifications(update).get(0);
        assertEquals("1", third.getRead());
        // Body and download keep their inserted values, so the update wrote only read.
        assertEquals("نص ج", third.getBody());
        assertEquals("com.example.app", third.getDownload());
        Notifications first = new Notifications();
        first.setId("1");
        // Row 1 stays unread, so the update touched only id 3.
        assertEquals("0", Controller.db.getNotifications(first).get(0).getRead());
        assertNull(Controller.db.getNotifications(first).get(0).getDownload());
        // dt() returns the current time as text shaped like yyyy-MM-dd HH:mm:ss.
        assertTrue(Controller.db.dt().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
    }
}
