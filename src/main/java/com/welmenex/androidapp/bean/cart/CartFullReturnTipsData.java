package com.welmenex.androidapp.bean.cart;

import java.io.Serializable;

public class CartFullReturnTipsData implements Serializable {
}
