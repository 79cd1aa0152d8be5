package com.renvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import standin.StandInSites;

public class SearchTest extends AppTest {

    /**
     * Set by type, so every test must go through type, search or pick before using it.
     */
    MainActivity_vid home;

    /**
     * Each call grants storage and starts a new home screen, replacing any earlier one.
     */
    void type(String words) {
        grantStorage();
        home = startHome();
        ((EditText) home.findViewById(R.id.tvSearch)).setText(words);
    }

    void search(String words) {
        type(words);
        home.findViewById(R.id.iv_search).performClick();
    }

    /** Searches for the words and taps a row of the results once they show. */
    void pick(String words, int results, int row) throws Exception {
        search(words);
        ListView list = home.findViewById(R.id.list1);
        // Called only to wait until the result rows show; the texts it returns are dropped.
        rows(list, results, R.id.row_title);
        // row serves as the position, the id and a visible child index, so it must be a row that
        // is already on screen.
        list.performItemClick(list.getChildAt(row), row, row);
    }

    /** The texts of the rows that a list shows, once it shows the given number. */
    static List<String> rows(ListView list, int count, int textView) throws Exception {
        // Waits for an exact count, so too few or too many rows end in the ten-second timeout.
        waitFor(() -> list.getChildCount() == count);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textView)).getText().toString());
        }
        return texts;
    }

    @Test
    public void theSearchIconListsTheVideosWhoseTitlesHoldTheWords() throws Exception {
        // The upper-case query matches titles spelled in mixed case, so matching ignores case.
        search("MOUNTAIN");
        assertEquals(Arrays.asList("Mountain bike trail ride", "Mountain lake at sunrise"),
                rows(home.findViewById(R.id.list1), 2, R.id.row_title));
        // frame1 is hidden once the results show.
        assertEquals(View.GONE, home.findViewById(R.id.frame1).getVisibility());
    }

    @Test
    public void theEnterKeyShowsTheResults() throws Exception {
        type("lake");
        home.findViewById(R.id.tvSearch).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals(View.VISIBLE, home.findViewById(R.id.frame2).getVisibility());
        assertEquals(Arrays.asList("Mountain lake at sunrise"), rows(home.findViewById(R.id.list1), 1, R.id.row_title));
    }

    @Test
    public void anEmptyFieldIsToastedByTheIconAndTheEnterKey() {
        search("");
        assertEquals("Plz Enter The Text In Search", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.tvSearch).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        // One toast comes from the icon and one from Enter. frame1 staying visible shows that no
        // search ran.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.frame1).getVisibility());
    }

    @Test
    public void anUnreachableServiceIsToasted() throws Exception {
        // With the http.proxyHost property cleared, the search cannot reach the service, and the
        // test expects the connection toast.
        System.clearProperty("http.proxyHost");
        search("mountain");
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("Check your Internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pickingAResultListsItsQualitiesWithSizesAndATapDownloadsOne() throws Exception {
        // The second of the two mountain results is picked.
        pick("mountain", 2, 1);
        // peek leaves the intent in place for getNextStartedActivity to pop on the next line.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        // Robolectric does not launch the started screen itself, so the test builds it from the
        // home screen's intent.
        Video_Play_Activity_hd qualities = Robolectric.buildActivity(Video_Play_Activity_hd.class, next).setup().get();

        // The entry is read as its title at index 1, then as quality and byte-size pairs from
        // index 2. rows waits for three, so it holds three pairs.
        String[] video = StandInSites.VIDEOS[2];
        assertEquals(video[1], ((TextView) qualities.findViewById(R.id.row_title)).getText().toString());
        List<String> expected = new ArrayList<>();
        for (int i = 2; i < video.length; i += 2) {
            expected.add(video[i] + "p   " + MainActivity_vid.readableFileSize(Long.parseLong(video[i + 1])));
        }
        ListView list = qualities.findViewById(R.id.quality_list);
        assertEquals(expected, rows(list, 3, android.R.id.text1));

        // The second quality row maps to that video's 480 file.
        list.performItemClick(list.getChildAt(1), 1, 1);
        DownloadManager downloads = (DownloadManager) qualities.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        assertEquals("http://videosite.example/file/3-480.mp4", shadowOf(shadowOf(downloads).getRequest(0)).getUri().toString());
        assertEquals(video[1], shadowOf(shadowOf(downloads).getRequest(0)).getTitle().toString());
    }

    @Test
    public void aPageWithoutQualitiesOrThatFailsToLoadIsToasted() throws Exception {
        // The city result's page has no qualities, which gives the toast checked next.
        pick("city", 1, 0);
        waitFor(() -> "Internet Connection Break Please try Again!".equals(ShadowToast.getTextOfLatestToast()));
        // The count is taken first, so the second failure must add exactly one toast.
        int toasts = ShadowToast.shownToastCount();
        System.clearProperty("http.proxyHost");
        ListView list = home.findViewById(R.id.list1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals("Internet Connection Break Please try Again!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void readableFileSizeStepsThroughTheUnits() {
        // Zero gives "0" with no unit. Each unit step divides by 1024: 1572864 is 1.5 × 1048576
        // bytes and 2147483648 is 2 × 1073741824.
        assertEquals("0", MainActivity_vid.readableFileSize(0));
        assertEquals("900 B", MainActivity_vid.readableFileSize(900));
        assertEquals("1 kB", MainActivity_vid.readableFileSize(1024));
        assertEquals("1.5 MB", MainActivity_vid.readableFileSize(1572864));
        assertEquals("2 GB", MainActivity_vid.readableFileSize(2147483648L));
    }
}
