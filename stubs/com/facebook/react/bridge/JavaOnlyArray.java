// Stand-in for React Native's bridge and host (see README).
package com.facebook.react.bridge;

import java.util.ArrayList;
import java.util.Arrays;

/** An array as JS hands it over; a getter of another type than the value's throws. */
public class JavaOnlyArray extends ArrayList<Object> implements ReadableArray {
  public static JavaOnlyArray of(Object... values) {
    JavaOnlyArray array = new JavaOnlyArray();
    array.addAll(Arrays.asList(values));
    return array;
  }

  @Override
  public String getString(int index) {
    return (String) get(index);
  }

  @Override
  public ReadableArray getArray(int index) {
    return (ReadableArray) get(index);
  }
}
