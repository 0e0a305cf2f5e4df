// Stand-in for React Native's bridge and host (see README).
package com.facebook.react.bridge;

public class Arguments {
  /**
   * Gives a JavaOnlyMap, unlike React Native, which gives a native-backed map.
   */
  public static WritableMap createMap() {
    return new JavaOnlyMap();
  }
}
