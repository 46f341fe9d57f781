/*
 * Holds a list of messages, each a flat set of strings covering content, sender, job, interview
 * time and place, plus a nested ArgsBean with flag, id and url. Every field is a string reached
 * through a getter only, so a row cannot be changed through this class, and any field can be null
 * when unset.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of message/msglist. */
public class MessageListEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * args holds its own url beside the row's url and image_url; these url fields are stored
         * apart and need not match.
         */
        private ArgsBean args;
        private String cname;
        private String content;
        private String image_url;
        private String interviewaddress;
        private String interviewtime_str;
        private String jobid;
        private String jobname;
        private String membermobile;
        private String membername;
        private String name;
        /**
         * rdid and jobid are strings here, unlike JobDetailEntity where rdid is an int.
         */
        private String rdid;
        private String remark;
        private String sendtime_str;
        private String status;
        private String url;

        public ArgsBean getArgs() {
            return args;
        }

        public String getCname() {
            return cname;
        }

        public String getContent() {
            return content;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getInterviewaddress() {
            return interviewaddress;
        }

        public String getInterviewtime_str() {
            return interviewtime_str;
        }

        public String getJobid() {
            return jobid;
        }

        public String getJobname() {
            return jobname;
        }

        public String getMembermobile() {
            return membermobile;
        }

        public String getMembername() {
            return membername;
        }

        public String getName() {
            return name;
        }

        public String getRdid() {
            return rdid;
        }

        public String getRemark() {
            return remark;
        }

        public String getSendtime_str() {
            return sendtime_str;
        }

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        /**
         * flag, id and url are all strings; a caller must null-check getArgs() before reading
         * them, since a row may lack it.
         */
        public static class ArgsBean {
            private String flag;
            private String id;
            private String url;

            public String getFlag() {
                return flag;
            }

            public String getId() {
                return id;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
