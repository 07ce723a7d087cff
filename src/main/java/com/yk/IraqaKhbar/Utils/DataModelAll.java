package com.yk.IraqaKhbar.Utils;

public class DataModelAll {

    private String name;
    private String value;
    private String tx_img;

    public DataModelAll(String name, String value, String tx_img) {
        this.name = name;
        this.value = value;
        this.tx_img = tx_img;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public String getTx_img() {
        return tx_img;
    }
}
