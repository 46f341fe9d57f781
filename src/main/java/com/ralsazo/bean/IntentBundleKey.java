/*
 * Static string keys shared by the code that stores passed values and the code that reads them.
 */
package com.ralsazo.bean;

public class IntentBundleKey {
    public static String DATA = "data";//传递的数据
    public static  String COUNT= "count";//数目
    public static  String SELECTCOUNT= "selectcount";//选中的数目
}
