/*
 * Serves as the home screen of a video downloading app. Its buttons, image tiles and drawer items
 * open other activities, and a keyword search against a SOAP service lists videos whose page is
 * then resolved into downloadable quality links. onCreate wires every view, fetches a JSON product
 * feed with Volley that defineAdapter turns into a three-column grid of app tiles, and loads a
 * Facebook native ad that falls back to an AdMob unified native ad on error or invalidation. A
 * search runs basicInitializations, whose worker thread calls data_parse and then fills the list
 * on the UI thread; tapping a row runs basicInitializations_download_url_list, whose worker calls
 * readQualities before opening Video_Play_Activity_hd. Results move through public static lists
 * and the shared connectionError flag, which each worker sets and the posted UI callback clears.
 */
package com.renvitor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.renvitor.Insta_vid.InstaURLactivity;
import com.renvitor.playhdvideo_vid.activity.wp_MainActivity;
import com.renvitor.vidselectgallery_vid.GallaryListActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Most result and feed data lives in public static fields, so it belongs to the process rather
 * than to one instance and survives when this activity is recreated.
 */
public class MainActivity_vid extends Activity {

    public static InterstitialAd interstitial;
    EditText searchEditText;
    LinearLayout nativeFbAdView;
    LinearLayout nativeAdContainer;
    /**
     * Page address of the tapped search result, set on the UI thread before the download worker
     * starts so readQualities can fetch it.
     */
    String selectedLink = "";
    /**
     * Holds the last regex capture from the fetched page and then the rebuilt JSON text; it is not
     * reset between calls, so a page with no match wraps the previous value again.
     */
    String dailyQualitiesJson = "";
    /**
     * Created while the activity is constructed on the main thread, so Runnables posted from the
     * worker threads run on the UI thread and may touch views.
     */
    Handler uiHandler = new Handler();
    /**
     * Shared between worker and UI thread: data_parse or readQualities set it, and the posted
     * Runnable reads it, shows a toast and resets it to false in the error branch.
     */
    boolean connectionError = false;
    NativeAd fbNativeAd;
    /**
     * Replaced with a new dialog each time a search or item load starts; the posted Runnable
     * dismisses whichever instance the field holds at that moment.
     */
    ProgressDialog progressDialog;
    ListView songListView;
    LazyAdapter_vid songAdapter;
    /**
     * Stays 0 until onRequestPermissionsResult sees a grant and sets it to 1; nothing in this
     * class sets it back.
     */
    public static int check_permistion = 0;
    /**
     * When non-empty at onCreate, its text is put into the search field and the search runs at
     * once without user input.
     */
    public static String notification_str = "";
    private Button wpButton, instaButton, vidButton, rateButton, myButton,moreButton;
    /**
     * Index of the last tapped search result, stored next to selectedLink when a row is clicked.
     */
    public static int setId = 0;
    private RelativeLayout downloadLayout;
    private ImageButton menuButton;
    private DrawerLayout drawerLayout;
    private ImageView mainInstaView, mainFacebookView, mainDailyMotionView, mainVimeoView, mainTunePkView, mainMyVideoView,
            searchImageView;
    private FrameLayout homeFrame, resultFrame;
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * recognise the storage answer.
     */
    public static int STORAGE_PERMISSION_CODE = 23;
    /**
     * Song_list, Song_image and song_link are filled side by side by data_parse, so index i
     * describes one result; quality_song, download_quality_url and SizeArray are filled by
     * readQualities. They are allocated in onCreate, so both parsers need onCreate to have run
     * first.
     */
    public static ArrayList<String> Song_list, Song_image, quality_song, song_link, download_quality_url, quality_song_format, SizeArray, more_song_list;
    /**
     * Static so other code can reach it; a message with what equal to 111 finishes this activity,
     * and returning false leaves the message unconsumed.
     */
    public static Handler handler;
    private ImageLoader imageLoader;
    /**
     * Stays null when no network was seen in onCreate, which is why onDestroy checks it before
     * stopping.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // Asks for read storage access at launch; the buttons below check again, because the user
        // may deny it here.
        if (!isReadStorageAllowed()) {
            requestStoragePermission();
        }
        // Fills Appdata_vid.screenwidth and screenHeight before anything else, because the ad
        // layouts and grid holders size themselves from these static values.
        setScreenSize();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        Appdata_vid.ShowLoadedAd(this);

        LinearLayout ourmoreapps = findViewById(R.id.ourmoreapps);
        ourmoreapps.setVisibility(View.GONE);

        // Writes intro=true with commit on every launch; commit writes synchronously on the main
        // thread.
        SharedPreferences preferences = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("intro", true);
        editor.commit();

        SharedPreferences checkboxPrefs = getSharedPreferences("checkbox", MODE_PRIVATE);
        Boolean isLogin = checkboxPrefs.getBoolean("isLogin", false);

        // finish() does not return from onCreate, so after starting InstaURLactivity the rest of
        // this method still runs on the finishing activity.
        if (isLogin) {
            Intent mainIntent = new Intent(MainActivity_vid.this, InstaURLactivity.class);
            MainActivity_vid.this.startActivity(mainIntent);
            MainActivity_vid.this.finish();
        }

        wpButton = findViewById(R.id.wp_btn);
        instaButton = findViewById(R.id.insta_btn);
        vidButton = findViewById(R.id.vid_btn);
        rateButton = findViewById(R.id.rate_btn);
        myButton = findViewById(R.id.my_btn);
        moreButton = findViewById(R.id.more);

        // Each gated button only requests the permission when it is missing, so the user must tap
        // again after granting to open the target activity.
        wpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isReadStorageAllowed()) {
                    requestStoragePermission();
                } else {
                    startActivity(new Intent(MainActivity_vid.this, wp_MainActivity.class));
                }
            }
        });

        instaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isReadStorageAllowed()) {
                    requestStoragePermission();
                } else {
                    startActivity(new Intent(MainActivity_vid.this, HomeInstagramActivity_vid.class));
                }
            }
        });

        vidButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isReadStorageAllowed()) {
                    requestStoragePermission();
                } else {
                    startActivity(new Intent(MainActivity_vid.this, GallaryListActivity.class));
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the store page of this app by its own package name through the market
                // scheme.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the developer listing address from the devlopername string resource.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=" + (getString(R.string.devlopername))));
                startActivity(intent);
            }
        });

        myButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isReadStorageAllowed()) {
                    requestStoragePermission();
                } else {
                    startActivity(new Intent(MainActivity_vid.this, ScrollableTabsActivity_vid.class));
                }
            }
        });

        drawerLayout = findViewById(R.id.drawer_layout);

        homeFrame = findViewById(R.id.frame1);
        resultFrame = findViewById(R.id.frame2);

        mainInstaView = findViewById(R.id.main_insta);
        mainFacebookView = findViewById(R.id.main_facebook);
        mainDailyMotionView = findViewById(R.id.main_dailyMotion);
        mainVimeoView = findViewById(R.id.main_vimeo);
        mainTunePkView = findViewById(R.id.main_tunePk);
        mainMyVideoView = findViewById(R.id.main_myVideo);

        // The tiles start their activities without a permission check, and the target is set only
        // by the Intent class: main_insta opens wp_MainActivity and main_dailyMotion opens
        // HomeInstagramActivity_vid.
        mainInstaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity_vid.this, wp_MainActivity.class));
            }
        });

        mainFacebookView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity_vid.this, FBdata_vid.class));
            }
        });

        mainDailyMotionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity_vid.this, HomeInstagramActivity_vid.class));
            }
        });

        mainVimeoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity_vid.this, GallaryListActivity.class));
            }
        });

        mainTunePkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity_vid.this, TuneActivity_vid.class));
            }
        });

        mainMyVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity_vid.this, ScrollableTabsActivity_vid.class));
            }
        });

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {
                        // Home swaps the result frame back to the home frame; every other case
                        // starts an activity and leaves the frames as they are.
                        switch (menuItem.getItemId()) {
                            case R.id.home:
                                homeFrame.setVisibility(View.VISIBLE);
                                resultFrame.setVisibility(View.GONE);
                                drawerLayout.closeDrawers();
                                break;

                            case R.id.nav_fb:
                                startActivity(new Intent(MainActivity_vid.this, FBdata_vid.class));
                                break;

                            case R.id.nav_vm:
                                startActivity(new Intent(MainActivity_vid.this, wp_MainActivity.class));
                                break;

                            case R.id.nav_insta:
                                startActivity(new Intent(MainActivity_vid.this, HomeInstagramActivity_vid.class));
                                break;

                            case R.id.nav_dm:
                                startActivity(new Intent(MainActivity_vid.this, DaillyActivity_vid.class));
                                break;

                            case R.id.nav_tune:
                                startActivity(new Intent(MainActivity_vid.this, GallaryListActivity.class));
                                break;

                            case R.id.nav_myvideo:
                                startActivity(new Intent(MainActivity_vid.this, DownloadListActivity_vid.class));
                                break;
                        }
                        // Runs for every item, including home, so the drawer always highlights the
                        // tapped item and closes.
                        menuItem.setChecked(true);
                        drawerLayout.closeDrawers();
                        return true;
                    }
                });

        downloadLayout = findViewById(R.id.lay_download);

        downloadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity_vid.this, ScrollableTabsActivity_vid.class));
            }
        });

        searchEditText = findViewById(R.id.tvSearch);

        // These allocations replace the static lists on every onCreate, dropping results kept from
        // an earlier instance.
        quality_song = new ArrayList<String>();
        download_quality_url = new ArrayList<String>();
        quality_song_format = new ArrayList<String>();

        song_link = new ArrayList<String>();
        Song_list = new ArrayList<String>();
        Song_image = new ArrayList<String>();
        SizeArray = new ArrayList<String>();

        searchImageView = findViewById(R.id.iv_search);
        searchImageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // matches("") is true only for an empty field, so a query of spaces is still sent
                // to the service.
                if (searchEditText.getText().toString().matches("")) {
                    Toast.makeText(MainActivity_vid.this, "Plz Enter The Text In Search", Toast.LENGTH_LONG).show();
                } else {
                    System.out.println("kkkkkkk======1======>");
                    homeFrame.setVisibility(View.GONE);
                    resultFrame.setVisibility(View.VISIBLE);
                    // A fresh cancelable spinner is made per search; the worker makes it
                    // non-cancelable once the request begins.
                    progressDialog = new ProgressDialog(MainActivity_vid.this);
                    progressDialog.setCancelable(true);
                    progressDialog.setMessage("Loading ...");
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    progressDialog.setProgress(0);
                    // Showing a dialog on a finishing activity has no valid window, so it is only
                    // shown while the activity is alive.
                    if (!isFinishing()) {
                        progressDialog.show();
                    }
                    basicInitializations();
                }
            }
        });


        // Same start-up as the search button, fed by notification_str; the isFinishing check
        // matters here because the login branch may already have called finish().
        if (!notification_str.equals("")) {
            System.out.println("kkkkkkk======2======>");
            searchEditText.setText(notification_str);
            homeFrame.setVisibility(View.GONE);
            resultFrame.setVisibility(View.VISIBLE);
            progressDialog = new ProgressDialog(MainActivity_vid.this);
            progressDialog.setCancelable(true);
            progressDialog.setMessage("Loading ...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setProgress(0);
            if (!isFinishing()) {
                progressDialog.show();
            }
            basicInitializations();
        }

        searchEditText.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the ACTION_DOWN of Enter starts a search, so the matching ACTION_UP does
                // not run a second one; unlike the button path, this dialog gets no message or
                // spinner style.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (searchEditText.getText().toString().matches("")) {
                        Toast.makeText(MainActivity_vid.this, "Plz Enter The Text In Search", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    homeFrame.setVisibility(View.GONE);
                    resultFrame.setVisibility(View.VISIBLE);
                    progressDialog = new ProgressDialog(MainActivity_vid.this);
                    progressDialog.setCancelable(true);
                    if (!isFinishing()) {
                        progressDialog.show();
                    }
                    basicInitializations();

                    return true;
                }
                return false;
            }
        });

        menuButton = findViewById(R.id.btnMenu);
        menuButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });


        // Initialises the shared ImageLoader singleton and the static display options that the
        // grid adapter reads; the app icon stands in while loading, on failure and for empty URIs,
        // and results are cached in memory and on disk.
        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(this));
        this.imageOptions = (new DisplayImageOptions.Builder()).showImageForEmptyUri(R.drawable.appicon).showImageOnFail(R.drawable.appicon).showImageOnLoading(R.drawable.appicon).cacheInMemory(true).cacheOnDisk(true).build();


        // The product feed is only requested when an active network exists; otherwise the grid is
        // never filled and requestQueue stays null.
        if (this.isNetworkAvailable()) {
            ourmoreapps.setVisibility(View.GONE);
            StringRequest productsRequest = new StringRequest(MainActivity_vid.url_all_products1, new Response.Listener<String>() {
                public void onResponse(String response) {
                    // All four static lists are cleared first so a repeated response does not
                    // append duplicates to the previous one.
                    add1_100.clear();
                    Inter_ads.clear();
                    add1_Baner.clear();
                    New_add1_100.clear();

                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // When success is not 1, nothing is parsed, and defineAdapter still runs
                        // and shows an empty grid.
                        if (jsonObject.getInt("success") == 1) {
                            MainActivity_vid.this.productsArray = jsonObject.getJSONArray("products");
                            for (int i = 0; i < MainActivity_vid.this.productsArray.length(); i++) {
                                // The package is cut from the entry's url: replaceFirst drops
                                // everything up to the first '=', and split keeps the text before
                                // the first '&', so "details?id=a.b.c&x=1" gives "a.b.c". Entries
                                // for this app or for an installed package are skipped.
                                JSONObject productObject = MainActivity_vid.this.productsArray.getJSONObject(i);
                                // Skip this app itself and apps that are already installed
                                if (!productObject.getString("url").contains(MainActivity_vid.this.getPackageName())
                                        && !MainActivity_vid.this.appInstalledOrNot(productObject.getString("url").replaceFirst("^[^=]*=", "").split("&")[0])) {
                                    String uid = productObject.getString("uid");
                                    String name = productObject.getString("name");
                                    String url = productObject.getString("url");
                                    String appname = productObject.getString("appname");
                                    String icontype = productObject.getString("icontype");
                                    HashMap<String, String> map = new HashMap<>();
                                    map.put("uid", uid);
                                    map.put("name", name);
                                    map.put("url", url);
                                    map.put("appname", appname);
                                    map.put("icontype", icontype);
                                    // Icon-type 1 entries go to add1_100 unless their uid is 1, 2
                                    // or 3, which go to New_add1_100 instead.
                                    if (Integer.parseInt(icontype) == 1) {
                                        if (Integer.parseInt(uid) != 1 && Integer.parseInt(uid) != 2 && Integer.parseInt(uid) != 3) {
                                            MainActivity_vid.add1_100.add(map);
                                        } else {
                                            MainActivity_vid.New_add1_100.add(map);
                                        }
                                    }

                                    // Icon-type 0 goes to the banner list and type 2 to Inter_ads;
                                    // a type 2 entry with uid 100 also sets trendingAppAvailbl.
                                    if (Integer.parseInt(icontype) == 0) {
                                        MainActivity_vid.add1_Baner.add(map);
                                    } else if (Integer.parseInt(icontype) == 2) {
                                        if (Integer.parseInt(uid) == 100) {
                                            MainActivity_vid.trendingAppAvailbl = true;
                                        }

                                        MainActivity_vid.Inter_ads.add(map);
                                    }
                                }
                            }

                            // Each New_add1_100 entry is inserted at index 0, so they end up in
                            // front and in reverse order: [A, B] followed by [X] gives [B, A, X].
                            for (int i = 0; i < MainActivity_vid.New_add1_100.size(); ++i) {
                                MainActivity_vid.add1_100.add(0, MainActivity_vid.New_add1_100.get(i));
                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException ends the loop early; the entries collected so far are
                        // kept and still reach the grid.
                        e.printStackTrace();
                    }

                    // Volley delivers the response on the main thread, so defineAdapter can build
                    // the RecyclerView here directly.
                    defineAdapter();
                }
            }, new Response.ErrorListener() {
                // Feed errors are ignored, leaving the grid empty.
                public void onErrorResponse(VolleyError error) {
                }
            });
            // The queue is kept in a field so onDestroy can stop pending requests.
            requestQueue = Volley.newRequestQueue(this);
            requestQueue.add(productsRequest);

        }

        handler = new Handler(new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                if (msg.what == 111) {
                    MainActivity_vid.this.finish();
                }

                return false;
            }
        });

        //Facebook Native Advance
        fbNativeAd = new NativeAd(MainActivity_vid.this, getResources().getString(R.string.native_fb_ad));
        // The listener is attached before loadAd at the end of onCreate, so each callback below
        // arrives after onCreate has returned.
        fbNativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("TwoWayGridView", "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On a Facebook load error, an AdMob unified native ad is requested into
                // fl_adplaceholder instead.
                Log.e("TwoWayGridView", "Native ad failed to load: " + adError.getErrorMessage());
                setScreenSize();
                AdLoader.Builder builder = new AdLoader.Builder(MainActivity_vid.this, getResources()
                        .getString(R.string.native_ad));
                builder.forUnifiedNativeAd(
                        new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(
                                    UnifiedNativeAd unifiedNativeAd) {

                                FrameLayout frameLayout =
                                        findViewById(R.id.fl_adplaceholder);
                                frameLayout.setVisibility(View.VISIBLE);
                                UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                        .inflate(R.layout.ad_admob_unified, null);
                                VideoController vc = unifiedNativeAd.getVideoController();
                                vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                    @Override
                                    public void onVideoEnd() {
                                        super.onVideoEnd();
                                    }
                                });
                                MediaView mediaView = adView.findViewById(R.id.ad_media);
                                ImageView mainImageView = adView.findViewById(R.id.ad_image);
                                LinearLayout.LayoutParams mediaLaoutParam = (LinearLayout.LayoutParams) mediaView.getLayoutParams();
                                LinearLayout.LayoutParams imageVieLaoutParam = (LinearLayout.LayoutParams) mainImageView.getLayoutParams();
                                // Multiplying before dividing keeps integer math from truncating
                                // to 0: a 1920-pixel-high screen gives 1920*200/1280 = 300 pixels
                                // for the media and image heights.
                                int h = Appdata_vid.screenHeight * 200 / 1280;
                                mediaLaoutParam.height = h;
                                imageVieLaoutParam.height = h;

                                // Video ads bind the MediaView and hide the image; otherwise the
                                // image view is bound, the MediaView hidden and the first ad image
                                // shown when one exists.
                                if (vc.hasVideoContent()) {
                                    adView.setMediaView(mediaView);
                                    mainImageView.setVisibility(View.GONE);
                                } else {
                                    adView.setImageView(mainImageView);
                                    mediaView.setVisibility(View.GONE);
                                    List<com.google.android.gms.ads.formats.NativeAd.Image> images = unifiedNativeAd.getImages();
                                    if (images.size() > 0) {
                                        mainImageView.setImageDrawable(images.get(0).getDrawable());
                                    }
                                }

                                adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                                adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                                ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                                ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                                // Icon and advertiser views are hidden when the ad leaves those
                                // assets null, so empty placeholders do not take up space.
                                if (unifiedNativeAd.getIcon() == null) {
                                    adView.getIconView().setVisibility(View.GONE);
                                } else {
                                    ((ImageView) adView.getIconView()).setImageDrawable(
                                            unifiedNativeAd.getIcon().getDrawable());
                                    adView.getIconView().setVisibility(View.VISIBLE);
                                }

                                if (unifiedNativeAd.getAdvertiser() == null) {
                                    adView.getAdvertiserView().setVisibility(View.GONE);
                                } else {
                                    ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                                }

                                // setNativeAd comes after every asset view is assigned;
                                // removeAllViews keeps only the newest ad in the placeholder.
                                adView.setNativeAd(unifiedNativeAd);
                                frameLayout.removeAllViews();
                                frameLayout.addView(adView);
                            }
                        });

                builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                });
                // Video ads start muted, and these options are handed to the loader before
                // build().
                VideoOptions options = new VideoOptions.Builder()
                        .setStartMuted(true)
                        .build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(options)
                        .build();
                builder.withNativeAdOptions(adOptions);
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }

                    @Override
                    public void onAdClicked() {
                        super.onAdClicked();
                    }

                }).build();
                // The fallback load starts here; when it fails, the listeners do nothing and the
                // placeholder keeps its earlier state.
                adLoader.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // An invalidated Facebook ad is handled exactly like a load error, by loading the
                // same AdMob fallback.
                if (fbNativeAd.isAdInvalidated()) {
                    setScreenSize();
                    AdLoader.Builder builder = new AdLoader.Builder(MainActivity_vid.this, getResources()
                            .getString(R.string.native_ad));
                    builder.forUnifiedNativeAd(
                            new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                @Override
                                public void onUnifiedNativeAdLoaded(
                                        UnifiedNativeAd unifiedNativeAd) {

                                    FrameLayout frameLayout =
                                            findViewById(R.id.fl_adplaceholder);
                                    frameLayout.setVisibility(View.VISIBLE);
                                    UnifiedNativeAdView adView = (UnifiedNativeAdView) getLayoutInflater()
                                            .inflate(R.layout.ad_admob_unified, null);
                                    VideoController vc = unifiedNativeAd.getVideoController();
                                    vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                                        @Override
                                        public void onVideoEnd() {
                                            super.onVideoEnd();
                                        }
                                    });
                                    MediaView mediaView = adView.findViewById(R.id.ad_media);
                                    ImageView mainImageView = adView.findViewById(R.id.ad_image);
                                    LinearLayout.LayoutParams mediaLaoutParam = (LinearLayout.LayoutParams) mediaView.getLayoutParams();
                                    LinearLayout.LayoutParams imageVieLaoutParam = (LinearLayout.LayoutParams) mainImageView.getLayoutParams();
                                    // Same proportional height as the error path, so 1920 pixels
                                    // of screen height again gives 300.
                                    int h = Appdata_vid.screenHeight * 200 / 1280;
                                    mediaLaoutParam.height = h;
                                    imageVieLaoutParam.height = h;

                                    if (vc.hasVideoContent()) {
                                        adView.setMediaView(mediaView);
                                        mainImageView.setVisibility(View.GONE);
                                    } else {
                                        adView.setImageView(mainImageView);
                                        mediaView.setVisibility(View.GONE);
                                        List<com.google.android.gms.ads.formats.NativeAd.Image> images = unifiedNativeAd.getImages();
                                        if (images.size() > 0) {
                                            mainImageView.setImageDrawable(images.get(0).getDrawable());
                                        }
                                    }

                                    adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
                                    adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
                                    adView.setIconView(adView.findViewById(R.id.ad_app_icon));
                                    adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
                                    ((TextView) adView.getHeadlineView()).setText(unifiedNativeAd.getHeadline());
                                    ((Button) adView.getCallToActionView()).setText(unifiedNativeAd.getCallToAction());

                                    if (unifiedNativeAd.getIcon() == null) {
                                        adView.getIconView().setVisibility(View.GONE);
                                    } else {
                                        ((ImageView) adView.getIconView()).setImageDrawable(
                                                unifiedNativeAd.getIcon().getDrawable());
                                        adView.getIconView().setVisibility(View.VISIBLE);
                                    }

                                    if (unifiedNativeAd.getAdvertiser() == null) {
                                        adView.getAdvertiserView().setVisibility(View.GONE);
                                    } else {
                                        ((TextView) adView.getAdvertiserView()).setText(unifiedNativeAd.getAdvertiser());
                                        adView.getAdvertiserView().setVisibility(View.VISIBLE);
                                    }

                                    adView.setNativeAd(unifiedNativeAd);
                                    frameLayout.removeAllViews();
                                    frameLayout.addView(adView);
                                }
                            });

                    builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                        }
                    });
                    VideoOptions options = new VideoOptions.Builder()
                            .setStartMuted(true)
                            .build();

                    NativeAdOptions adOptions = new NativeAdOptions.Builder()
                            .setVideoOptions(options)
                            .build();
                    builder.withNativeAdOptions(adOptions);
                    AdLoader adLoader = builder.withAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                        }

                        @Override
                        public void onAdClicked() {
                            super.onAdClicked();
                        }

                    }).build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                } else {
                    // Detaches any earlier view registration before the ad is bound to the newly
                    // inflated layout.
                    fbNativeAd.unregisterView();

                    // Add the Ad view into the ad container.
                    nativeAdContainer = findViewById(R.id.native_ad_container);
                    LayoutInflater inflater = LayoutInflater.from(MainActivity_vid.this);
                    // Inflated with attachToRoot false so the container's layout params apply,
                    // then added explicitly.
                    nativeFbAdView = (LinearLayout) inflater.inflate(R.layout.native_fb_ad_layout, nativeAdContainer, false);
                    nativeAdContainer.addView(nativeFbAdView);

                    // Add the AdOptionsView
                    LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
                    AdChoicesView adChoicesView = new AdChoicesView(MainActivity_vid.this, fbNativeAd, true);
                    // Index 0 places the AdChoices view first in its container.
                    adChoicesContainer.addView(adChoicesView, 0);

                    AdIconView nativeAdIcon = nativeFbAdView.findViewById(R.id.native_ad_icon);
                    TextView nativeAdTitle = nativeFbAdView.findViewById(R.id.native_ad_title);
                    com.facebook.ads.MediaView nativeAdMedia = nativeFbAdView.findViewById(R.id.native_ad_media);
                    TextView nativeAdSocialContext = nativeFbAdView.findViewById(R.id.native_ad_social_context);
                    TextView nativeAdBody = nativeFbAdView.findViewById(R.id.native_ad_body);
                    TextView sponsoredLabel = nativeFbAdView.findViewById(R.id.native_ad_sponsored_label);
                    Button nativeAdCallToAction = nativeFbAdView.findViewById(R.id.native_ad_call_to_action);

                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) nativeAdMedia.getLayoutParams();
                    // The Facebook media view gets the same screenHeight*200/1280 height as the
                    // AdMob fallback.
                    int h = Appdata_vid.screenHeight * 200 / 1280;
                    layoutParams.height = h;

                    // Set the Text.
                    nativeAdTitle.setText(fbNativeAd.getAdvertiserName());
                    nativeAdBody.setText(fbNativeAd.getAdBodyText());
                    nativeAdSocialContext.setText(fbNativeAd.getAdSocialContext());
                    // INVISIBLE rather than GONE keeps the button's space in the layout when the
                    // ad has no call to action.
                    nativeAdCallToAction.setVisibility(fbNativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    nativeAdCallToAction.setText(fbNativeAd.getAdCallToAction());
                    sponsoredLabel.setText(fbNativeAd.getSponsoredTranslation());

                    // Register the Title and CTA button to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(nativeAdTitle);
                    clickableViews.add(nativeAdCallToAction);
                    // Only the title and the call-to-action button are passed as clickable, along
                    // with the media and icon views.
                    fbNativeAd.registerViewForInteraction(nativeFbAdView, nativeAdMedia, nativeAdIcon, clickableViews);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        fbNativeAd.loadAd();
    }


    ////////////////////////////MORE APP ADAPTER CLASSES///////////////


    final boolean appInstalledOrNot(String packageName) {
        // getPackageInfo throws NameNotFoundException for a package that is not installed, which
        // becomes false; any found package gives true.
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * The item count comes from the list passed in, while binding reads the static name and icon
     * lists by position; defineAdapter passes AllAppIconUrlsList itself, so both agree in size.
     */
    public class RecyclerViewAdapter extends RecyclerView.Adapter<MainActivity_vid.RecyclerViewHolders> {

        private ArrayList<String> urls = new ArrayList();

        public RecyclerViewAdapter(Context context, ArrayList<String> urls) {
            this.urls = urls;
        }

        public MainActivity_vid.RecyclerViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
            View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_item_ads, null);
            return new RecyclerViewHolders(layoutView);
        }

        public void onBindViewHolder(MainActivity_vid.RecyclerViewHolders holder, int position) {
            holder.appNameView.setText(MainActivity_vid.AllAppNameUrlsList.get(position));
            // The icon address is url1 joined with the entry's "name" value, so a name of "x.png"
            // loads url1 + "x.png" with the static imageOptions placeholders.
            ImageLoader.getInstance().displayImage(MainActivity_vid.url1 + MainActivity_vid.AllAppIconUrlsList.get(position), holder.iconView, MainActivity_vid.imageOptions, new SimpleImageLoadingListener() {
                public void onLoadingStarted(String imageUri, View view) {
                    super.onLoadingStarted(imageUri, view);
                }

                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                }

                public void onLoadingCancelled(String imageUri, View view) {
                    super.onLoadingCancelled(imageUri, view);
                }

                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                }
            });
        }

        public int getItemCount() {
            return this.urls.size();
        }
    }


    /**
     * Sizes each tile from the screen width: on 1080 pixels the card is 1080/3.5 = 308 wide and
     * 1080/3.35 = 322 high, and the icon is 1080/6 = 180 square.
     */
    public class RecyclerViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView iconView;
        TextView appNameView;
        private CardView cardView;

        public RecyclerViewHolders(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.iconView = itemView.findViewById(R.id.android_gridview_image_ads);
            this.appNameView = itemView.findViewById(R.id.appname_gridview_ads);
            this.cardView = itemView.findViewById(R.id.card_view_ads_item);

            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) this.cardView.getLayoutParams();
            params.width = (int) (Appdata_vid.screenwidth / 3.5D);
            params.height = (int) (Appdata_vid.screenwidth / 3.35D);
            LinearLayout.LayoutParams imageParam = (LinearLayout.LayoutParams) this.iconView.getLayoutParams();
            imageParam.width = Appdata_vid.screenwidth / 6;
            imageParam.height = Appdata_vid.screenwidth / 6;
        }

        public void onClick(View view) {
            // The position indexes AllAppPackageUrlsList, which defineAdapter keeps in step with
            // the name and icon lists.
            int position = this.getAdapterPosition();
            String appUrl = MainActivity_vid.AllAppPackageUrlsList.get(position);
            Uri url = Uri.parse(appUrl);
            Intent intent = new Intent(Intent.ACTION_VIEW, url);
            // These flags open the link as a separate task that is left out of history.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no activity accepts the flagged intent, a plain view intent for the same
                // address is tried; a second failure is not caught.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)));
            }
        }
    }


    //////////////////////end/////////////////////////////////////////////////

    final void defineAdapter() {
        // Rebuilds three parallel lists from add1_100, so index i holds the app name, icon file
        // and url of the same entry.
        MainActivity_vid.AllAppNameUrlsList.clear();
        MainActivity_vid.AllAppIconUrlsList.clear();
        MainActivity_vid.AllAppPackageUrlsList.clear();

        try {
            for (int i = 0; i < MainActivity_vid.add1_100.size(); ++i) {
                MainActivity_vid.AllAppNameUrlsList.add(MainActivity_vid.add1_100.get(i).get("appname"));
                MainActivity_vid.AllAppIconUrlsList.add(MainActivity_vid.add1_100.get(i).get("name"));
                MainActivity_vid.AllAppPackageUrlsList.add(MainActivity_vid.add1_100.get(i).get("url"));
            }

            // The grid has three columns; nested scrolling is off so the grid scrolls with its
            // parent instead of on its own.
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            RecyclerView recyclerView = this.findViewById(R.id.recyler_grid_ads);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(manager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setAdapter(new RecyclerViewAdapter(this, MainActivity_vid.AllAppIconUrlsList));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    final void setScreenSize() {
        // Reads the default display's metrics and stores the pixel width and height in the static
        // Appdata_vid fields shared with other code.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        Appdata_vid.screenwidth = displaymetrics.widthPixels;
        Appdata_vid.screenHeight = displaymetrics.heightPixels;
    }

    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // True whenever any active network is reported, without checking that it is actually
        // connected.
        return activeNetworkInfo != null;
    }

    @Override
    public void onBackPressed() {
        // With a network, Back opens AdScreen_vid and leaves this activity running; without one,
        // an exit dialog is shown.
        if (isNetworkAvailable()) {
            startActivity(new Intent(this, AdScreen_vid.class));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(true);
            builder.setMessage(R.string.sure_exit);
            builder.setPositiveButton(R.string.alert_yes_button, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    // Yes finishes the activity and then kills the whole process, ending every
                    // activity and thread of the app.
                    finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });

            builder.setNegativeButton(R.string.alert_no_button, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    arg0.cancel();
                }
            });

            // Like the negative button, this only cancels the dialog.
            builder.setNeutralButton(R.string.rateus, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue keeps pending feed requests from delivering to a destroyed activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    private boolean isReadStorageAllowed() {
        // Only READ_EXTERNAL_STORAGE is checked; a grant returns true and anything else false.
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;
        return false;
    }

    private void requestStoragePermission() {
        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                Manifest.permission.READ_EXTERNAL_STORAGE)) {
        }
        // The request is always made, whatever shouldShowRequestPermissionRationale returned.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, STORAGE_PERMISSION_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == STORAGE_PERMISSION_CODE) {
            // grantResults can be empty when the request is interrupted, so the length check
            // precedes reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "Permission granted now you can read the storage", Toast.LENGTH_LONG).show();
                check_permistion = 1;
            } else {
                Toast.makeText(this, "Oops you just denied the permission", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Blocking network call, so it must run off the main thread; basicInitializations runs it on a
     * worker.
     */
    public void data_parse() {

        // The three result lists are cleared before the call, so a failure leaves them empty or
        // partly filled.
        Song_image.clear();
        Song_list.clear();
        song_link.clear();

        String SOAP_ACTION2 = "http://tempuri.org/GetDailyAppData";
        String METHOD_NAME2 = "GetDailyAppData";
        String NAMESPACE1 = "http://tempuri.org/";
        String URL1 = "http://videoapi.example/MobiVideoDownloderAPI.asmx";
        SoapObject Request1 = new SoapObject(NAMESPACE1, METHOD_NAME2);
        SoapObject soapObject1;
        // Par2 carries the search text and Par1 a fixed value; both become child properties of the
        // GetDailyAppData request.
        Request1.addProperty("Par2", searchEditText.getText().toString());
        Request1.addProperty("Par1", "12345");
        // SOAP 1.1 envelope with dotNet set so the request follows .NET service conventions.
        SoapSerializationEnvelope soapEnvelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        soapEnvelope.setOutputSoapObject(Request1);
        soapEnvelope.dotNet = true;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(URL1);
        try {
            androidHttpTransport.call(SOAP_ACTION2, soapEnvelope);
            soapObject1 = (SoapObject) soapEnvelope.bodyIn;
            // The first property of the response body is expected to be a JSON array whose objects
            // carry "Link", "tilte" and "img"; each object adds one entry to all three lists at
            // the same index.
            JSONArray jsonArray = new JSONArray(soapObject1.getProperty(0).toString());
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject videoObject = jsonArray.getJSONObject(i);
                String link = videoObject.getString("Link");
                song_link.add(link);
                String title = videoObject.getString("tilte");
                Song_list.add(title);
                String image = videoObject.getString("img");
                Song_image.add(image);
            }
        } catch (Exception e) {
            // Any failure, including transport, cast or JSON errors, only sets the flag; the
            // posted UI callback reports it.
            connectionError = true;
        }
    }

    public void basicInitializations() {
        System.out.println("kkkkkkk======3======>");
        try {
            // Runs data_parse on a new thread, since network access on the main thread is rejected
            // by Android, then posts the outcome back through uiHandler.
            Thread mThread = new Thread() {
                @Override
                public void run() {
                    progressDialog.setCancelable(false);
                    data_parse();
                    uiHandler.post(new Runnable() {
                        public void run() {
                            System.out.println("kkkkkkk======4======>");
                            // On error, the dialog is dismissed, the flag is reset for the next
                            // attempt and a toast is shown; the list keeps its earlier adapter.
                            if (connectionError) {
                                System.out.println("kkkkkkk======5======>");
                                progressDialog.dismiss();
                                connectionError = false;
                                Toast.makeText(getApplicationContext(), "Check your Internet connection", Toast.LENGTH_LONG).show();
                            } else {
                                progressDialog.dismiss();
                                songListView = findViewById(R.id.list1);
                                // The adapter shows Song_image and Song_list, and song_link shares
                                // their indexes, so a tapped position maps straight to its link.
                                songAdapter = new LazyAdapter_vid(MainActivity_vid.this, Song_image, Song_list);
                                songListView.setAdapter(songAdapter);
                                songListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                                        try {
                                            // Index errors or dialog failures here fall to the
                                            // catch, which asks the user to try again.
                                            selectedLink = song_link.get(position);
                                            setId = position;
                                            progressDialog = new ProgressDialog(MainActivity_vid.this);
                                            progressDialog.setCancelable(true);
                                            progressDialog.setMessage("Loading ...");
                                            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                            progressDialog.setProgress(0);
                                            progressDialog.show();
                                            // Starts the second stage, which resolves the selected
                                            // page into quality links.
                                            basicInitializations_download_url_list();

                                        } catch (Exception e) {
                                            Toast.makeText(getApplicationContext(), "Please try again", Toast.LENGTH_SHORT).show();
                                            e.printStackTrace();
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            };
            mThread.start();
        } catch (Exception e) {
        }
    }

    final void readQualities() {
        JSONObject jsonObject1 = null;
        JSONObject links = null;
        try {
            // Fetches and parses the page at selectedLink with Jsoup; any network or parse failure
            // sets connectionError and returns before the lists are touched.
            org.jsoup.nodes.Document doc = Jsoup.connect(selectedLink).get();
            String html = doc.html();
            // Captures everything between the "qualities" key and the last "}]}" on a line;
            // without DOTALL the dot stops at line ends, so each line can give its own match.
            Pattern p = Pattern.compile("\"qualities\"(.*)\\}\\]\\}");
            Matcher m = p.matcher(html);
            // Every match overwrites the field, so the last match on the page wins.
            while (m.find()) {
                dailyQualitiesJson = m.group(1);
            }

            // Puts the removed key and closing braces back around the capture, turning it into a
            // JSON object whose "qualities" member holds the quality map.
            dailyQualitiesJson = "{\"qualities\"" + dailyQualitiesJson + "}]}}";
            try {
                // A parse failure leaves jsonObject1 null; the next call then throws a
                // NullPointerException that the outer catch turns into connectionError.
                jsonObject1 = new JSONObject(dailyQualitiesJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                links = jsonObject1.getJSONObject("qualities");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            connectionError = true;
            return;
        }
        try {
            // The three quality lists are cleared only after the page has been fetched and parsed.
            download_quality_url.clear();
            SizeArray.clear();
            quality_song.clear();
            // org.json keys iterate in the order they were parsed, and remove(0) drops the first
            // key; an empty map makes remove(0) throw, which ends in connectionError.
            Iterator<String> qualityKeys = links.keys();
            while (qualityKeys.hasNext()) {
                String key = qualityKeys.next();
                quality_song.add(key);
            }
            quality_song.remove(0);

            for (int i = 0; i < quality_song.size(); i++) {
                try {
                    // Takes element 1 of each quality's array and its "url"; a missing element or
                    // key throws a JSONException and skips that quality for both SizeArray and
                    // download_quality_url.
                    URL url = new URL(links.getJSONArray(quality_song.get(i)).getJSONObject(1).getString("url"));
                    URLConnection conection = url.openConnection();
                    // Connecting fetches the response headers only, to read Content-Length; an
                    // unknown length of -1 is formatted as "0".
                    conection.connect();
                    try {
                        SizeArray.add(readableFileSize(conection.getContentLength()));
                    } catch (Exception e) {
                        SizeArray.add("-");
                    }
                    ((HttpURLConnection) conection).disconnect();
                    download_quality_url.add(links.getJSONArray(quality_song.get(i)).getJSONObject(1).getString("url"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Any other failure, such as an IOException while connecting, stops the loop and sets
            // the flag, leaving the lists partly filled.
            connectionError = true;
        }
    }

    public void basicInitializations_download_url_list() {
        try {
            Thread mThread = new Thread() {
                @Override
                public void run() {
                    // Same pattern as basicInitializations: readQualities runs on a worker, then
                    // the result is posted back to the UI thread.
                    progressDialog.setCancelable(false);
                    readQualities();
                    uiHandler.post(new Runnable() {
                        public void run() {
                            if (connectionError) {
                                connectionError = false;
                                progressDialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Internet Connection Break Please try Again!", Toast.LENGTH_LONG).show();
                            } else {
                                progressDialog.dismiss();
                                // The player is started with no extras; the quality data stays in
                                // the static lists filled by readQualities.
                                Intent i = new Intent(MainActivity_vid.this, Video_Play_Activity_hd.class);
                                startActivity(i);
                            }
                        }
                    });
                }
            };
            mThread.start();
        } catch (Exception e) {
        }
    }

    public static String readableFileSize(long size) {
        // Zero and negative sizes, such as the -1 of an unknown Content-Length, give "0".
        if (size <= 0) return "0";
        final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
        // The log ratio picks the 1024-power unit: 1536 gives log10(1536)/log10(1024) ≈ 1.06, so
        // 1, and 1536/1024 = 1.5 prints as "1.5 kB"; 500 gives 0 and prints "500 B".
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) +
                " " + units[digitGroups];
    }

    ArrayList<Object> nativeAd = new ArrayList<>();
    private JSONParser_vid jsonParser = new JSONParser_vid();
    private JSONArray productsArray = null;
    public static DisplayImageOptions imageOptions;
    /**
     * Set to true by the feed parser and never reset in this class, so once true it stays true for
     * the process.
     */
    public static boolean trendingAppAvailbl = false;
    /**
     * Filled together by defineAdapter so index i of each list refers to the same feed entry.
     */
    public static ArrayList<String> AllAppIconUrlsList = new ArrayList();
    public static ArrayList<String> AllAppNameUrlsList = new ArrayList();
    public static ArrayList<String> AllAppPackageUrlsList = new ArrayList();
    /**
     * Icon-type 0 entries from the feed; New_add1_100 is scratch space for icon-type 1 entries
     * with uid 1 to 3 before they are prepended to add1_100.
     */
    public static ArrayList<HashMap<String, String>> add1_Baner = new ArrayList();
    public static ArrayList<HashMap<String, String>> New_add1_100 = new ArrayList();

    public static String url_all_products1 = "http://apps.example/videoplayerads/get_all_products.php";
    public static String url1 = "http://apps.example/videoplayerads/image/";

    /**
     * Feed entries shown in the app grid, with the New_add1_100 entries placed in front.
     */
    public static ArrayList<HashMap<String, String>> add1_100 = new ArrayList();
    public static ArrayList<HashMap<String, String>> Inter_ads = new ArrayList();

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Build.VERSION.SDK is a string, so it is parsed before being compared with ECLAIR; only
        // the first press of Back, with repeat count 0, goes to onBackPressed, while repeats of a
        // held key fall to super.
        if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.ECLAIR
                && keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            onBackPressed();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

}
