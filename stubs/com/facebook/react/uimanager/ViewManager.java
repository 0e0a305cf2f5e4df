// Stand-in for React Native's bridge and host (see README).
package com.facebook.react.uimanager;

public abstract class ViewManager {}
