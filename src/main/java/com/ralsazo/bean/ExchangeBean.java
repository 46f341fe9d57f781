/*
 * Holds a response envelope of msgcode, msgstr, dateline and a nested info object. That object has
 * two Strings, sceuid and sceusername, a whole-number money amount, and two doubles, price and
 * maxsce. Nothing is computed or checked here, so unset numbers read 0 and unset strings read
 * null.
 */
package com.ralsazo.bean;

public class ExchangeBean {

    private int msgcode;
    private String msgstr;
    private InfoBean info;
    private String dateline;

    public int getMsgcode() {
        return msgcode;
    }

    public void setMsgcode(int msgcode) {
        this.msgcode = msgcode;
    }

    public String getMsgstr() {
        return msgstr;
    }

    public void setMsgstr(String msgstr) {
        this.msgstr = msgstr;
    }

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public static class InfoBean {

        private String sceuid;
        private String sceusername;
        /**
         * Stored as a long, so it holds whole units only.
         */
        private long money;
        /**
         * price and maxsce are doubles, so they carry binary floating-point rounding; format them
         * before display.
         */
        private double price;
        private double maxsce;

        public String getSceuid() {
            return sceuid;
        }

        public void setSceuid(String sceuid) {
            this.sceuid = sceuid;
        }

        public String getSceusername() {
            return sceusername;
        }

        public void setSceusername(String sceusername) {
            this.sceusername = sceusername;
        }

        public long getMoney() {
            return money;
        }

        public void setMoney(long money) {
            this.money = money;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getMaxsce() {
            return maxsce;
        }

        public void setMaxsce(double maxsce) {
            this.maxsce = maxsce;
        }
    }
}
