package com.welmenex.androidapp.bean;

import java.io.Serializable;

public class MineCarbonEmission implements Serializable {
    public String link;
    public String pic;
    public String sum;

    public String getLink() {
        return link;
    }

    public String getPic() {
        return pic;
    }

    public String getSum() {
        return sum;
    }
}
