/*
 * Holds home screen data in one info object: a banner list, a city string, a job list and a total
 * count. Banners and their nested AppflagidBean are Serializable, so a banner can be passed whole,
 * while job rows are not. Each list getter returns the held list itself, so a change made by one
 * caller is seen by every other reader.
 */
package com.ralsazo.bean;

import java.io.Serializable;
import java.util.List;

/** Whole response of index/home. */
public class HomeEntity {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private List<BannerBean> banner;
        private String citystr;
        private List<JoblistBean> joblist;
        /**
         * An int kept apart from joblist, so it can differ from the list's size and reads 0 when
         * never set.
         */
        private int total;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public String getCitystr() {
            return citystr;
        }

        public List<JoblistBean> getJoblist() {
            return joblist;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Also the banner element type of MyRecEntity, so a change here alters both beans.
         */
        public static class BannerBean implements Serializable {
            private String appflag;
            // an object: {"scalar": "<id>"}
            private AppflagidBean appflagid;
            private String img;
            private String url;

            public String getAppflag() {
                return appflag;
            }

            public AppflagidBean getAppflagid() {
                return appflagid;
            }

            public String getImg() {
                return img;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Must stay Serializable as well: serializing a BannerBean walks into appflagid and
             * fails if this class is not Serializable.
             */
            public static class AppflagidBean implements Serializable {
                private String scalar;

                public String getScalar() {
                    return scalar;
                }
            }
        }

        /**
         * Not Serializable, unlike BannerBean and JobDetailEntity.JoblistBean, so these rows
         * cannot go through Java serialization as they stand.
         */
        public static class JoblistBean {
            private String cname;
            private String cplogourl;
            private String fee_mystr;
            private String fee_recstr;
            /**
             * isjizhao and signnums are ints that read 0 when unset, while the other row fields
             * are strings that read null.
             */
            private int isjizhao;
            private String jobid;
            private String jobname;
            private List<String> label;
            private String salary_str;
            private int signnums;
            private String workplacestr;

            public String getCname() {
                return cname;
            }

            public String getCplogourl() {
                return cplogourl;
            }

            public String getFee_mystr() {
                return fee_mystr;
            }

            public String getFee_recstr() {
                return fee_recstr;
            }

            public int getIsjizhao() {
                return isjizhao;
            }

            public String getJobid() {
                return jobid;
            }

            public String getJobname() {
                return jobname;
            }

            public List<String> getLabel() {
                return label;
            }

            public String getSalary_str() {
                return salary_str;
            }

            public int getSignnums() {
                return signnums;
            }

            public String getWorkplacestr() {
                return workplacestr;
            }
        }
    }
}
