package app.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public class VersionedParcelParcel extends e.y.a {
  public final SparseIntArray headerPositions = new SparseIntArray();
  public int openField = -1;
  public int position = 0;
  public int currentField = -1;
  public final Parcel parcel;
  public final int startPosition;
  public final int end;
  public final String indent;
  
  public VersionedParcelParcel(Parcel parcel) {
    this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new e.f.a<String, Method>(), new e.f.a<String, Method>(), new e.f.a<String, Class>());
  }

  public VersionedParcelParcel(Parcel parcel, int startPosition, int end, String indent, e.f.a<String, Method> methodCache, e.f.a<String, Method> otherMethodCache, e.f.a<String, Class> classCache) {
    super(methodCache, otherMethodCache, classCache);
    this.parcel = parcel;
    this.startPosition = startPosition;
    this.end = end;
    this.position = this.startPosition;
    this.indent = indent;
  }

  /**
   * Closes the open field by writing its byte length into the placeholder at its header. Header at
   * 100 and data ending at 140 writes 40, which counts the 8-byte header. The write position is
   * then restored.
   */
  @Override
  public void a() {
    int field = this.openField;
    if (field >= 0) {
      int headerPosition = this.headerPositions.get(field);
      int current = this.parcel.dataPosition();
      this.parcel.setDataPosition(headerPosition);
      this.parcel.writeInt(current - headerPosition);
      this.parcel.setDataPosition(current);
    }
  }

  @Override
  public e.y.a b() {
    Parcel parcel = this.parcel;
    int dataPosition = parcel.dataPosition();
    // A child parcel ends where this one's next field begins; if no field has been read yet, it
    // shares this parcel's end.
    int childEnd = this.position;
    if (childEnd == this.startPosition) {
      childEnd = this.end;
    }
    return new VersionedParcelParcel(parcel, dataPosition, childEnd, this.indent + "  ", this.a_4, this.b, this.c);
  }

  // Walks the field headers (size, id) forward until the requested field is reached.
  @Override
  public boolean h(int field) {
    while (true) {
      // Past the end, only a field already reached counts as found.
      if (this.position >= this.end) {
        return this.currentField == field;
      }
      int current = this.currentField;
      if (current == field) {
        return true;
      }
      int comparison = String.valueOf(current).compareTo(String.valueOf(field));
      if (comparison > 0) {
        return false;
      }
      this.parcel.setDataPosition(this.position);
      int size = this.parcel.readInt();
      this.currentField = this.parcel.readInt();
      // The size includes the header, so this jumps straight to the next header.
      this.position += size;
    }
  }

  @Override
  public void l(int field) {
    // Any previous field is closed before the new header is written.
    this.a();
    this.openField = field;
    this.headerPositions.put(field, this.parcel.dataPosition());
    // Placeholder size; a() fills it in once the field's data is written.
    this.parcel.writeInt(0);
    this.parcel.writeInt(field);
  }
}
