package me.melnedor.base;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.zenrezo.ccacadiz";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ccacadiz";
  public static final int VERSION_CODE = 2025061307;
  public static final String VERSION_NAME = "v10.7.0";
  public static final long BUILD_TIME = 1749801561000L;
}
