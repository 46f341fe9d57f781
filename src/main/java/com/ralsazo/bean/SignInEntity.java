/*
 * Holds check, a datelist of Integers, a taskjf string and a tasklist; each TasklistBean pairs an
 * int finish with its own finishstr text.
 */
package com.ralsazo.bean;

import java.util.List;

/** The info object of index/checkin. */
public class SignInEntity {
    private int check;
    /**
     * Elements are boxed Integers, so unboxing a null element into an int throws
     * NullPointerException.
     */
    private List<Integer> datelist;
    private String taskjf;
    private List<TasklistBean> tasklist;

    public int getCheck() {
        return check;
    }

    public List<Integer> getDatelist() {
        return datelist;
    }

    public String getTaskjf() {
        return taskjf;
    }

    public List<TasklistBean> getTasklist() {
        return tasklist;
    }

    public static class TasklistBean {
        private String content;
        /**
         * finish and finishstr are separate fields; nothing here derives one from the other.
         */
        private int finish;
        private String finishstr;
        private String name;
        private String option;
        private String pic;

        public String getContent() {
            return content;
        }

        public int getFinish() {
            return finish;
        }

        public String getFinishstr() {
            return finishstr;
        }

        public String getName() {
            return name;
        }

        public String getOption() {
            return option;
        }

        public String getPic() {
            return pic;
        }
    }
}
