/*
 * Checks two library helpers under Robolectric. A DrawableWrapper must pass state, level, hotspot,
 * color filter and padding to its delegate, and fall back to Drawable's own behaviour when it has
 * none. A VersionedParcelParcel must read back each field by the id it was written under, and
 * return the caller's default for an id that was never written. Each parcel test writes, rewinds
 * the same Parcel to position 0 and reads it through a fresh instance.
 */
package app;

import static org.junit.Assert.*;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import app.drawable.wrapper.DrawableWrapper;
import app.parcel.VersionedParcelParcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryClassesTest {
  private static final int[] PRESSED = {android.R.attr.state_pressed};

  /** Delegate that records what reaches it. */
  static class Recorder extends Drawable {
    ColorFilter filter;
    float hotX;
    Rect hotBounds;
    @Override public void draw(Canvas c) {}
    @Override public void setAlpha(int a) {}
    @Override public void setColorFilter(ColorFilter f) { filter = f; }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    /**
     * isStateful and both change hooks answer true, so a forwarded setState or setLevel on the
     * wrapper reports true.
     */
    @Override public boolean isStateful() { return true; }
    @Override protected boolean onStateChange(int[] s) { return true; }
    @Override protected boolean onLevelChange(int l) { return true; }
    @Override public void setHotspot(float x, float y) { hotX = x; }
    @Override public void setHotspotBounds(int l, int t, int r, int b) { hotBounds = new Rect(l, t, r, b); }
    /**
     * A fixed padding of 1,2,3,4 shows that the wrapper's padding came from this delegate.
     */
    @Override public boolean getPadding(Rect p) { p.set(1, 2, 3, 4); return true; }
  }

  /**
   * Keeps its own filter so a test can tell whether a color filter reached the wrapper or its
   * delegate.
   */
  static class Wrapper extends DrawableWrapper {
    ColorFilter filter;
    @Override public void draw(Canvas c) {}
    @Override public void setAlpha(int a) {}
    @Override public void setColorFilter(ColorFilter f) { filter = f; }
    @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
  }

  @Test
  public void wrapperForwardsToDelegate() {
    Wrapper w = new Wrapper();
    Recorder d = new Recorder();
    w.delegate = d;

    assertTrue(w.setState(PRESSED));
    assertArrayEquals(PRESSED, d.getState());
    assertTrue(w.setLevel(42));
    assertEquals(42, d.getLevel());
    w.setHotspot(7f, 8f);
    assertEquals(7f, d.hotX, 0f);
    w.setHotspotBounds(1, 2, 3, 4);
    assertEquals(new Rect(1, 2, 3, 4), d.hotBounds);

    // The color-and-mode overload builds a PorterDuffColorFilter and hands it to the delegate. The
    // wrapper's own setColorFilter is not called, so w.filter stays null.
    w.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
    assertTrue(d.filter instanceof PorterDuffColorFilter);
    assertNull(w.filter);
    w.clearColorFilter();
    assertNull(d.filter);

    Rect padding = new Rect();
    assertTrue(w.getPadding(padding));
    assertEquals(new Rect(1, 2, 3, 4), padding);
  }

  @Test
  public void wrapperWithoutDelegateFallsBack() {
    Wrapper w = new Wrapper();
    // With no delegate, these calls only have to run without throwing.
    w.jumpToCurrentState();
    w.setHotspot(1f, 2f);
    w.setHotspotBounds(0, 0, 1, 1);

    // Base Drawable reports no change, yet the state array is still kept on the wrapper.
    assertFalse(w.setState(PRESSED));
    assertArrayEquals(PRESSED, w.getState());
    assertFalse(w.setLevel(5));

    w.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
    assertTrue(w.filter instanceof PorterDuffColorFilter);
    w.clearColorFilter();
    assertNull(w.filter);

    // The nonzero starting values show that the fallback clears the rect to 0,0,0,0 while
    // returning false.
    Rect padding = new Rect(9, 9, 9, 9);
    assertFalse(w.getPadding(padding));
    assertEquals(new Rect(), padding);
  }

  @Test
  public void primitiveFieldsRoundTripAndGapReadsDefault() {
    Parcel p = Parcel.obtain();
    try {
      VersionedParcelParcel out = new VersionedParcelParcel(p);
      out.writeInt(11, 1);
      // 1L << 40 is 1099511627776, beyond int range, so a value cut to 32 bits would fail the
      // read.
      out.writeLong(1L << 40, 2);
      out.writeFloat(1.5f, 3);
      out.writeDouble(2.25, 4);
      // Id 5 is skipped on purpose, and the reader must still reach id 6 after it.
      out.writeBoolean(true, 6);
      out.closeField();
      p.setDataPosition(0);

      VersionedParcelParcel in = new VersionedParcelParcel(p);
      assertEquals(11, in.readInt(0, 1));
      assertEquals(1L << 40, in.readLong(0L, 2));
      assertEquals(1.5f, in.readFloat(0f, 3), 0f);
      assertEquals(2.25, in.readDouble(0.0, 4), 0.0);
      // Id 5 was never written, so the caller's default of -5 comes back.
      assertEquals(-5, in.readInt(-5, 5));
      assertTrue(in.readBoolean(false, 6));
    } finally {
      // Recycling in finally returns the pooled Parcel even when an assertion fails.
      p.recycle();
    }
  }

  @Test
  public void objectFieldsRoundTripAndLateIdReadsDefault() {
    Bundle bundle = new Bundle();
    bundle.putString("k", "v");
    Parcel p = Parcel.obtain();
    try {
      VersionedParcelParcel out = new VersionedParcelParcel(p);
      out.writeString("text", 1);
      out.writeCharSequence("chars", 2);
      out.writeByteArray(new byte[] {1, 2, 3}, 3);
      out.writeBundle(bundle, 4);
      // Rect is Parcelable and its equals compares the four edges, so the copy that is read back
      // can be compared by value.
      out.writeParcelable(new Rect(1, 2, 3, 4), 5);
      out.closeField();
      p.setDataPosition(0);

      VersionedParcelParcel in = new VersionedParcelParcel(p);
      assertEquals("text", in.readString(null, 1));
      assertEquals("chars", in.readCharSequence(null, 2).toString());
      assertArrayEquals(new byte[] {1, 2, 3}, in.readByteArray(null, 3));
      assertEquals("v", in.readBundle(null, 4).getString("k"));
      assertEquals(new Rect(1, 2, 3, 4), in.readParcelable(null, 5));
      // Id 9 lies past the last written id, 5, so the default "none" is returned.
      assertEquals("none", in.readString("none", 9));
    } finally {
      p.recycle();
    }
  }
}
