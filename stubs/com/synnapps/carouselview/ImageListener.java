// Stand-in for the CarouselView library (not served by any registry here): a small working carousel.
package com.synnapps.carouselview;

import android.widget.ImageView;

/** Fills the image of a page. */
public interface ImageListener {
    void setImageForPosition(int position, ImageView imageView);
}
