// Stand-in for React Native's bridge and host (see README).
package com.facebook.react.bridge;

public interface NativeModule {
  String getName();
}
