/*
 * Maps Android layout resource ids and root-view tag strings to the data binding classes for 39
 * layouts, so that the androidx data binding runtime can turn an inflated view into its binding
 * object. A static SparseIntArray turns each R.layout id into a small local id from 1 to 39.
 * getDataBinder switches on that local id, checks the root view's tag against one exact string and
 * constructs the matching BindingImpl. getLayoutId goes the opposite way, from tag string back to
 * R.layout id, through a HashMap that holds the same tag strings the switch compares against.
 * Layout ids and tags missing from these tables give null or 0 rather than an error, which leaves
 * them to other mappers such as the one collectDependencies returns.
 */
package com.pribenex.tank;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.databinding.ActivityAddressMapsBindingImpl;
import com.pribenex.tank.databinding.ActivityBecomeAgentBindingImpl;
import com.pribenex.tank.databinding.ActivityBigImageBindingImpl;
import com.pribenex.tank.databinding.ActivityCommissionPlayBindingImpl;
import com.pribenex.tank.databinding.ActivityDealerCenterBindingImpl;
import com.pribenex.tank.databinding.ActivityDeviceDetailBindingImpl;
import com.pribenex.tank.databinding.ActivityDeviceNameBindingImpl;
import com.pribenex.tank.databinding.ActivityDeviceSettingBindingImpl;
import com.pribenex.tank.databinding.ActivityForgetPasswordBindingImpl;
import com.pribenex.tank.databinding.ActivityLoginBindingImpl;
import com.pribenex.tank.databinding.ActivityMainBindingImpl;
import com.pribenex.tank.databinding.ActivityMeasurementUnitBindingImpl;
import com.pribenex.tank.databinding.ActivityNotificationBindingImpl;
import com.pribenex.tank.databinding.ActivityNotificationDetailBindingImpl;
import com.pribenex.tank.databinding.ActivityPersionalInformationBindingImpl;
import com.pribenex.tank.databinding.ActivityPurchaseBuddyBindingImpl;
import com.pribenex.tank.databinding.ActivityServiceProtocolBindingImpl;
import com.pribenex.tank.databinding.ActivityShareHistoryBindingImpl;
import com.pribenex.tank.databinding.ActivitySignUpBindingImpl;
import com.pribenex.tank.databinding.ActivityStateListBindingImpl;
import com.pribenex.tank.databinding.ActivityTankAddressBindingImpl;
import com.pribenex.tank.databinding.ActivityTankMoreSizeBindingImpl;
import com.pribenex.tank.databinding.ActivityTankSizeBindingImpl;
import com.pribenex.tank.databinding.ActivityTurnOnBatteryBindingImpl;
import com.pribenex.tank.databinding.ActivityUpdateBindingImpl;
import com.pribenex.tank.databinding.ActivityUserInfoBindingImpl;
import com.pribenex.tank.databinding.ActivityWelcomeBindingImpl;
import com.pribenex.tank.databinding.ActivityWifiSetBindingImpl;
import com.pribenex.tank.databinding.ActivityWithdrawalRecordBindingImpl;
import com.pribenex.tank.databinding.DialogShareBindingImpl;
import com.pribenex.tank.databinding.ItemCommissionRecordBindingImpl;
import com.pribenex.tank.databinding.ItemDeviceViewBindingImpl;
import com.pribenex.tank.databinding.ItemNotificationBindingImpl;
import com.pribenex.tank.databinding.ItemPurchaseBuddyBindingImpl;
import com.pribenex.tank.databinding.ItemSharedHistoryBindingImpl;
import com.pribenex.tank.databinding.ItemStateBindingImpl;
import com.pribenex.tank.databinding.ItemStateViewBindingImpl;
import com.pribenex.tank.databinding.ItemTankSizeBindingImpl;
import com.pribenex.tank.databinding.TitlebarLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The four tables here must stay in step: a layout needs a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If one is left out, that layout is either not bound (null is returned) or
 * not found by tag (0 is returned).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for an absent key. The check
   * localizedLayoutId > 0 in both getDataBinder methods relies on 0 meaning "not one of these
   * layouts", so no constant may ever be 0.
   */
  private static final int LAYOUT_ACTIVITYADDRESSMAPS = 1;

  private static final int LAYOUT_ACTIVITYBECOMEAGENT = 2;

  private static final int LAYOUT_ACTIVITYBIGIMAGE = 3;

  private static final int LAYOUT_ACTIVITYCOMMISSIONPLAY = 4;

  private static final int LAYOUT_ACTIVITYDEALERCENTER = 5;

  private static final int LAYOUT_ACTIVITYDEVICEDETAIL = 6;

  private static final int LAYOUT_ACTIVITYDEVICENAME = 7;

  private static final int LAYOUT_ACTIVITYDEVICESETTING = 8;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 9;

  private static final int LAYOUT_ACTIVITYLOGIN = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMEASUREMENTUNIT = 12;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 13;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONDETAIL = 14;

  private static final int LAYOUT_ACTIVITYPERSIONALINFORMATION = 15;

  private static final int LAYOUT_ACTIVITYPURCHASEBUDDY = 16;

  private static final int LAYOUT_ACTIVITYSERVICEPROTOCOL = 17;

  private static final int LAYOUT_ACTIVITYSHAREHISTORY = 18;

  private static final int LAYOUT_ACTIVITYSIGNUP = 19;

  private static final int LAYOUT_ACTIVITYSTATELIST = 20;

  private static final int LAYOUT_ACTIVITYTANKADDRESS = 21;

  private static final int LAYOUT_ACTIVITYTANKMORESIZE = 22;

  private static final int LAYOUT_ACTIVITYTANKSIZE = 23;

  private static final int LAYOUT_ACTIVITYTURNONBATTERY = 24;

  private static final int LAYOUT_ACTIVITYUPDATE = 25;

  private static final int LAYOUT_ACTIVITYUSERINFO = 26;

  private static final int LAYOUT_ACTIVITYWELCOME = 27;

  private static final int LAYOUT_ACTIVITYWIFISET = 28;

  private static final int LAYOUT_ACTIVITYWITHDRAWALRECORD = 29;

  /**
   * The dialog and item layouts continue the same numbering, so the numbers stay unique and dense
   * up to the last one.
   */
  private static final int LAYOUT_DIALOGSHARE = 30;

  private static final int LAYOUT_ITEMCOMMISSIONRECORD = 31;

  private static final int LAYOUT_ITEMDEVICEVIEW = 32;

  private static final int LAYOUT_ITEMNOTIFICATION = 33;

  private static final int LAYOUT_ITEMPURCHASEBUDDY = 34;

  private static final int LAYOUT_ITEMSHAREDHISTORY = 35;

  private static final int LAYOUT_ITEMSTATE = 36;

  private static final int LAYOUT_ITEMSTATEVIEW = 37;

  private static final int LAYOUT_ITEMTANKSIZE = 38;

  /**
   * The highest local id, 39, equals the number of layouts and the initial capacities given to
   * both lookup tables below.
   */
  private static final int LAYOUT_TITLEBARLAYOUT = 39;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. Sized for the 39
   * entries so the static block adds them without growing the arrays. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so the order of the puts below has no effect.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(39);

  static {
    // Each distinct R.layout id gets exactly one local id. The static initializer fills the table
    // before any method of this class can run, so the lookups in getDataBinder never see it half
    // full.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_address_maps, LAYOUT_ACTIVITYADDRESSMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_become_agent, LAYOUT_ACTIVITYBECOMEAGENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_big_image, LAYOUT_ACTIVITYBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_commission_play, LAYOUT_ACTIVITYCOMMISSIONPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_dealer_center, LAYOUT_ACTIVITYDEALERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_device_detail, LAYOUT_ACTIVITYDEVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_device_name, LAYOUT_ACTIVITYDEVICENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_device_setting, LAYOUT_ACTIVITYDEVICESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_measurement_unit, LAYOUT_ACTIVITYMEASUREMENTUNIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_notification_detail, LAYOUT_ACTIVITYNOTIFICATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_persional_information, LAYOUT_ACTIVITYPERSIONALINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_purchase_buddy, LAYOUT_ACTIVITYPURCHASEBUDDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_service_protocol, LAYOUT_ACTIVITYSERVICEPROTOCOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_share_history, LAYOUT_ACTIVITYSHAREHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_state_list, LAYOUT_ACTIVITYSTATELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_tank_address, LAYOUT_ACTIVITYTANKADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_tank_more_size, LAYOUT_ACTIVITYTANKMORESIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_tank_size, LAYOUT_ACTIVITYTANKSIZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_turn_on_battery, LAYOUT_ACTIVITYTURNONBATTERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_update, LAYOUT_ACTIVITYUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_wifi_set, LAYOUT_ACTIVITYWIFISET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.activity_withdrawal_record, LAYOUT_ACTIVITYWITHDRAWALRECORD);
    // The dialog and item layouts are registered the same way as the activity layouts; the mapper
    // treats every layout alike.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.dialog_share, LAYOUT_DIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.item_commission_record, LAYOUT_ITEMCOMMISSIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.item_device_view, LAYOUT_ITEMDEVICEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.item_purchase_buddy, LAYOUT_ITEMPURCHASEBUDDY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.item_shared_history, LAYOUT_ITEMSHAREDHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.item_state, LAYOUT_ITEMSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.item_state_view, LAYOUT_ITEMSTATEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.item_tank_size, LAYOUT_ITEMTANKSIZE);
    // This is the last of the 39 entries, one for each LAYOUT_ constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.pribenex.tank.R.layout.titlebar_layout, LAYOUT_TITLEBARLAYOUT);
  }

  /**
   * Resolves a binding for a single inflated root view in two steps: first the resource id is
   * translated to a local id, then that local id chooses the tag to expect and the class to
   * construct. The component argument is passed on unchanged to the constructor of the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table gives 0, skips the whole block, and reaches the final
    // return null without the view's tag ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, and it is what tells this method that the view
      // really came from the layout whose id was passed in.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with an untagged root is an error rather than a null result, so a layout
        // whose root was never tagged fails here instead of being passed over silently.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag using a string literal's equals, so a non-String tag simply
      // fails the comparison instead of causing a ClassCastException.
      switch(localizedLayoutId) {
        // Each case follows this pattern. For example, layoutId R.layout.activity_address_maps
        // maps to local id 1; a tag equal to "layout/activity_address_maps_0" returns a new
        // ActivityAddressMapsBindingImpl, and any other tag throws.
        case  LAYOUT_ACTIVITYADDRESSMAPS: {
          if ("layout/activity_address_maps_0".equals(tag)) {
            return new ActivityAddressMapsBindingImpl(component, view);
          }
          // A mismatched tag means the view and the layout id disagree. The message includes the
          // tag that was received so the two can be compared.
          throw new IllegalArgumentException("The tag for activity_address_maps is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBECOMEAGENT: {
          if ("layout/activity_become_agent_0".equals(tag)) {
            return new ActivityBecomeAgentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_become_agent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIGIMAGE: {
          if ("layout/activity_big_image_0".equals(tag)) {
            return new ActivityBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMISSIONPLAY: {
          if ("layout/activity_commission_play_0".equals(tag)) {
            return new ActivityCommissionPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commission_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEALERCENTER: {
          if ("layout/activity_dealer_center_0".equals(tag)) {
            return new ActivityDealerCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dealer_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEDETAIL: {
          if ("layout/activity_device_detail_0".equals(tag)) {
            return new ActivityDeviceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICENAME: {
          if ("layout/activity_device_name_0".equals(tag)) {
            return new ActivityDeviceNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESETTING: {
          if ("layout/activity_device_setting_0".equals(tag)) {
            return new ActivityDeviceSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        // For example, layoutId R.layout.activity_login gives local id 10. The tag
        // "layout/activity_login_0" returns an ActivityLoginBindingImpl, while the tag
        // "layout/activity_main_0" throws here even though that tag is valid for another layout.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEASUREMENTUNIT: {
          if ("layout/activity_measurement_unit_0".equals(tag)) {
            return new ActivityMeasurementUnitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_measurement_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATIONDETAIL: {
          if ("layout/activity_notification_detail_0".equals(tag)) {
            return new ActivityNotificationDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSIONALINFORMATION: {
          if ("layout/activity_persional_information_0".equals(tag)) {
            return new ActivityPersionalInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_persional_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPURCHASEBUDDY: {
          if ("layout/activity_purchase_buddy_0".equals(tag)) {
            return new ActivityPurchaseBuddyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_purchase_buddy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSERVICEPROTOCOL: {
          if ("layout/activity_service_protocol_0".equals(tag)) {
            return new ActivityServiceProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service_protocol is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHAREHISTORY: {
          if ("layout/activity_share_history_0".equals(tag)) {
            return new ActivityShareHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_share_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATELIST: {
          if ("layout/activity_state_list_0".equals(tag)) {
            return new ActivityStateListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_state_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTANKADDRESS: {
          if ("layout/activity_tank_address_0".equals(tag)) {
            return new ActivityTankAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tank_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTANKMORESIZE: {
          if ("layout/activity_tank_more_size_0".equals(tag)) {
            return new ActivityTankMoreSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tank_more_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTANKSIZE: {
          if ("layout/activity_tank_size_0".equals(tag)) {
            return new ActivityTankSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_tank_size is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTURNONBATTERY: {
          if ("layout/activity_turn_on_battery_0".equals(tag)) {
            return new ActivityTurnOnBatteryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_turn_on_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPDATE: {
          if ("layout/activity_update_0".equals(tag)) {
            return new ActivityUpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_update is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWIFISET: {
          if ("layout/activity_wifi_set_0".equals(tag)) {
            return new ActivityWifiSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wifi_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWITHDRAWALRECORD: {
          if ("layout/activity_withdrawal_record_0".equals(tag)) {
            return new ActivityWithdrawalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_withdrawal_record is invalid. Received: " + tag);
        }
        // The dialog layout is checked the same way as the activity layouts; only its expected tag
        // string and binding class differ.
        case  LAYOUT_DIALOGSHARE: {
          if ("layout/dialog_share_0".equals(tag)) {
            return new DialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share is invalid. Received: " + tag);
        }
        // The item layouts follow the same single-view path; a new binding object is built on
        // every call, never cached.
        case  LAYOUT_ITEMCOMMISSIONRECORD: {
          if ("layout/item_commission_record_0".equals(tag)) {
            return new ItemCommissionRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_commission_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEVICEVIEW: {
          if ("layout/item_device_view_0".equals(tag)) {
            return new ItemDeviceViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_device_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTIFICATION: {
          if ("layout/item_notification_0".equals(tag)) {
            return new ItemNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPURCHASEBUDDY: {
          if ("layout/item_purchase_buddy_0".equals(tag)) {
            return new ItemPurchaseBuddyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_purchase_buddy is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHAREDHISTORY: {
          if ("layout/item_shared_history_0".equals(tag)) {
            return new ItemSharedHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shared_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATE: {
          if ("layout/item_state_0".equals(tag)) {
            return new ItemStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_state is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTATEVIEW: {
          if ("layout/item_state_view_0".equals(tag)) {
            return new ItemStateViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_state_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTANKSIZE: {
          if ("layout/item_tank_size_0".equals(tag)) {
            return new ItemTankSizeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tank_size is invalid. Received: " + tag);
        }
        // This is the last case. A local id from the lookup always has a case here because the
        // constants and cases run 1 to 39 with no gaps, so the switch never falls through for a
        // known id.
        case  LAYOUT_TITLEBARLAYOUT: {
          if ("layout/titlebar_layout_0".equals(tag)) {
            return new TitlebarLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for titlebar_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not in the lookup table. Returning null instead of
    // throwing lets the caller consult other mappers for this id.
    return null;
  }

  /**
   * This overload is for layouts bound from several root views. The null-or-empty check, the
   * lookup and the tag check work as in the single-view version, but only the first view's tag is
   * read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // An empty or missing array returns null before the lookup, so views[0] below is never read
    // from an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] supplies the tag; the other roots in the array are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for any known layout with a tagged first view control passes
      // through to the return null below.
      switch(localizedLayoutId) {
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all inputs,
    // known layouts included.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id, using the same strings that
   * getDataBinder expects.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same "not found" value used for an unknown tag, so callers test
    // for 0 in both cases.
    if (tag == null) {
      return 0;
    }
    // The holder class is loaded and its map built on the first call that reaches this line. For
    // example, "layout/item_state_0" gives R.layout.item_state, while "layout/item_state_1" or any
    // other unlisted string gives null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key is turned into 0 here; the Integer is unboxed only when it is not null, so no
    // NullPointerException can occur.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Only id 0 is registered; SparseArray.get returns
   * null for any other id, and that null is returned as it is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding a single mapper for the androidx base adapters
   * library, so that the runtime can also look up layouts and ids that this class does not list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Being a nested static class, this holder is initialized by the JVM only when
   * convertBrIdToString first reads sKeys, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Keys are variable ids, values their names; sized for the single entry.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, named "_all"; no other variable names are registered in this
      // table.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built only when getLayoutId first touches sKeys, so tag lookups cost nothing until they are
   * used.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Passing 39 makes HashMap round its capacity up to 64, giving a resize threshold of 64 × 0.75
     * = 48, so all 39 entries go in without a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(39);

    static {
      // Each key must equal, character for character, the tag literal tested in the matching
      // getDataBinder case. If a key here differs, getLayoutId returns 0 for that layout even
      // though getDataBinder would still bind it.
      sKeys.put("layout/activity_address_maps_0", com.pribenex.tank.R.layout.activity_address_maps);
      sKeys.put("layout/activity_become_agent_0", com.pribenex.tank.R.layout.activity_become_agent);
      sKeys.put("layout/activity_big_image_0", com.pribenex.tank.R.layout.activity_big_image);
      sKeys.put("layout/activity_commission_play_0", com.pribenex.tank.R.layout.activity_commission_play);
      sKeys.put("layout/activity_dealer_center_0", com.pribenex.tank.R.layout.activity_dealer_center);
      sKeys.put("layout/activity_device_detail_0", com.pribenex.tank.R.layout.activity_device_detail);
      sKeys.put("layout/activity_device_name_0", com.pribenex.tank.R.layout.activity_device_name);
      sKeys.put("layout/activity_device_setting_0", com.pribenex.tank.R.layout.activity_device_setting);
      sKeys.put("layout/activity_forget_password_0", com.pribenex.tank.R.layout.activity_forget_password);
      sKeys.put("layout/activity_login_0", com.pribenex.tank.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.pribenex.tank.R.layout.activity_main);
      sKeys.put("layout/activity_measurement_unit_0", com.pribenex.tank.R.layout.activity_measurement_unit);
      sKeys.put("layout/activity_notification_0", com.pribenex.tank.R.layout.activity_notification);
      sKeys.put("layout/activity_notification_detail_0", com.pribenex.tank.R.layout.activity_notification_detail);
      sKeys.put("layout/activity_persional_information_0", com.pribenex.tank.R.layout.activity_persional_information);
      sKeys.put("layout/activity_purchase_buddy_0", com.pribenex.tank.R.layout.activity_purchase_buddy);
      sKeys.put("layout/activity_service_protocol_0", com.pribenex.tank.R.layout.activity_service_protocol);
      sKeys.put("layout/activity_share_history_0", com.pribenex.tank.R.layout.activity_share_history);
      sKeys.put("layout/activity_sign_up_0", com.pribenex.tank.R.layout.activity_sign_up);
      sKeys.put("layout/activity_state_list_0", com.pribenex.tank.R.layout.activity_state_list);
      sKeys.put("layout/activity_tank_address_0", com.pribenex.tank.R.layout.activity_tank_address);
      sKeys.put("layout/activity_tank_more_size_0", com.pribenex.tank.R.layout.activity_tank_more_size);
      sKeys.put("layout/activity_tank_size_0", com.pribenex.tank.R.layout.activity_tank_size);
      sKeys.put("layout/activity_turn_on_battery_0", com.pribenex.tank.R.layout.activity_turn_on_battery);
      sKeys.put("layout/activity_update_0", com.pribenex.tank.R.layout.activity_update);
      sKeys.put("layout/activity_user_info_0", com.pribenex.tank.R.layout.activity_user_info);
      sKeys.put("layout/activity_welcome_0", com.pribenex.tank.R.layout.activity_welcome);
      sKeys.put("layout/activity_wifi_set_0", com.pribenex.tank.R.layout.activity_wifi_set);
      sKeys.put("layout/activity_withdrawal_record_0", com.pribenex.tank.R.layout.activity_withdrawal_record);
      // The dialog and item layouts are listed here as well, keeping this map one-to-one with the
      // 39 entries in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/dialog_share_0", com.pribenex.tank.R.layout.dialog_share);
      sKeys.put("layout/item_commission_record_0", com.pribenex.tank.R.layout.item_commission_record);
      sKeys.put("layout/item_device_view_0", com.pribenex.tank.R.layout.item_device_view);
      sKeys.put("layout/item_notification_0", com.pribenex.tank.R.layout.item_notification);
      sKeys.put("layout/item_purchase_buddy_0", com.pribenex.tank.R.layout.item_purchase_buddy);
      sKeys.put("layout/item_shared_history_0", com.pribenex.tank.R.layout.item_shared_history);
      sKeys.put("layout/item_state_0", com.pribenex.tank.R.layout.item_state);
      sKeys.put("layout/item_state_view_0", com.pribenex.tank.R.layout.item_state_view);
      sKeys.put("layout/item_tank_size_0", com.pribenex.tank.R.layout.item_tank_size);
      // This is the last of the 39 keys. No key is repeated, so no later put overwrites an earlier
      // entry.
      sKeys.put("layout/titlebar_layout_0", com.pribenex.tank.R.layout.titlebar_layout);
    }
  }
}
