/*
 * Models a two-level grouping: info holds groups, each with a cityname and its companylist, and
 * each company entry holds its own image list. Callers read it top-down through getters; nothing
 * here filters, sorts or validates, and a missing list stays null.
 */
package com.ralsazo.bean;

import java.util.List;

/** Whole response of user/companylist. */
public class OilListBean {
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public static class InfoBean {
        private String cityname;
        private List<CompanylistBean> companylist;

        public String getCityname() {
            return cityname;
        }

        public List<CompanylistBean> getCompanylist() {
            return companylist;
        }

        public static class CompanylistBean {
            private String address;
            private String bussinesstime;
            private String cname;
            private String contactmobile;
            /**
             * faceimgurl is a single string kept apart from the image list below, so either can be
             * set without the other.
             */
            private String faceimgurl;
            private List<ImageBean> image;
            private String position;

            public String getAddress() {
                return address;
            }

            public String getBussinesstime() {
                return bussinesstime;
            }

            public String getCname() {
                return cname;
            }

            public String getContactmobile() {
                return contactmobile;
            }

            public String getFaceimgurl() {
                return faceimgurl;
            }

            public List<ImageBean> getImage() {
                return image;
            }

            public String getPosition() {
                return position;
            }

            /**
             * A one-field wrapper, so each image in the list is an object and callers read
             * getImageurl() rather than a bare string.
             */
            public static class ImageBean {
                private String imageurl;

                public String getImageurl() {
                    return imageurl;
                }
            }
        }
    }
}
