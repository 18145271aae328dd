/*
 * Declares one callback that reads a Number from a JsonReader.
 */
package app.json;

import stream.JsonReader;

public interface NumberReader {

  Number read(JsonReader prevReader);

}
