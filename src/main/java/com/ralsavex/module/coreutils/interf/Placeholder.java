/*
 * Defines an empty public class with no fields or methods.
 */
package com.ralsavex.module.coreutils.interf;

public class Placeholder {
}
