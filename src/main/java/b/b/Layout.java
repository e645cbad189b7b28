/*
 * Holds integer identifiers for layout entries under the 0x7f0d prefix, with values rising in the
 * alphabetical order of the field names. The first group are inline compile-time constants that
 * callers embed when they are compiled. The second group are blank finals that the static
 * initializer sets and that callers read at run time.
 */
package b.b;

public final class Layout {
  public static final int abc_action_bar_up_container = 0x7f0d0001;
  public static final int abc_action_mode_bar = 0x7f0d0004;
  public static final int abc_activity_chooser_view = 0x7f0d0006;
  public static final int abc_activity_chooser_view_list_item = 0x7f0d0007;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0d0008;
  public static final int abc_alert_dialog_material = 0x7f0d0009;
  public static final int abc_alert_dialog_title_material = 0x7f0d000a;
  public static final int abc_screen_content_include = 0x7f0d0014;
  public static final int abc_select_dialog_material = 0x7f0d001a;
  /**
   * The numbering jumps from 0x7f0d001b, the highest value before this point, to 0x7f0d0031 here
   * and then to 0x7f0d0069 at the next field, so identifiers cannot be computed from one another.
   */
  public static final int custom_dialog = 0x7f0d0031;
  public static final int notification_action = 0x7f0d0069;
  public static final int notification_action_tombstone = 0x7f0d006a;
  public static final int notification_template_custom_big = 0x7f0d0071;
  public static final int notification_template_icon_group = 0x7f0d0072;
  public static final int notification_template_part_chronometer = 0x7f0d0076;
  public static final int notification_template_part_time = 0x7f0d0077;
  public static final int select_dialog_item_material = 0x7f0d0079;
  public static final int select_dialog_multichoice_material = 0x7f0d007a;
  public static final int select_dialog_singlechoice_material = 0x7f0d007b;

  /**
   * Each of these blank finals is assigned once in the static block below, and the compiler
   * refuses the class if any assignment is missing or duplicated.
   */
  public static final int abc_action_bar_title_item;
  public static final int abc_action_menu_item_layout;
  public static final int abc_action_menu_layout;
  public static final int abc_action_mode_close_item_material;
  public static final int abc_cascading_menu_item_layout;
  public static final int abc_dialog_title_material;
  public static final int abc_expanded_menu_layout;
  public static final int abc_list_menu_item_checkbox;
  public static final int abc_list_menu_item_icon;
  public static final int abc_list_menu_item_layout;
  public static final int abc_list_menu_item_radio;
  public static final int abc_popup_menu_header_item_layout;
  public static final int abc_popup_menu_item_layout;
  public static final int abc_screen_simple;
  public static final int abc_screen_simple_overlay_action_mode;
  public static final int abc_screen_toolbar;
  public static final int abc_search_dropdown_item_icons_2line;
  public static final int abc_search_view;
  public static final int abc_tooltip;
  public static final int support_simple_spinner_dropdown_item;

  static {
    // This runs on the class's first initialisation; abc_action_bar_title_item takes 0x7f0d0000,
    // the lowest value in the class, just before the inline abc_action_bar_up_container at
    // 0x7f0d0001.
    abc_action_bar_title_item = 0x7f0d0000;
    abc_action_menu_item_layout = 0x7f0d0002;
    abc_action_menu_layout = 0x7f0d0003;
    abc_action_mode_close_item_material = 0x7f0d0005;
    abc_cascading_menu_item_layout = 0x7f0d000b;
    abc_dialog_title_material = 0x7f0d000c;
    abc_expanded_menu_layout = 0x7f0d000d;
    abc_list_menu_item_checkbox = 0x7f0d000e;
    abc_list_menu_item_icon = 0x7f0d000f;
    abc_list_menu_item_layout = 0x7f0d0010;
    abc_list_menu_item_radio = 0x7f0d0011;
    abc_popup_menu_header_item_layout = 0x7f0d0012;
    abc_popup_menu_item_layout = 0x7f0d0013;
    abc_screen_simple = 0x7f0d0015;
    abc_screen_simple_overlay_action_mode = 0x7f0d0016;
    abc_screen_toolbar = 0x7f0d0017;
    abc_search_dropdown_item_icons_2line = 0x7f0d0018;
    abc_search_view = 0x7f0d0019;
    abc_tooltip = 0x7f0d001b;
    // This is the only blank final above the notification and select-dialog constants: 0x7f0d007c
    // follows select_dialog_singlechoice_material at 0x7f0d007b.
    support_simple_spinner_dropdown_item = 0x7f0d007c;
  }
}
