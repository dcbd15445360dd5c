// Stand-in for the CarouselView library (not served by any registry here): a small working carousel.
package com.synnapps.carouselview;

/** Told of a tap on a page. */
public interface ImageClickListener {
    void onClick(int position);
}
