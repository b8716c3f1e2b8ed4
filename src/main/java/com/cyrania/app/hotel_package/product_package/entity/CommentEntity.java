/*
 * Holds one comment as parsed from the reply: its id, text, time, writer and the replies under it.
 * Comments and replies share the nested UserBean type for their writers, and replies carry no id
 * of their own. Every class here is Serializable, so a comment can be serialized together with its
 * replies and writers, provided the List given is a serializable one.
 */
package com.cyrania.app.hotel_package.product_package.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One comment (content.data[] of the comment list) with the replies made to it.
 */
public class CommentEntity implements Serializable {

    /**
     * The only identifier here. A reply is tied to its comment only by sitting in that comment's
     * replys list.
     */
    private String comment_id;

    private String content;

    /**
     * Unix timestamp, as text.
     */
    private String created_at;

    /**
     * Who wrote it; may be null.
     */
    private UserBean user;

    /**
     * Each reply names its writer through its own UserBean, the same type that is used for the
     * comment's writer.
     */
    private List<ReplysBean> replys;

    public String getComment_id() {
        return comment_id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public List<ReplysBean> getReplys() {
        return replys;
    }

    public void setReplys(List<ReplysBean> replys) {
        this.replys = replys;
    }

    /**
     * The writer of a comment or reply.
     */
    public static class UserBean implements Serializable {

        /**
         * Shared by comment writers and reply writers, so a field added here shows up for both.
         */
        private String nick_name;

        private String avatar;

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * One reply to the comment.
     */
    public static class ReplysBean implements Serializable {

        private String content;

        /**
         * Unix timestamp, as text.
         */
        private String created_at;

        /**
         * Same UserBean type as the comment's writer, so one piece of code can show either writer.
         */
        private UserBean user;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }
    }
}
