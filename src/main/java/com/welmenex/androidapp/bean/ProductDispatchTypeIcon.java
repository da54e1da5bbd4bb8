/*
 * Plain mutable holder pairing an icon string with an integer width; the setters store values
 * without any checks.
 */
package com.welmenex.androidapp.bean;

public class ProductDispatchTypeIcon {

  private String icon;
  private int width;

  public String getIcon() {
    return icon;
  }

  public int getWidth() {
    return width;
  }

  public void setIcon(String icon) {
    this.icon = icon;
  }

  public void setWidth(int width) {
    this.width = width;
  }

}
