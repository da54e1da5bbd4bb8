package com.ralsavex.welmenex.module.widget;

/**
 * A utility class to find the given data binding variable for a particular property.
 */
@SuppressWarnings("unused")
public class BR {
  /**
   * Id 0 stands for all bindable properties at once.
   */
  public static final int ALL = 0;
}
