/*
 * Abstract base pairing writing a T as JSON with reading it back.
 */
package app.json;

import stream.JsonReader;
import stream.JsonWriter;

public abstract class TypeAdapter<T> {

  public abstract void write(JsonWriter writer, T value);

  public abstract T read(JsonReader reader);

}
