/*
 * Drives MainActivity_vid and checks its start-up permission request, intro flag and login
 * shortcut. It also checks where each button, tile, bar and drawer item leads, the drawer and
 * frame switching, the permission-result toasts, the ads, and both back paths. Opened screens are
 * read from the shadow's queue of started intents. assertOpened pops one intent from that queue,
 * so each check must follow exactly one start. Tests that call grantStorage first see no request
 * at start; in the others, the permission dialog's intent comes first in the queue.
 */
package com.renvitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvitor.Insta_vid.InstaURLactivity;
import com.renvitor.playhdvideo_vid.activity.wp_MainActivity;
import com.renvitor.vidselectgallery_vid.GallaryListActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTest {

    /**
     * Consumes the next started intent, so a second call for the same click would see a later
     * intent or null.
     */
    static void assertOpened(MainActivity_vid home, Class<?> screen) {
        assertEquals(screen.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** Storage permission was asked for, and no screen opened. */
    static void assertAskedForStorage(MainActivity_vid home) {
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        // The permission request itself is the first started intent, so this pops it. The next
        // line then proves that nothing else was started.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(home).getNextStartedActivity().getAction());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void startAsksForStorageAndSetsIntro() {
        MainActivity_vid home = startHome();
        assertAskedForStorage(home);
        // The default of false makes this fail if the start never wrote intro into MyPrefs.
        assertTrue(home.getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).getBoolean("intro", false));
    }

    @Test
    public void startWhenLoggedInOpensTheInstagramLink() {
        grantStorage();
        // commit writes synchronously, so isLogin is stored before the home screen reads it at
        // start and goes straight to InstaURLactivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("checkbox", 0).edit().putBoolean("isLogin", true).commit();
        assertOpened(startHome(), InstaURLactivity.class);
    }

    @Test
    public void buttonsTilesBarAndDrawerItemsOpenTheirScreens() {
        grantStorage();
        MainActivity_vid home = startHome();
        // views and screens are parallel arrays: the view at index i must open the screen at index
        // i. For example, main_facebook, at index 5, opens FBdata_vid. Several views lead to the
        // same screen.
        int[] views = {R.id.wp_btn, R.id.insta_btn, R.id.vid_btn, R.id.my_btn, R.id.main_insta, R.id.main_facebook,
                R.id.main_dailyMotion, R.id.main_vimeo, R.id.main_tunePk, R.id.main_myVideo, R.id.lay_download};
        Class<?>[] screens = {wp_MainActivity.class, HomeInstagramActivity_vid.class, GallaryListActivity.class,
                ScrollableTabsActivity_vid.class, wp_MainActivity.class, FBdata_vid.class, HomeInstagramActivity_vid.class,
                GallaryListActivity.class, TuneActivity_vid.class, ScrollableTabsActivity_vid.class, ScrollableTabsActivity_vid.class};
        for (int i = 0; i < views.length; i++) {
            home.findViewById(views[i]).performClick();
            // Popping the intent after every click keeps each view's check separate from the next
            // one's.
            assertOpened(home, screens[i]);
        }
        int[] items = {R.id.nav_fb, R.id.nav_vm, R.id.nav_insta, R.id.nav_dm, R.id.nav_tune, R.id.nav_myvideo};
        Class<?>[] itemScreens = {FBdata_vid.class, wp_MainActivity.class, HomeInstagramActivity_vid.class,
                DaillyActivity_vid.class, GallaryListActivity.class, DownloadListActivity_vid.class};
        NavigationView navigation = home.findViewById(R.id.nav_view);
        for (int i = 0; i < items.length; i++) {
            // Runs the item's selection as a tap would, without the drawer having to be open.
            navigation.getMenu().performIdentifierAction(items[i], 0);
            assertOpened(home, itemScreens[i]);
        }
        home.findViewById(R.id.rate_btn).performClick();
        // The rate button points the store at this app's own package id.
        assertEquals("market://details?id=com.renvitor", shadowOf(home).getNextStartedActivity().getDataString());
        home.findViewById(R.id.more).performClick();
        Intent developerPage = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, developerPage.getAction());
        // The developer page link is built from the devlopername string resource.
        assertEquals("https://play.google.com/store/apps/developer?id=" + home.getString(R.string.devlopername), developerPage.getDataString());
    }

    @Test
    public void theMenuButtonOpensTheDrawerAndHomeShowsTheHomeFrame() {
        MainActivity_vid home = startHome();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        home.findViewById(R.id.btnMenu).performClick();
        // The drawer slides open by animation. Twenty rounds of 50 ms fake time, each followed by
        // computeScroll to advance the slide, give it a full second to settle.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // The frames are swapped by hand first, so the home item has something to undo.
        home.findViewById(R.id.frame1).setVisibility(View.GONE);
        home.findViewById(R.id.frame2).setVisibility(View.VISIBLE);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.home, 0);
        assertEquals(View.VISIBLE, home.findViewById(R.id.frame1).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.frame2).getVisibility());
    }

    @Test
    public void withoutStorageTheGatedButtonsAskForItInstead() {
        MainActivity_vid home = startHome();
        assertAskedForStorage(home);
        for (int button : new int[]{R.id.wp_btn, R.id.insta_btn, R.id.vid_btn, R.id.my_btn}) {
            // The previous request is kept so the next assert proves that the click made a new
            // request object, not that an old one is still there.
            ShadowActivity.PermissionsRequest before = shadowOf(home).getLastRequestedPermission();
            home.findViewById(button).performClick();
            assertNotSame(before, shadowOf(home).getLastRequestedPermission());
            assertNull(shadowOf(home).getNextStartedActivity());
        }
    }

    @Test
    public void thePermissionResultIsToasted() {
        MainActivity_vid home = startHome();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // Called directly with made-up results instead of a system dialog. A denial and then a
        // grant check both toast texts, and the grant must also set the static check_permistion to
        // 1.
        home.onRequestPermissionsResult(MainActivity_vid.STORAGE_PERMISSION_CODE, storage, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Oops you just denied the permission", ShadowToast.getTextOfLatestToast());
        home.onRequestPermissionsResult(MainActivity_vid.STORAGE_PERMISSION_CODE, storage, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permission granted now you can read the storage", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MainActivity_vid.check_permistion);
    }

    @Test
    public void theFacebookAdFailsSoTheAdMobAdFillsThePlaceholderAndTheInterstitialIsShown() throws Exception {
        MainActivity_vid home = startHome();
        ViewGroup placeholder = home.findViewById(R.id.fl_adplaceholder);
        // The native ad arrives through a posted main-thread message, so the test pumps the looper
        // until the placeholder holds one child.
        waitFor(() -> placeholder.getChildCount() == 1);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        // "Sample ad" is the headline that the UnifiedNativeAd stub returns.
        assertEquals("Sample ad", ((TextView) placeholder.findViewById(R.id.ad_headline)).getText().toString());
        assertTrue(MainActivity_vid.interstitial.isLoaded());
        startHome();
        // The interstitial kept from the first start must no longer be loaded after the second
        // start.
        assertFalse(MainActivity_vid.interstitial.isLoaded());
    }

    /**
     * Building AdScreen_vid runs its onCreate, which shows the dialog. Idling afterwards delivers
     * any handler message from yes to the home screen before the caller checks it.
     */
    static void answerExitScreen(int button) {
        Robolectric.buildActivity(AdScreen_vid.class).setup();
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backOnlineOpensTheExitScreenWhoseYesFinishesHomeAndNoKeepsIt() {
        grantStorage();
        MainActivity_vid home = startHome();
        // With the default shadow network online, back opens AdScreen_vid instead of finishing.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertOpened(home, AdScreen_vid.class);
        // No is answered first; yes comes second because it finishes home, after which the no
        // check would prove nothing.
        answerExitScreen(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        answerExitScreen(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void backOfflineAsksAndNoKeepsHome() {
        grantStorage();
        MainActivity_vid home = startHome();
        // A null active network sends back down the offline path, where the home screen shows its
        // own dialog instead of opening AdScreen_vid.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        home.onBackPressed();
        assertNull(shadowOf(home).getNextStartedActivity());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(home.getString(R.string.sure_exit), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal run before the dialog's state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(home.isFinishing());
    }
}
