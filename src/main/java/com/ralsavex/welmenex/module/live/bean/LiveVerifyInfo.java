package com.ralsavex.welmenex.module.live.bean;

/**
 * The room's verification block (verify_info); nothing in the app reads its fields yet.
 */
public class LiveVerifyInfo {
}
