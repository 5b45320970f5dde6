/*
 * Holds typed references to the views of the device settings screen, so callers read fields
 * instead of calling findViewById. A caller gets an instance from inflate, which inflates
 * R.layout.device_activity_device_setting and passes the root to bind, or calls bind directly on a
 * view tree that is already inflated. bind looks up sixteen child views by ID and wraps them
 * together with the root, which must be a LinearLayout. Every field is final and set once in the
 * constructor, so each instance stays tied to one view tree.
 */
package com.lw.module_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.lw.module_device.R;
import com.youth.banner.Banner;

public final class DeviceActivityDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner bannerAdvertisement;

  @NonNull
  public final CardView cardFactory;

  @NonNull
  public final CardView cardSportPush;

  @NonNull
  public final CardView cardTimeFormat;

  @NonNull
  public final CardView cardUnit;

  @NonNull
  public final CardView cardUpgrade;

  @NonNull
  public final CardView cardUserGuide;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final View redDot;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final ImageView tvDeviceImage;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvUnbindDevice;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so instances come only from bind after every lookup has succeeded, which is why every
   * argument can be marked non-null.
   */
  private DeviceActivityDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Banner bannerAdvertisement, @NonNull CardView cardFactory,
      @NonNull CardView cardSportPush, @NonNull CardView cardTimeFormat, @NonNull CardView cardUnit,
      @NonNull CardView cardUpgrade, @NonNull CardView cardUserGuide, @NonNull ImageView ivIcon,
      @NonNull View redDot, @NonNull TextView tvAction, @NonNull ImageView tvDeviceImage,
      @NonNull TextView tvDeviceMac, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceVersion, @NonNull TextView tvUnbindDevice,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.bannerAdvertisement = bannerAdvertisement;
    this.cardFactory = cardFactory;
    this.cardSportPush = cardSportPush;
    this.cardTimeFormat = cardTimeFormat;
    this.cardUnit = cardUnit;
    this.cardUpgrade = cardUpgrade;
    this.cardUserGuide = cardUserGuide;
    this.ivIcon = ivIcon;
    this.redDot = redDot;
    this.tvAction = tvAction;
    this.tvDeviceImage = tvDeviceImage;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvUnbindDevice = tvUnbindDevice;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root
    // type without casting.
    return rootView;
  }

  @NonNull
  public static DeviceActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere;
    // the caller must place it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout params for the root. Attach is
    // kept false so that inflate returns the layout root itself rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.device_activity_device_setting, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the required views in a fixed order and sets id before each lookup, so the labeled
   * break leaves id on the view that was not found. For example, if both card_unit and tv_version
   * are absent, card_unit is checked first and its name is the one in the message.
   */
  @NonNull
  public static DeviceActivityDeviceSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID for the error message.
    int id;
    missingId: {
      id = R.id.banner_advertisement;
      Banner bannerAdvertisement = rootView.findViewById(id);
      if (bannerAdvertisement == null) {
        break missingId;
      }

      id = R.id.card_factory;
      CardView cardFactory = rootView.findViewById(id);
      if (cardFactory == null) {
        break missingId;
      }

      id = R.id.card_sport_push;
      CardView cardSportPush = rootView.findViewById(id);
      if (cardSportPush == null) {
        break missingId;
      }

      id = R.id.card_time_format;
      CardView cardTimeFormat = rootView.findViewById(id);
      if (cardTimeFormat == null) {
        break missingId;
      }

      id = R.id.card_unit;
      CardView cardUnit = rootView.findViewById(id);
      if (cardUnit == null) {
        break missingId;
      }

      id = R.id.card_upgrade;
      CardView cardUpgrade = rootView.findViewById(id);
      if (cardUpgrade == null) {
        break missingId;
      }

      id = R.id.card_user_guide;
      CardView cardUserGuide = rootView.findViewById(id);
      if (cardUserGuide == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.red_dot;
      View redDot = rootView.findViewById(id);
      if (redDot == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_device_image;
      ImageView tvDeviceImage = rootView.findViewById(id);
      if (tvDeviceImage == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = rootView.findViewById(id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = rootView.findViewById(id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_version;
      TextView tvDeviceVersion = rootView.findViewById(id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tv_unbind_device;
      TextView tvUnbindDevice = rootView.findViewById(id);
      if (tvUnbindDevice == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views; the cast throws
      // ClassCastException unless the root is a LinearLayout.
      return new DeviceActivityDeviceSettingBinding((LinearLayout) rootView, bannerAdvertisement,
          cardFactory, cardSportPush, cardTimeFormat, cardUnit, cardUpgrade, cardUserGuide, ivIcon,
          redDot, tvAction, tvDeviceImage, tvDeviceMac, tvDeviceName, tvDeviceVersion,
          tvUnbindDevice, tvVersion);
    }
    // getResourceName turns the integer ID into its readable package:type/entry name, so the
    // message names the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout that lacks a view fails at bind time
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
