package cn.calmevo.littlebee.client;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "cn.calmevo.littlebee.client";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "cn360";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.7";
}
