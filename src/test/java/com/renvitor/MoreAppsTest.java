package com.renvitor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MoreAppsTest extends AppTest {

    @Test
    public void theGridShowsTheOtherAppsNotInstalledWithUidsOneToThreeFirstAndATapOpensOne() throws Exception {
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        // notes is installed before the start, and the expected names below do not include it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(notes);
        grantStorage();
        MainActivity_vid home = startHome();
        RecyclerView grid = home.findViewById(R.id.recyler_grid_ads);
        waitFor(() -> grid.getChildCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.appname_gridview_ads)).getText().toString());
        }
        // Names are read by child index, so this also fixes their order.
        assertEquals(Arrays.asList("Clock", "Music", "Radio"), names);

        // The child at index 1 is Music, so its store link carries com.example.music with hl=en.
        grid.getChildAt(1).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.example.music&hl=en", store.getDataString());
    }
}
