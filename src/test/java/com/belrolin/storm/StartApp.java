package com.belrolin.storm;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.belrolin.storm.Activity.ActivitySection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start in its host, Robolectric (README): the manifest's Application, the
 * lifecycle-process provider that Android would create, then the launcher activity, resumed.
 * Prints each visible text of that screen, one a line. Not a test: it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // Robolectric creates no content providers from the manifest, so this one is set up first,
        // before the activity that may need it.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.belrolin.storm.lifecycle-process");
        ActivitySection activity = Robolectric.buildActivity(ActivitySection.class).setup().get();
        // Runs work posted to the main looper, such as ad loads, so the print shows the screen
        // after those callbacks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // A hidden group hides its children as well.
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
