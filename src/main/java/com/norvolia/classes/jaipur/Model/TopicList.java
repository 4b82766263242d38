/*
 * Maps a topic's id and name from topic_id and topic_name. Only the name can be changed after
 * parsing; the id stays as received.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopicList {

    @SerializedName("topic_id")
    @Expose
    private String topicId;
    @SerializedName("topic_name")
    @Expose
    private String topicName;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public void setTopicName(String topicName) {
        this.topicName = topicName;
    }
}
