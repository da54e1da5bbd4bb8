package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class VerifyInfo implements Serializable {
}
