package com.atlassian.mobilekit.devicepolicydata;

public final class R {
  private R() {}

  public static final class string {
    private string() {}

    public static final int devicepolicydata_version = 2131886556;
  }
}
