/*
 * Holds the product details of an appraisal report (brand name, product name and serial number) as
 * strings with getters and setters; unset fields read as null.
 */
package com.welmenex.androidapp.bean;

public class AppraisalReportProinfo {
    private String brand_name;
    private String pro_name;
    private String serial_no;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getPro_name() {
        return pro_name;
    }

    public void setPro_name(String pro_name) {
        this.pro_name = pro_name;
    }

    public String getSerial_no() {
        return serial_no;
    }

    public void setSerial_no(String serial_no) {
        this.serial_no = serial_no;
    }
}
