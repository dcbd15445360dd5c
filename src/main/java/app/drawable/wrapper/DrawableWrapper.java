/*
 * Base drawable that passes its state, filter, padding, size and hotspot calls to delegate
 * whenever delegate is non-null. With no delegate, most methods fall back to Drawable's own
 * behaviour. applyTheme, jumpToCurrentState, setFilterBitmap, setHotspot and setHotspotBounds
 * instead do nothing. Each method checks delegate again on every call, so the field can be set or
 * cleared at any time.
 */
package app.drawable.wrapper;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.os.Build;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.graphics.drawable.TintAwareDrawable;

/**
 * Drawable that forwards state calls to a delegate drawable when one is set.
 */
public abstract class DrawableWrapper extends Drawable implements TintAwareDrawable {
  /**
   * Target of all forwarding. While it is null, the wrapper acts as a plain Drawable except for
   * the methods that then do nothing.
   */
  public Drawable delegate;

  @Override
  public void applyTheme(Resources.Theme theme) {
    // The delegate's applyTheme is called only from Lollipop on; on earlier releases the theme is
    // ignored.
    if (delegate != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      delegate.applyTheme(theme);
    }

  }

  @Override
  public void clearColorFilter() {
    if (delegate != null) {
      delegate.clearColorFilter();
    } else {
      super.clearColorFilter();
    }
  }

  @Override
  public Drawable getCurrent() {
    // Returns the delegate's current drawable, so for a state-list delegate this is its active
    // child rather than the wrapper.
    return delegate != null ? delegate.getCurrent() : super.getCurrent();
  }

  @Override
  public int getMinimumHeight() {
    return delegate != null ? delegate.getMinimumHeight() : super.getMinimumHeight();
  }

  @Override
  public int getMinimumWidth() {
    return delegate != null ? delegate.getMinimumWidth() : super.getMinimumWidth();
  }

  @Override
  public boolean getPadding(Rect padding) {
    return delegate != null ? delegate.getPadding(padding) : super.getPadding(padding);
  }

  @Override
  public int[] getState() {
    return delegate != null ? delegate.getState() : super.getState();
  }

  @Override
  public Region getTransparentRegion() {
    return delegate != null ? delegate.getTransparentRegion() : super.getTransparentRegion();
  }

  @Override
  public void jumpToCurrentState() {
    if (delegate != null) {
      delegate.jumpToCurrentState();
    }

  }

  @Override
  public boolean onLevelChange(int level) {
    // Goes through setLevel, so the result tells whether the delegate changed, not the wrapper.
    return delegate != null ? delegate.setLevel(level) : super.onLevelChange(level);
  }

  @Override
  public void setChangingConfigurations(int configs) {
    if (delegate != null) {
      delegate.setChangingConfigurations(configs);
    } else {
      super.setChangingConfigurations(configs);
    }
  }

  @Override
  public void setColorFilter(int color, PorterDuff.Mode mode) {
    if (delegate != null) {
      delegate.setColorFilter(color, mode);
    } else {
      super.setColorFilter(color, mode);
    }
  }

  @Override
  public void setFilterBitmap(boolean filter) {
    if (delegate != null) {
      delegate.setFilterBitmap(filter);
    }

  }

  @Override
  public void setHotspot(float x, float y) {
    if (delegate != null) {
      // DrawableCompat makes the call work across API levels.
      DrawableCompat.setHotspot(delegate, x, y);
    }

  }

  @Override
  public void setHotspotBounds(int left, int top, int right, int bottom) {
    if (delegate != null) {
      DrawableCompat.setHotspotBounds(delegate, left, top, right, bottom);
    }

  }

  @Override
  public boolean setState(int[] stateSet) {
    // With a delegate, stateSet is stored only there, and getState above then reads it back from
    // the same place, so the two stay consistent.
    return delegate != null ? delegate.setState(stateSet) : super.setState(stateSet);
  }
}
