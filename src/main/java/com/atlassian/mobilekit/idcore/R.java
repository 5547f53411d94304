package com.atlassian.mobilekit.idcore;

public final class R {

  public static final class bool {

    public static final int idcore_is_tab = 0x7f050009;

    private bool() {
    }
  }

  public static final class color {

    public static final int idcore_dialog_button_color = 0x7f060465;

    public static final int idcore_dialog_content_color = 0x7f060466;

    public static final int idcore_dialog_text_color = 0x7f060467;

    private color() {
    }
  }

  public static final class drawable {

    public static final int idcore_dialog_button_text_state = 0x7f0802cc;

    private drawable() {
    }
  }

  public static final class dimen {

    public static final int idcore_chooser_custom_width = 0x7f07011e;

    public static final int idcore_chooser_icon_size = 0x7f07011f;

    public static final int idcore_chooser_item_text_view_padding = 0x7f070120;

    public static final int idcore_chooser_item_view_padding = 0x7f070121;

    public static final int idcore_chooser_layout_bottom = 0x7f070122;

    public static final int idcore_chooser_view_margin = 0x7f070123;

    public static final int idcore_dialog_button_padding = 0x7f070124;

    public static final int idcore_dialog_content_bottom_padding = 0x7f070125;

    public static final int idcore_dialog_title_bottom_padding = 0x7f070126;

    public static final int idcore_dialog_title_horizontal_padding = 0x7f070127;

    public static final int idcore_text_size_body = 0x7f070128;

    public static final int idcore_text_size_toolbar_title = 0x7f070129;

    public static final int idcore_title_top_padding = 0x7f07012a;

    private dimen() {
    }
  }

  public static final class id {

    public static final int browserIcon = 0x7f0900e8;

    public static final int browserText = 0x7f0900e9;

    public static final int browser_chooser_recyclerview = 0x7f0900ef;

    public static final int browser_chooser_title = 0x7f0900f0;

    public static final int button_bar = 0x7f090104;

    public static final int dialog_container = 0x7f0901ab;

    public static final int message = 0x7f0902d0;

    public static final int negative_btn = 0x7f09030d;

    public static final int parentPanel = 0x7f090339;

    public static final int positive_btn = 0x7f09034e;

    public static final int title = 0x7f090502;

    private id() {
    }
  }

  public static final class layout {

    public static final int idcore_dialog_container = 0x7f0c00c1;

    public static final int idcore_dialog_content = 0x7f0c00c2;

    public static final int idcore_dialog_title = 0x7f0c00c3;

    public static final int idcore_intent_chooser_item_view = 0x7f0c00c4;

    public static final int idcore_intent_chooser_view = 0x7f0c00c5;

    private layout() {
    }
  }

  public static final class string {

    public static final int idcore_background = 0x7f12021f;

    public static final int idcore_choose_browser = 0x7f120220;

    public static final int idcore_ok = 0x7f120221;

    public static final int idcore_please_wait = 0x7f120222;

    public static final int idcore_retry = 0x7f120223;

    public static final int idcore_version = 0x7f120224;

    private string() {
    }
  }

  public static final class style {

    public static final int IdCore_BrowserChooserTitle = 0x7f130185;

    public static final int IdCore_TextAppearance_Dialog_Body = 0x7f130186;

    public static final int IdCore_TextAppearance_Dialog_Title = 0x7f130187;

    private style() {
    }
  }

  private R() {
  }
}
