package com.welmenex.androidapp.utils;

/**
 * Index letter of a name, as the A-Z side bars use: the upper-cased first letter for a Latin
 * initial, '#' for anything else.
 */
public class LoginHelper {

    public static char getFirstLetter(String name) {
        if (name == null || name.isEmpty()) {
            return '#';
        }
        char c = Character.toUpperCase(name.charAt(0));
        return c >= 'A' && c <= 'Z' ? c : '#';
    }
}
