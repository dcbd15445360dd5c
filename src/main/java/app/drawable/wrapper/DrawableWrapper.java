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
   * Null until assigned; every override below falls back to the Drawable default or does nothing
   * while it is null.
   */
  public Drawable delegate;

  @Override
  public void applyTheme(Resources.Theme theme) {
    Drawable drawable = this.delegate;
    // Forwarded only on API 21 and up; on older versions, or with no delegate, the theme is
    // ignored.
    if (drawable != null && Build.VERSION.SDK_INT >= 21) {
      drawable.applyTheme(theme);
    }

  }

  @Override
  public void clearColorFilter() {
    Drawable drawable = this.delegate;
    if (drawable != null) {
      drawable.clearColorFilter();
    } else {
      super.clearColorFilter();
    }
  }

  @Override
  public Drawable getCurrent() {
    Drawable drawable = this.delegate;
    return drawable != null ? drawable.getCurrent() : super.getCurrent();
  }

  @Override
  public int getMinimumHeight() {
    Drawable drawable = this.delegate;
    return drawable != null ? drawable.getMinimumHeight() : super.getMinimumHeight();
  }

  @Override
  public int getMinimumWidth() {
    Drawable drawable = this.delegate;
    return drawable != null ? drawable.getMinimumWidth() : super.getMinimumWidth();
  }

  @Override
  public boolean getPadding(Rect padding) {
    Drawable drawable = this.delegate;
    return drawable != null ? drawable.getPadding(padding) : super.getPadding(padding);
  }

  @Override
  public int[] getState() {
    Drawable drawable = this.delegate;
    return drawable != null ? drawable.getState() : super.getState();
  }

  @Override
  public Region getTransparentRegion() {
    Drawable drawable = this.delegate;
    return drawable != null ? drawable.getTransparentRegion() : super.getTransparentRegion();
  }

  /**
   * With no delegate this does nothing rather than calling super.
   */
  @Override
  public void jumpToCurrentState() {
    Drawable drawable = this.delegate;
    if (drawable != null) {
      drawable.jumpToCurrentState();
    }

  }

  /**
   * Returns the delegate's own setLevel result, so true means the delegate's level changed.
   */
  @Override
  public boolean onLevelChange(int level) {
    Drawable drawable = this.delegate;
    return drawable != null ? drawable.setLevel(level) : super.onLevelChange(level);
  }

  @Override
  public void setChangingConfigurations(int configs) {
    Drawable drawable = this.delegate;
    if (drawable != null) {
      drawable.setChangingConfigurations(configs);
    } else {
      super.setChangingConfigurations(configs);
    }
  }

  @Override
  public void setColorFilter(int color, PorterDuff.Mode mode) {
    Drawable drawable = this.delegate;
    if (drawable != null) {
      drawable.setColorFilter(color, mode);
    } else {
      super.setColorFilter(color, mode);
    }
  }

  /**
   * With no delegate, the filter setting is dropped, not stored on this wrapper.
   */
  @Override
  public void setFilterBitmap(boolean filter) {
    Drawable drawable = this.delegate;
    if (drawable != null) {
      drawable.setFilterBitmap(filter);
    }

  }

  /**
   * Hotspot calls are dropped when no delegate is set.
   */
  @Override
  public void setHotspot(float x, float y) {
    Drawable drawable = this.delegate;
    if (drawable != null) {
      DrawableCompat.setHotspot(drawable, x, y);
    }

  }

  @Override
  public void setHotspotBounds(int left, int top, int right, int bottom) {
    Drawable drawable = this.delegate;
    if (drawable != null) {
      DrawableCompat.setHotspotBounds(drawable, left, top, right, bottom);
    }

  }

  @Override
  public boolean setState(int[] stateSet) {
    Drawable drawable = this.delegate;
    return drawable != null ? drawable.setState(stateSet) : super.setState(stateSet);
  }
}
