package com.evlebex.datawiz;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.evlebex.datawiz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  // Fields from build type: release
  public static final String HOST = "https://api.reports.example/";
  public static final String ALTERNATIVE_HOST = "https://bi.reports-alt.example/";
}
