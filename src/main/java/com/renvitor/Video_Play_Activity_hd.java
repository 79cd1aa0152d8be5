/*
 * Builds the quality screen from static lists that MainActivity_vid fills before opening it. setId
 * selects the chosen video's title and thumbnail. SizeArray, quality_song and download_quality_url
 * are read as parallel lists by index. A tap on a row gives the matching URL to the system
 * DownloadManager, which saves the file into the public Downloads folder under a name made from
 * the title.
 */
package com.renvitor;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/** The chosen video's qualities with their sizes; a tap downloads that quality. */
public class Video_Play_Activity_hd extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // Declared final so the click listener below can use it as both the download title and the
        // file name.
        final String title = MainActivity_vid.Song_list.get(MainActivity_vid.setId);
        ((TextView) findViewById(R.id.row_title)).setText(title);
        ImageLoader.getInstance().displayImage(MainActivity_vid.Song_image.get(MainActivity_vid.setId),
                (ImageView) findViewById(R.id.row_image), MainActivity_vid.imageOptions);

        ArrayList<String> rows = new ArrayList<String>();
        // SizeArray sets the row count, so quality_song must be at least as long. For example,
        // quality 480 with a size of "1.5 MB" gives the row "480p   1.5 MB".
        for (int i = 0; i < MainActivity_vid.SizeArray.size(); i++) {
            rows.add(MainActivity_vid.quality_song.get(i) + "p   " + MainActivity_vid.SizeArray.get(i));
        }
        ListView qualityList = findViewById(R.id.quality_list);
        qualityList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows));
        qualityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // The tapped position indexes download_quality_url directly, so that list must line up
            // with the rows built above.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DownloadManager.Request request = new DownloadManager.Request(
                        Uri.parse(MainActivity_vid.download_quality_url.get(position)));
                request.setTitle(title);
                // The system notification is shown while the file downloads and stays after it
                // completes.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Each run of non-word characters becomes one underscore, so "Lake at sunrise!" is
                // saved as Lake_at_sunrise_.mp4.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title.replaceAll("\\W+", "_") + ".mp4");
                ((DownloadManager) getSystemService(DOWNLOAD_SERVICE)).enqueue(request);
            }
        });
    }
}
