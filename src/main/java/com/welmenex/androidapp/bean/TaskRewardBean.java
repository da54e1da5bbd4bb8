package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class TaskRewardBean implements Serializable {
}
