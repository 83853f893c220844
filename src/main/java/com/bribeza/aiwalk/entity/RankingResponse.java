/*
 * A page of user rows. The outer object only wraps the list, while each DataBean carries identity,
 * today's activity totals and relationship fields, whose meaning depends on which list the page
 * came from. Only DataBean is Serializable, so single rows, not the whole page, can be passed on
 * in serialized form.
 */
package com.bribeza.aiwalk.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A page of users: a ranking, a friend list or the friend requests.
 */
public class RankingResponse {

    /**
     * Stays null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One user row: today's step, calorie (kcal), moveTime (minutes) and movedistance (metres),
     * isFriend 1 for a friend, and status for a friend request (1 waiting for this user's answer,
     * 2 deleted, 3 accepted, 0 sent and waiting for the other user).
     */
    public static class DataBean implements Serializable {

        private String userId;
        private String userName;
        private String userAlias;
        private String phone;
        private String logo;
        /**
         * Named isignature here, whereas LoginResponse uses signature; the two are separate fields
         * on separate types.
         */
        private String isignature;
        /**
         * These int totals default to 0, so a row without activity reads as 0 steps, 0 kcal, 0
         * minutes and 0 metres.
         */
        private int step;
        private int calorie;
        private int moveTime;
        private int movedistance;
        /**
         * Only 1 marks a friend; any other value, including the default 0, means not a friend.
         */
        private int isFriend;
        /**
         * 0 is also the int default, so a row whose status was never set reads as a sent request
         * still waiting for the other user.
         */
        private int status;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserAlias() {
            return userAlias;
        }

        public void setUserAlias(String userAlias) {
            this.userAlias = userAlias;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getIsignature() {
            return isignature;
        }

        public void setIsignature(String isignature) {
            this.isignature = isignature;
        }

        public int getStep() {
            return step;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public int getCalorie() {
            return calorie;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        public int getMoveTime() {
            return moveTime;
        }

        public void setMoveTime(int moveTime) {
            this.moveTime = moveTime;
        }

        public int getMovedistance() {
            return movedistance;
        }

        public void setMovedistance(int movedistance) {
            this.movedistance = movedistance;
        }

        public int getIsFriend() {
            return isFriend;
        }

        public void setIsFriend(int isFriend) {
            this.isFriend = isFriend;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
