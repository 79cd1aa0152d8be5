/*
 * Turns two parallel lists, image URLs and titles, into list rows. The row count and items come
 * from titles. For each row, Universal Image Loader loads the image at the same index into the
 * row's image view in the background, using the shared display options from MainActivity_vid.
 */
package com.renvitor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

/** The search results: a row a video, its thumbnail and its title. */
public class LazyAdapter_vid extends BaseAdapter {

    private Activity activity;
    /**
     * Index i of images belongs with index i of titles. images must be at least as long as titles,
     * or getView throws once it reaches a position past its end.
     */
    private ArrayList<String> images, titles;

    public LazyAdapter_vid(Activity activity, ArrayList<String> images, ArrayList<String> titles) {
        this.activity = activity;
        this.images = images;
        this.titles = titles;
    }

    public int getCount() {
        return titles.size();
    }

    public Object getItem(int position) {
        return titles.get(position);
    }

    public long getItemId(int position) {
        // The position serves as the id, so an id follows the slot, not the video, if the lists
        // change.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        // A recycled row is reused and list_row is inflated only when none is passed. Both paths
        // then rebind the title and the image, so a reused row never keeps the previous video's
        // content.
        if (row == null) {
            row = activity.getLayoutInflater().inflate(R.layout.list_row, parent, false);
        }
        ((TextView) row.findViewById(R.id.row_title)).setText(titles.get(position));
        ImageLoader.getInstance().displayImage(images.get(position), (ImageView) row.findViewById(R.id.row_image),
                MainActivity_vid.imageOptions);
        return row;
    }
}
