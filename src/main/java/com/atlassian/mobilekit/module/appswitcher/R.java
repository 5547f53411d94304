package com.atlassian.mobilekit.module.appswitcher;

public final class R {
  private R() {
  }

  public static final class bool {
    public static final int appswitcher_is_tab=0x7f050002;

    private bool() {
    }
  }

  public static final class color {
    public static final int appswitcher_button_color=0x7f06039a;

    public static final int appswitcher_divider_color=0x7f06039b;

    public static final int appswitcher_subtitle=0x7f06039c;

    private color() {
    }
  }

  public static final class dimen {
    public static final int appswitcher_app_button_height=0x7f070074;

    public static final int appswitcher_app_button_small_margin=0x7f070075;

    public static final int appswitcher_app_component_margin=0x7f070076;

    public static final int appswitcher_app_component_medium_margin=0x7f070077;

    public static final int appswitcher_app_component_small_margin=0x7f070078;

    public static final int appswitcher_app_description_text_size=0x7f070079;

    public static final int appswitcher_app_icon_size=0x7f07007a;

    public static final int appswitcher_app_item_height=0x7f07007b;

    public static final int appswitcher_app_name_text_size=0x7f07007c;

    public static final int appswitcher_component_margin=0x7f07007d;

    public static final int appswitcher_divider_height=0x7f07007e;

    public static final int appswitcher_divider_margin_start=0x7f07007f;

    public static final int appswitcher_individual_divider_height_large=0x7f070080;

    public static final int appswitcher_individual_divider_margin_start=0x7f070081;

    public static final int appswitcher_section_item_heignt=0x7f070082;

    public static final int appswitcher_selection_header=0x7f070083;

    public static final int appswitcher_site_switcher_custom_width=0x7f070084;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int appswitcher_connie_ic_launcher=0x7f0801ae;

    public static final int appswitcher_connie_server_ic_launcher=0x7f0801af;

    public static final int appswitcher_jira_ic_launcher=0x7f0801b0;

    public static final int appswitcher_jira_server_ic_launcher=0x7f0801b1;

    public static final int appswitcher_opsgenie_ic_launcher=0x7f0801b2;

    public static final int appswitcher_trello_ic_launcher=0x7f0801b3;

    private drawable() {
    }
  }

  public static final class id {
    public static final int app_switcher_app_description=0x7f09008d;

    public static final int app_switcher_app_name=0x7f09008e;

    public static final int app_switcher_get_button=0x7f09008f;

    public static final int app_switcher_recycler_view=0x7f090090;

    public static final int atlassian_app_Img=0x7f0900b1;

    public static final int bottom_sheet_view=0x7f0900e2;

    public static final int divider=0x7f0901b7;

    public static final int divider_text=0x7f0901b8;

    private id() {
    }
  }

  public static final class layout {
    public static final int appswitcher_app_item=0x7f0c0029;

    public static final int appswitcher_modal_sheet=0x7f0c002a;

    public static final int appswitcher_section_divider=0x7f0c002b;

    private layout() {
    }
  }

  public static final class raw {
    public static final int appswitcher_atlassian_apps=0x7f110000;

    private raw() {
    }
  }

  public static final class string {
    public static final int appswitcher__version=0x7f12004b;

    public static final int appswitcher_app_switcher_subtext_connie=0x7f12004c;

    public static final int appswitcher_app_switcher_subtext_jira=0x7f12004d;

    public static final int appswitcher_app_switcher_subtext_opsgenie=0x7f12004e;

    public static final int appswitcher_app_switcher_subtext_trello=0x7f12004f;

    public static final int appswitcher_atlassian_apps=0x7f120050;

    public static final int appswitcher_discover_more=0x7f120051;

    public static final int appswitcher_external_text_long=0x7f120052;

    public static final int appswitcher_external_text_small=0x7f120053;

    public static final int appswitcher_get=0x7f120054;

    public static final int appswitcher_get_action=0x7f120055;

    public static final int appswitcher_get_description=0x7f120056;

    private string() {
    }
  }
}
