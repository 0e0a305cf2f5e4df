// Stand-in for React Native's bridge and host (see README).
package com.facebook.react.bridge;

public interface ReadableArray {
  int size();

  String getString(int index);

  ReadableArray getArray(int index);
}
