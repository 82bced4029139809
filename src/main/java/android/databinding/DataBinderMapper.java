/*
 * Maps layout ids and layout tags to the binding classes of the app's screens, and BR ids to
 * property names. getLayoutId turns a root view's tag string into a layout id, and getDataBinder
 * turns that id plus the inflated view into the matching binding by calling that binding's static
 * bind. convertBrIdToString reads a fixed table kept in a nested class. Every lookup returns null
 * or 0 instead of throwing when nothing matches.
 */
package android.databinding;

import android.view.View;

class DataBinderMapper  {
  final static int TARGET_MIN_SDK = 21;

  public DataBinderMapper() {
  }

  /**
   * Each case hands the same view and component to one screen's bind method; a layout id outside
   * these twelve cases, such as the alert_about_app dialog layout, falls through to null.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    switch(layoutId) {
        case  com.ixrolix.forwardbackup.R.layout.activity_about_app:
          return com.ixrolix.forwardbackup.databinding.ActivityAboutAppBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_agent_screen:
          return com.ixrolix.forwardbackup.databinding.ActivityAgentScreenBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_auth_screen:
          return com.ixrolix.forwardbackup.databinding.ActivityAuthScreenBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_backup_calendar:
          return com.ixrolix.forwardbackup.databinding.ActivityBackupCalendarBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_main_screen:
          return com.ixrolix.forwardbackup.databinding.ActivityMainScreenBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_my_cloud_screen:
          return com.ixrolix.forwardbackup.databinding.ActivityMyCloudScreenBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_recover_screen:
          return com.ixrolix.forwardbackup.databinding.ActivityRecoverScreenBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_settings_screen:
          return com.ixrolix.forwardbackup.databinding.ActivitySettingsScreenBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_user_calls_list:
          return com.ixrolix.forwardbackup.databinding.ActivityUserCallsListBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_user_contacts_list:
          return com.ixrolix.forwardbackup.databinding.ActivityUserContactsListBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_user_photo_list:
          return com.ixrolix.forwardbackup.databinding.ActivityUserPhotoListBinding.bind(view, bindingComponent);
        case  com.ixrolix.forwardbackup.R.layout.activity_user_sms_list:
          return com.ixrolix.forwardbackup.databinding.ActivityUserSmsListBinding.bind(view, bindingComponent);
    }
    return null;
  }

  /**
   * The array form returns null whatever it is given, so no layout here is bound from several root
   * views.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
    return null;
  }

  /**
   * Switching on the tag's hash code picks a candidate in one jump, and the equals check inside
   * each case confirms the match, so another string that shares a hash code breaks out and reaches
   * the final return of 0. A null tag returns 0 before hashCode could be called on it. Tags carry
   * a "_0" suffix, so "layout/activity_about_app" without it also yields 0.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    switch(code) {
      case -1783113630: {
        if(tag.equals("layout/activity_agent_screen_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_agent_screen;
        }
        break;
      }
      case 1498166005: {
        if(tag.equals("layout/activity_about_app_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_about_app;
        }
        break;
      }
      case 1503692513: {
        if(tag.equals("layout/activity_backup_calendar_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_backup_calendar;
        }
        break;
      }
      case -1433368279: {
        if(tag.equals("layout/activity_auth_screen_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_auth_screen;
        }
        break;
      }
      case -1833376712: {
        if(tag.equals("layout/activity_main_screen_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_main_screen;
        }
        break;
      }
      case -737115613: {
        if(tag.equals("layout/activity_recover_screen_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_recover_screen;
        }
        break;
      }
      case -568563330: {
        if(tag.equals("layout/activity_user_sms_list_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_user_sms_list;
        }
        break;
      }
      case -436997310: {
        if(tag.equals("layout/activity_user_calls_list_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_user_calls_list;
        }
        break;
      }
      case 494473870: {
        if(tag.equals("layout/activity_settings_screen_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_settings_screen;
        }
        break;
      }
      case 563607471: {
        if(tag.equals("layout/activity_my_cloud_screen_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_my_cloud_screen;
        }
        break;
      }
      case 796889298: {
        if(tag.equals("layout/activity_user_contacts_list_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_user_contacts_list;
        }
        break;
      }
      case 1001739333: {
        if(tag.equals("layout/activity_user_photo_list_0")) {
          return com.ixrolix.forwardbackup.R.layout.activity_user_photo_list;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * The range check keeps the array access from throwing: with the three keys below, id 1 gives
   * "isCopy", while 3 or -1 gives null.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  /**
   * The index of each name in sKeys is its BR id, so inserting or reordering entries changes the
   * name that every existing id maps to.
   */
  private static class InnerBrLookup {
    static String[] sKeys = new String[]{
      "_all"
      ,"isCopy"
      ,"isRecovering"};
  }
}
