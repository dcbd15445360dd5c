/*
 * Backs a VersionedParcel with an Android Parcel, framing each field as two ints (total size, then
 * id) followed by its data. When writing, setOutputField is called per field and back-patches the
 * previous field's size through closeField. When reading, readField hops from header to header
 * using those sizes until it reaches the wanted id. Value reads and writes go straight to the
 * Parcel at its current position, so they must follow the matching readField or setOutputField.
 * Sub-parcels share the same Parcel and caches but read within narrower bounds.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.collection.ArrayMap;
import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public class VersionedParcelParcel extends VersionedParcel {
  /**
   * Maps a field id to the Parcel offset of its header; a repeated id overwrites the earlier
   * offset.
   */
  public final SparseIntArray headerPositions = new SparseIntArray();
  /**
   * Field being written, or -1 before the first setOutputField; closeField does nothing while it
   * is negative.
   */
  public int openField = -1;
  /**
   * Read cursor: the offset of the next header to inspect, starting at startPosition.
   */
  public int position = 0;
  /**
   * Id of the last header read, or -1 until readField reads one.
   */
  public int currentField = -1;
  public final Parcel parcel;
  public final int startPosition;
  public final int end;
  public final String indent;
  
  public VersionedParcelParcel(Parcel parcel) {
    // Reads from the Parcel's current position up to its data size, with new empty caches.
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap<String, Method>(), new ArrayMap<String, Method>(), new ArrayMap<String, Class>());
  }

  public VersionedParcelParcel(Parcel parcel, int startPosition, int end, String indent, ArrayMap<String, Method> methodCache, ArrayMap<String, Method> otherMethodCache, ArrayMap<String, Class> classCache) {
    super(methodCache, otherMethodCache, classCache);
    this.parcel = parcel;
    this.startPosition = startPosition;
    this.end = end;
    this.position = this.startPosition;
    this.indent = indent;
  }

  @Override
  public void closeField() {
    int field = this.openField;
    if (field >= 0) {
      int headerPosition = this.headerPositions.get(field);
      int current = this.parcel.dataPosition();
      this.parcel.setDataPosition(headerPosition);
      // The size covers the two header ints plus the data: a header at 100 with 4 data bytes gives
      // 112 - 100 = 12. openField is not reset, so a second call rewrites the same header.
      this.parcel.writeInt(current - headerPosition);
      this.parcel.setDataPosition(current);
    }
  }

  @Override
  public VersionedParcel createSubParcel() {
    int dataPosition = this.parcel.dataPosition();
    // A sub-parcel opened inside a field ends where the parent's next header starts. If the parent
    // has read no header yet, position still equals startPosition and the parent's end is used
    // instead.
    int childEnd = this.position;
    if (childEnd == this.startPosition) {
      childEnd = this.end;
    }
    // The indent grows by two spaces per level. The caches are passed by reference, so parent and
    // child share them.
    return new VersionedParcelParcel(this.parcel, dataPosition, childEnd, this.indent + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
  }

  // Walks the field headers (size, id) forward until the requested field is reached.
  @Override
  public boolean readField(int field) {
    // When a header is read here, a true return leaves the Parcel just past its id, at the field's
    // data.
    while (true) {
      if (this.position >= this.end) {
        // At the end only the last header read can still match.
        return this.currentField == field;
      }
      int current = this.currentField;
      if (current == field) {
        return true;
      }
      // Ids are compared as strings, not numbers. With current 3 and field 10, "3" sorts after
      // "10", so the search stops with false; with current 10 and field 2, it keeps reading.
      int comparison = String.valueOf(current).compareTo(String.valueOf(field));
      if (comparison > 0) {
        return false;
      }
      this.parcel.setDataPosition(this.position);
      int size = this.parcel.readInt();
      this.currentField = this.parcel.readInt();
      // size counts from the start of the header, so this lands on the next header.
      this.position += size;
    }
  }

  @Override
  public void setOutputField(int field) {
    this.closeField();
    this.openField = field;
    // The header offset is recorded before the header is written, and closeField seeks back to it.
    this.headerPositions.put(field, this.parcel.dataPosition());
    // Placeholder size; closeField() fills it in once the field's data is written.
    this.parcel.writeInt(0);
    this.parcel.writeInt(field);
  }

  @Override
  public void writeByteArray(byte[] bytes) {
    this.parcel.writeByteArray(bytes);
  }

  @Override
  public void writeByteArray(byte[] bytes, int offset, int length) {
    this.parcel.writeByteArray(bytes, offset, length);
  }

  @Override
  public void writeCharSequence(CharSequence charSequence) {
    TextUtils.writeToParcel(charSequence, this.parcel, 0);
  }

  @Override
  public void writeInt(int value) {
    this.parcel.writeInt(value);
  }

  @Override
  public void writeLong(long value) {
    this.parcel.writeLong(value);
  }

  @Override
  public void writeFloat(float value) {
    this.parcel.writeFloat(value);
  }

  @Override
  public void writeDouble(double value) {
    this.parcel.writeDouble(value);
  }

  @Override
  public void writeString(String value) {
    this.parcel.writeString(value);
  }

  @Override
  public void writeStrongBinder(IBinder binder) {
    this.parcel.writeStrongBinder(binder);
  }

  @Override
  public void writeParcelable(Parcelable parcelable) {
    this.parcel.writeParcelable(parcelable, 0);
  }

  // Stored as an int: 1 for true, 0 for false.
  @Override
  public void writeBoolean(boolean value) {
    this.parcel.writeInt(value ? 1 : 0);
  }

  @Override
  public void writeStrongInterface(IInterface anInterface) {
    this.parcel.writeStrongInterface(anInterface);
  }

  @Override
  public void writeBundle(Bundle bundle) {
    this.parcel.writeBundle(bundle);
  }

  @Override
  public int readInt() {
    return this.parcel.readInt();
  }

  @Override
  public long readLong() {
    return this.parcel.readLong();
  }

  @Override
  public float readFloat() {
    return this.parcel.readFloat();
  }

  @Override
  public double readDouble() {
    return this.parcel.readDouble();
  }

  @Override
  public String readString() {
    return this.parcel.readString();
  }

  @Override
  public IBinder readStrongBinder() {
    return this.parcel.readStrongBinder();
  }

  @Override
  public byte[] readByteArray() {
    // createByteArray reads the length-prefixed form that writeByteArray writes.
    return this.parcel.createByteArray();
  }

  @Override
  public CharSequence readCharSequence() {
    return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends Parcelable> T readParcelable() {
    // Parcelables and bundles load their classes with this class's own class loader.
    return (T) this.parcel.readParcelable(getClass().getClassLoader());
  }

  @Override
  public Bundle readBundle() {
    return this.parcel.readBundle(getClass().getClassLoader());
  }

  @Override
  public boolean readBoolean() {
    // Any non-zero int reads as true, which matches writeBoolean's 1 or 0.
    return this.parcel.readInt() != 0;
  }
}
