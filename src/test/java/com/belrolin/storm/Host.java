package com.belrolin.storm;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.belrolin.storm.Activity.ActivityHome;
import com.belrolin.storm.Activity.ActivitySection;
import com.belrolin.storm.Fragment.FragPart;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Does the host's part for each test: Controller comes from the manifest, the provider from here. */
@RunWith(RobolectricTestRunner.class)
public abstract class Host {

    @Before
    public void startProvider() {
        // ProcessLifecycleOwner, which AppOpenManager registers with, needs this provider started
        // before the app uses it.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.belrolin.storm.lifecycle-process");
    }

    static void idle() {
        // A short wait lets the frame callbacks run too, so lists are laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the list is laid out, so idle first.
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Taps a part in the launcher's list and opens the home screen it asks for. */
    static ActivityHome home(int part) {
        ActivitySection sections = Robolectric.buildActivity(ActivitySection.class).setup().get();
        row(sections.findViewById(R.id.rvSection), part).performClick();
        Intent next = shadowOf(sections).getNextStartedActivity();
        // The home screen is built from the exact intent the section screen started, extras
        // included.
        return Robolectric.buildActivity(ActivityHome.class, next).setup().get();
    }

    /** Past the content check: puts the chapter list where the code after the check does. */
    static RecyclerView chapters(ActivityHome home) {
        home.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentHolder, FragPart.newInstance(null), "PART").commit();
        idle();
        return home.findViewById(R.id.rvPart);
    }
}
