/*
 * Holds one page of list items plus header details. The header strings and the paging counters
 * page, pagesize and total sit beside a list of ListBean items, each with its own text, counters,
 * ids and image list. Values are stored as set, with nothing computed or checked, so callers
 * derive things such as whether more pages exist from these fields.
 */
package com.ralsazo.bean;

import java.util.List;

public class CompanyCircleEntity {

    /**
     * Header values are all Strings, including dycnt, so arithmetic on them needs parsing first.
     */
    private String cplogourl;
    private String description;
    private String dycnt;
    private String dycid;
    private String cname;
    /**
     * The int fields read 0 when never set, which looks the same as a real zero.
     */
    private int ids;
    private int page;
    private int pagesize;
    private int total;
    /**
     * Stays null until set, so callers must guard before iterating; an empty page may come as null
     * rather than an empty list.
     */
    private List<ListBean> list;

    public String getCplogourl() {
        return cplogourl;
    }

    public void setCplogourl(String cplogourl) {
        this.cplogourl = cplogourl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDycnt() {
        return dycnt;
    }

    public void setDycnt(String dycnt) {
        this.dycnt = dycnt;
    }

    public String getDycid() {
        return dycid;
    }

    public void setDycid(String dycid) {
        this.dycid = dycid;
    }

    public String getCname() {
        return cname;
    }

    public void setCname(String cname) {
        this.cname = cname;
    }

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One list entry. Its counters readnum, agreenum and replynum are Strings while colid, agreeid
     * and repid are ints, so compare and add them with matching types.
     */
    public static class ListBean {

        private String dyid;
        private String readnum;
        private String dycid;
        private int colid;
        private String scname;
        private String uid;
        private String uname;
        private String content;
        private String agreenum;
        /**
         * Reads 0 when never set.
         */
        private int agreeid;
        private int repid;
        private String replynum;
        private String avatarurl;
        /**
         * A preformatted text value, never parsed here.
         */
        private String addtime_str;
        /**
         * Null until set; like list, the setter keeps the caller's list itself rather than a copy.
         */
        private List<String> imglist;

        public String getReadnum() {
            return readnum;
        }

        public void setReadnum(String readnum) {
            this.readnum = readnum;
        }

        public String getDyid() {
            return dyid;
        }

        public void setDyid(String dyid) {
            this.dyid = dyid;
        }

        public String getDycid() {
            return dycid;
        }

        public void setDycid(String dycid) {
            this.dycid = dycid;
        }

        public int getColid() {
            return colid;
        }

        public void setColid(int colid) {
            this.colid = colid;
        }

        public String getScname() {
            return scname;
        }

        public void setScname(String scname) {
            this.scname = scname;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getAgreenum() {
            return agreenum;
        }

        public void setAgreenum(String agreenum) {
            this.agreenum = agreenum;
        }

        public int getAgreeid() {
            return agreeid;
        }

        public void setAgreeid(int agreeid) {
            this.agreeid = agreeid;
        }

        public int getRepid() {
            return repid;
        }

        public void setRepid(int repid) {
            this.repid = repid;
        }

        public String getReplynum() {
            return replynum;
        }

        public void setReplynum(String replynum) {
            this.replynum = replynum;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getAvatarurl() {
            return avatarurl;
        }

        public void setAvatarurl(String avatarurl) {
            this.avatarurl = avatarurl;
        }

        public String getAddtime_str() {
            return addtime_str;
        }

        public void setAddtime_str(String addtime_str) {
            this.addtime_str = addtime_str;
        }

        public List<String> getImglist() {
            return imglist;
        }

        public void setImglist(List<String> imglist) {
            this.imglist = imglist;
        }
    }

}
