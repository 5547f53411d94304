package com.atlassian.mobilekit.fabric.shared;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int borderless_text_with_disable = 2131100596;

    public static final int checkable_background_color = 2131100616;

    public static final int checkable_icon_color = 2131100617;

    public static final int checkable_icon_disableonly = 2131100618;

    public static final int checkable_icon_inverse = 2131100619;
  }

  public static final class dimen {
    private dimen() {}

    public static final int state_item_height = 2131166186;
  }

  public static final class drawable {
    private drawable() {}

    public static final int progress_bar_drawable = 2131231571;

    public static final int toolbar_item_background = 2131231579;
  }

  public static final class id {
    private id() {}

    public static final int itemLoadingProgressBar = 2131296877;

    public static final int pagedListErrorMessage = 2131297076;

    public static final int pagedListRetryButton = 2131297077;
  }

  public static final class layout {
    private layout() {}

    public static final int default_item_type_layout = 2131492950;

    public static final int recycler_view_item_empty = 2131493315;

    public static final int recycler_view_item_error = 2131493316;

    public static final int recycler_view_item_loading = 2131493317;
  }

  public static final class string {
    private string() {}

    public static final int data_load_empty_message = 2131886491;

    public static final int data_load_error_message = 2131886492;

    public static final int data_load_retry_button_title = 2131886493;

    public static final int fabric_common_consent_default_explanation_confirm = 2131886591;

    public static final int fabric_common_consent_default_explanation_message = 2131886592;

    public static final int fabric_common_consent_default_explanation_title = 2131886593;
  }
}
