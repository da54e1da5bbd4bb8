/*
 * Pairs a cmd string with a public payload whose type T the caller chooses.
 */
package com.ralsavex.welmenex.module.live.bean;

public class LiveCommonJson<T> {
    public T data;
    public String cmd;

}
