// Stand-in for React Native's bridge and host (see README).
package com.facebook.react.bridge;

import java.util.HashMap;

/** A map as JS hands it over; a getter of another type than the value's throws. */
public class JavaOnlyMap extends HashMap<String, Object> implements WritableMap {
  public static JavaOnlyMap of(Object... keysAndValues) {
    JavaOnlyMap map = new JavaOnlyMap();
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  @Override
  public String getString(String name) {
    return (String) get(name);
  }

  @Override
  public ReadableArray getArray(String name) {
    return (ReadableArray) get(name);
  }

  @Override
  public void putString(String key, String value) {
    put(key, value);
  }
}
