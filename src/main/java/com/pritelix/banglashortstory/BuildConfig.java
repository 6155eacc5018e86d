package com.pritelix.banglashortstory;

public final class BuildConfig {
  public static final boolean DEBUG = true;
}
