package com.pelmetor.skpa;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
}
