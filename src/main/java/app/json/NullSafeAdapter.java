/*
 * Wraps another adapter so it never sees a JSON null. Reading consumes a null token and returns
 * null, writing a null value emits a JSON null, and every other value passes straight to the
 * delegate.
 */
package app.json;

import stream.JsonReader;
import stream.JsonWriter;

public final class NullSafeAdapter extends TypeAdapter<Object> {

  public final TypeAdapter delegate;

  public NullSafeAdapter(final TypeAdapter delegate) {
    this.delegate = delegate;
  }

  @Override
  public final Object read(final JsonReader reader) {
    // token type 9 marks a null value
    if (reader.peek() == 9) {
      reader.nextNull();
      return null;
    }
    return this.delegate.read(reader);
  }

  @Override
  public final void write(final JsonWriter writer, final Object value) {
    if (value == null) {
      writer.nullValue();
    } else {
      this.delegate.write(writer, value);
    }
  }
}
